package events;

/**
 * An event published to handlers: its type and what it carries.
 */
public class Event {
    public final Class<?> type;
    public final Object payload;

    public Event(Class<?> type, Object payload) {
        this.type = type;
        this.payload = payload;
    }
}
