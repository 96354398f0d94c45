/*
 * Holds the image mode option key, matched by identity like every Option.
 */
package core;

public interface ImageSettings {
    Option MODE = new Option("image.mode");
}
