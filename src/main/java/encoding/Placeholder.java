/*
 * Declares an empty final class with no members.
 */
package encoding;

public final class Placeholder {
}
