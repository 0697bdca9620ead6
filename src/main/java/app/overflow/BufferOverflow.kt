/*
 * Names three ways a full buffer can treat a new value.
 */
package app.overflow

public enum class BufferOverflow {
    SUSPEND,
    DROP_OLDEST,
    DROP_LATEST
}
