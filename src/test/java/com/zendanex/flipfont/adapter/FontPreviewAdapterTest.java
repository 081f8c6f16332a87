/*
 * Tests FontPreviewAdapter under Robolectric. It checks how setItemsWithAds places ads among
 * previews by their priority string, and that setItems refreshes a ListView already showing the
 * adapter.
 */
package com.zendanex.flipfont.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.widget.ListView;

import com.zendanex.flipfont.model.FontPreview;
import com.zendanex.flipfont.model.FontPreviewAdResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class FontPreviewAdapterTest {

    /**
     * Only the priority is set; the adapter uses it as the position to insert at.
     */
    private static FontPreviewAdResponse ad(String priority) {
        FontPreviewAdResponse ad = new FontPreviewAdResponse();
        ad.setPriority(priority);
        return ad;
    }

    @Test
    public void adsGoInAtTheirPriorityInTurnAndPastTheEndAreAppended() {
        FontPreviewAdapter adapter = new FontPreviewAdapter(null, RuntimeEnvironment.getApplication(), null);
        FontPreviewAdResponse first = ad("0");
        FontPreviewAdResponse late = ad("9");
        FontPreviewAdResponse second = ad("2");
        // Ads go in in list order. 0 gives [ad, P, P, P]. 9 is past the end of 4 items, so it is
        // appended. Then 2 lands at index 2, giving 6 items with the late ad at 5.
        adapter.setItemsWithAds(Arrays.asList(new FontPreview(), new FontPreview(), new FontPreview()),
                Arrays.asList(first, late, second));
        assertEquals(6, adapter.getCount());
        assertSame(first, adapter.getItem(0));
        assertSame(second, adapter.getItem(2));
        assertSame(late, adapter.getItem(5));
        // View type 1 marks an ad row, 0 a preview row.
        assertEquals(1, adapter.getItemViewType(5));
        assertEquals(0, adapter.getItemViewType(1));
    }

    @Test
    public void aShownListTakesTheNewItems() {
        FontPreviewAdapter adapter = new FontPreviewAdapter(null, RuntimeEnvironment.getApplication(), null);
        ListView list = new ListView(RuntimeEnvironment.getApplication());
        list.setAdapter(adapter);
        adapter.setItems(Arrays.asList(new FontPreview(), new FontPreview()));
        assertEquals(2, list.getCount());
    }
}
