package app.tracking;

/** One attribution event, named by the token the attribution dashboard gave it. */
public final class Event {
    public final String eventToken;

    public Event(String eventToken) {
        this.eventToken = eventToken;
    }

    /** Event tokens are six characters long. */
    public boolean isValid() {
        return eventToken != null && eventToken.length() == 6;
    }
}
