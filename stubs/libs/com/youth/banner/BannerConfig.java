// Stand-in for the Banner 1.x library (com.youth.banner, youth5201314/banner): its constants, with the library's values.
package com.youth.banner;

public class BannerConfig {
    public static final int NOT_INDICATOR = 0;
    public static final int CIRCLE_INDICATOR = 1;
    public static final int NUM_INDICATOR = 2;
    public static final int NUM_INDICATOR_TITLE = 3;
    public static final int CIRCLE_INDICATOR_TITLE = 4;
    public static final int CIRCLE_INDICATOR_TITLE_INSIDE = 5;

    public static final int LEFT = 5;
    public static final int CENTER = 6;
    public static final int RIGHT = 7;

    public static final int INDICATOR_SIZE = 8;
    public static final int PADDING_SIZE = 5;
    public static final int TIME = 2000;
    /**
     * Unused in this stub; the library's pager scrolls pages over this many milliseconds.
     */
    public static final int DURATION = 800;
    public static final boolean IS_AUTO_PLAY = true;
    public static final boolean IS_SCROLL = true;
}
