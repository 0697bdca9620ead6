package binding;

/** A request from the purchase page: 1 unlock (data: auto-buy on), 2 unlock dialog, 3 open reader. */
public class BannerEvent {
    public final int type;
    public final Object data;

    public BannerEvent(int type, Object data) {
        this.type = type;
        this.data = data;
    }
}
