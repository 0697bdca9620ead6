package banner;

/** Told when a banner should reload what it shows. */
public interface BannerListener {
    void onRefresh();
}
