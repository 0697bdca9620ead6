package banners;

/**
 * Told which top-up product was picked on the reader's purchase page.
 */
public interface BannerListener {
    void onBannerClick(Object item);
}
