package transport;

/**
 * A class to describe the priority of the event.
 */

public enum Priority {
  /**
   * Declaration order fixes ordinal(): DEFAULT 0, VERY_LOW 1, HIGHEST 2.
   */
  DEFAULT,

  VERY_LOW,

  HIGHEST,
}
