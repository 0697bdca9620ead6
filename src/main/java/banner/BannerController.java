package banner;

/** Controls a banner; refresh() reloads what it shows. */
public interface BannerController {
    void refresh();
}
