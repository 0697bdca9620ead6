/*
 * An empty Trackable implementation that carries no data of its own.
 */
package app.model;

public final class DefaultTrackable implements Trackable {}
