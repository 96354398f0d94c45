/*
 * Config view that also defines the capture type option key.
 */
package core;

public interface UseCaseSettings extends ConfigView {
    Option CAPTURE_TYPE = new Option("captureType");
}
