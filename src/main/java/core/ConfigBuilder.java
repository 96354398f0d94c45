/*
 * Exposes a builder's option view and the camera settings it yields.
 */
package core;

public interface ConfigBuilder {
    UseCaseSettings getCameraConfig();

    ConfigView getConfig();
}
