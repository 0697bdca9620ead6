/*
 * A marker interface without methods, implemented by DefaultTrackable, ItemRef and PagePosition.
 */
package app.model;

public interface Trackable {}
