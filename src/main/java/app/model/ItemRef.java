/*
 * An immutable Trackable that pairs an item id with that item's integer index.
 */
package app.model;

public final class ItemRef implements Trackable {
  public final String itemId;
  public final int itemIndex;

  public ItemRef(String itemId, int itemIndex) {
    this.itemId = itemId;
    this.itemIndex = itemIndex;
  }
}
