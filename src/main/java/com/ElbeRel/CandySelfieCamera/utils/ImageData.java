/*
 * Holds static tables of drawable ids that the lists and tools read by index. filterdata and
 * colordata are boxed Integer arrays; the others are int arrays. Each costume set holds two
 * images, and stickers is a table of rows of three.
 */
package com.ElbeRel.CandySelfieCamera.utils;

import com.ElbeRel.CandySelfieCamera.R;

/**
 * The drawables that the lists show: filter thumbnails (one per MainActivity.EFFECT_CONFIGS entry),
 * paint colours (one per R.array.rainbow entry), face-swap costumes and the eleven sticker categories.
 */
public class ImageData {
    /**
     * Index i is the thumbnail of filter i, so a new filter needs its drawable at the same
     * position here.
     */
    public static Integer[] filterdata = {R.drawable.filter_1, R.drawable.filter_2, R.drawable.filter_3, R.drawable.filter_4, R.drawable.filter_5, R.drawable.filter_6, R.drawable.filter_7, R.drawable.filter_8};
    /**
     * A swatch's index is the index of its colour in R.array.rainbow, so the two lists must keep
     * the same order and length.
     */
    public static Integer[] colordata = {R.drawable.color_1, R.drawable.color_2, R.drawable.color_3, R.drawable.color_4, R.drawable.color_5, R.drawable.color_6, R.drawable.color_7, R.drawable.color_8, R.drawable.color_9};
    /**
     * Each costume array holds exactly two drawables; the names stand as the resources are named.
     */
    public static int[] christmas = {R.drawable.christmas_1, R.drawable.christmas_2};
    public static int[] hairstyle = {R.drawable.hairstyle_1, R.drawable.hairstyle_2};
    public static int[] hot = {R.drawable.hot_1, R.drawable.hot_2};
    public static int[] joker = {R.drawable.joker_1, R.drawable.joker_2};
    public static int[] king = {R.drawable.king_1, R.drawable.king_2};
    public static int[] pilot = {R.drawable.pilot_1, R.drawable.pilot_2};
    public static int[] portarit = {R.drawable.portarit_1, R.drawable.portarit_2};
    /**
     * Read as stickers[category][i]: a category index runs from 0 to 10 and a sticker index from 0
     * to 2.
     */
    public static int[][] stickers = {
            {R.drawable.sticker1_1, R.drawable.sticker1_2, R.drawable.sticker1_3},
            {R.drawable.sticker2_1, R.drawable.sticker2_2, R.drawable.sticker2_3},
            {R.drawable.sticker3_1, R.drawable.sticker3_2, R.drawable.sticker3_3},
            {R.drawable.sticker4_1, R.drawable.sticker4_2, R.drawable.sticker4_3},
            {R.drawable.sticker5_1, R.drawable.sticker5_2, R.drawable.sticker5_3},
            {R.drawable.sticker6_1, R.drawable.sticker6_2, R.drawable.sticker6_3},
            {R.drawable.sticker7_1, R.drawable.sticker7_2, R.drawable.sticker7_3},
            {R.drawable.sticker8_1, R.drawable.sticker8_2, R.drawable.sticker8_3},
            {R.drawable.sticker9_1, R.drawable.sticker9_2, R.drawable.sticker9_3},
            {R.drawable.sticker10_1, R.drawable.sticker10_2, R.drawable.sticker10_3},
            {R.drawable.sticker11_1, R.drawable.sticker11_2, R.drawable.sticker11_3},
    };
}
