/*
 * Round-trips a FontPreview through FontDbHelper's static save and query. Saving the same font
 * twice must update rather than add, and an unknown name must return null.
 */
package com.zendanex.flipfont.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.graphics.Color;

import com.zendanex.flipfont.model.FontPreview;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FontDbHelperTest {

    @Test
    public void savedPreviewComesBackByFontNameAndUnknownNameGivesNull() {
        // Called only for its effect, before any save or query.
        FontDbHelper.getInstance(RuntimeEnvironment.getApplication());
        FontPreview preview = new FontPreview("Hello", "DejaVuSans", "DejaVuSans", Color.RED, 18, 1.5f);
        FontDbHelper.savePreview(preview);
        // a second save of the same font updates its row
        preview.setDesc("Bye");
        preview.setColor(Color.BLUE);
        FontDbHelper.savePreview(preview);

        // The query must return the second save's desc and colour, with sign and scale unchanged.
        FontPreview back = FontDbHelper.queryPreview("DejaVuSans");
        assertEquals("Bye", back.getDesc());
        assertEquals("DejaVuSans", back.getSign());
        assertEquals(Color.BLUE, back.getColor());
        assertEquals(1.5f, back.getScale(), 0f);
        assertNull(FontDbHelper.queryPreview("NoSuchFont"));
    }
}
