/*
 * Option keys for a use case's target class and target name.
 */
package options;

import core.Option;

public interface TargetOptions {
    Option TARGET_CLASS = new Option("target.class");
    Option TARGET_NAME = new Option("target.name");
}
