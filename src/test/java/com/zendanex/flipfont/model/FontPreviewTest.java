package com.zendanex.flipfont.model;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FontPreviewTest {

    @Test
    public void comesBackWholeFromAParcel() {
        FontPreview preview = new FontPreview("text", "Sign", "Face", 0xff00ff00, 18, 1.25f);
        preview.setUrl("ad-7");
        Parcel parcel = Parcel.obtain();
        preview.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        FontPreview back = FontPreview.CREATOR.createFromParcel(parcel);
        assertEquals("text", back.getDesc());
        assertEquals("Sign", back.getSign());
        assertEquals("Face", back.getTypefaceName());
        assertEquals(0xff00ff00, back.getColor());
        assertEquals(18, back.getSize());
        assertEquals(1.25f, back.getScale(), 0f);
        assertEquals("ad-7", back.getUrl());
    }
}
