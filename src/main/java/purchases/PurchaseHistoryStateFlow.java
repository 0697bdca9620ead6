package purchases;

/** Whether the purchase-history state is being followed (sent as a "1"/"0" flag). */
public final class PurchaseHistoryStateFlow {
    private static volatile boolean active;

    private PurchaseHistoryStateFlow() {
    }

    public static void setActive(boolean value) {
        active = value;
    }

    public static boolean isActive() {
        return active;
    }
}
