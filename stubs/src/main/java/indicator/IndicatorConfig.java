// Stand-in for zhpan BannerViewPager's indicator options (com.github.zhpanvip:bannerviewpager,
// JitPack only; relocated to this package in the app): how the page dots are drawn.
package indicator;

public class IndicatorConfig {
    /** Colour of the dots of the other pages. */
    public int normalColor = 0x80FFFFFF;
    /** Colour of the current page's dot. */
    public int checkedColor = 0xFFFFFFFF;
    /** Space between two dots, px. */
    public int gap;
    /** Dot shape: 0 circle, 2 dash, 4 round rect. */
    public int style;
    /** How the current dot moves: 0 normal, 2 smooth, 3 worm, 4 scale. */
    public int slideMode;
    /** Width of the other dots, px. */
    public int normalWidth;
    /** Width of the current dot, px. */
    public int checkedWidth;
    /** Height of the dots, px. */
    public int height;
}
