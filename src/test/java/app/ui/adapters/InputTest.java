/*
 * Checks which kind code and value object CompatAdapter's content-triple and EditText constructors
 * store. Robolectric supplies the platform types Uri, ClipDescription, InputContentInfo and
 * EditText that these tests construct.
 */
package app.ui.adapters;

import static org.junit.Assert.*;

import android.content.ClipDescription;
import android.net.Uri;
import android.view.inputmethod.InputContentInfo;
import android.widget.EditText;

import input.PlatformContentInfo;
import support.EditTextHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class InputTest {
    @Test
    public void contentInfoWrapsThePlatformType() {
        Uri content = Uri.parse("content://app.ui.adapters/image/1");
        ClipDescription description = new ClipDescription("image", new String[] {"image/png"});
        Uri link = Uri.parse("https://example.org/image/1");
        CompatAdapter adapter = new CompatAdapter(content, description, link);
        // The triple constructor is expected to yield kind 1 and a PlatformContentInfo that wraps
        // a platform InputContentInfo.
        assertEquals(1, adapter.kind);
        InputContentInfo info = ((PlatformContentInfo) adapter.value).info;
        assertEquals(content, info.getContentUri());
        // The description must be the same object passed in, while the URIs are only compared for
        // equality.
        assertSame(description, info.getDescription());
        assertEquals(link, info.getLinkUri());
    }

    @Test
    public void editTextIsHeldByItsHelper() {
        // An EditText needs a Context, and the Robolectric application provides one.
        EditText editText = new EditText(RuntimeEnvironment.getApplication());
        CompatAdapter adapter = new CompatAdapter(editText);
        assertEquals(12, adapter.kind);
        assertSame(editText, ((EditTextHelper) adapter.value).editText);
    }
}
