/*
 * Empty class whose Class object is the default preview target class.
 */
package capture;

public class PreviewUseCase {
}
