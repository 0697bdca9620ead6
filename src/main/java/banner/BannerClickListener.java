package banner;

/** Takes each click event of a banner. */
public interface BannerClickListener {
    void accept(Object event);
}
