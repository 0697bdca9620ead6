package analytics.flush

/**
 * Various events that could trigger a flush attempt.
 */
enum class FlushTrigger {
    /**
     * Reason a flush attempt was started.
     */
    EXPLICIT,
    TIMER,
    SESSION_CHANGE,
    PERSISTED_EVENTS,
    EVENT_THRESHOLD,
    EAGER_FLUSHING_EVENT,
}
