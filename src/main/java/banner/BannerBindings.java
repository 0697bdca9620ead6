package banner;

/**
 * Banner binding types.
 */
public final class BannerBindings {

    private BannerBindings() {
    }

    /**
     * Told of a click on a banner page: the page's item and its position.
     */
    public interface BannerCallback {
        void OnBannerClick(Object data, int position);
    }
}
