package events;

/** Handles an event published to it. */
public interface EventHandler {
    void handle(Event event);
}
