package command;

/**
 * A click on one item of a banner or list, handed to a BindingCommand: the clicked item and
 * its position.
 */
public class BannerClickEvent {
    public final Object banner;
    public final int position;

    public BannerClickEvent(Object banner, int position) {
        this.banner = banner;
        this.position = position;
    }
}
