/*
 * Kinds of capture a use case can declare; only PREVIEW exists.
 */
package core;

public enum CaptureType {
    PREVIEW
}
