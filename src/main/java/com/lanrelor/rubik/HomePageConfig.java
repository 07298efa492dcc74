/*
 * Describes the home pager's pages as image and caption pairs, and fills a SparseArray with them
 * under keys 0, 1 and 2.
 */
package com.lanrelor.rubik;

import android.content.Context;
import android.util.SparseArray;

import com.lanrelor.rubik.deqingsanyuan.R;

public class HomePageConfig {
    private static final int[] IMAGES = {R.drawable.home_page_1, R.drawable.home_page_2, R.drawable.home_page_3};
    private static final int[] NOTES = {R.string.home_page_1, R.string.home_page_2, R.string.home_page_3};

    public final int image;
    public final String note;

    HomePageConfig(int image, String note) {
        this.image = image;
        this.note = note;
    }

    public static void load(Context context, SparseArray items) {
        // IMAGES and NOTES are parallel arrays, and the loop runs over IMAGES, so NOTES needs at
        // least as many entries. Loading again reuses the same keys, so it replaces entries rather
        // than duplicating them.
        for (int i = 0; i < IMAGES.length; i++) {
            items.put(i, new HomePageConfig(IMAGES[i], context.getString(NOTES[i])));
        }
    }
}
