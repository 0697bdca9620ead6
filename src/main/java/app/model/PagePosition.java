/*
 * A Trackable holding a page index and offset that callers may change, plus a page count fixed
 * when it is constructed.
 */
package app.model;

public final class PagePosition implements Trackable {
  public int pageIndex;
  public int pageOffset;
  public final int pageCount;

  public PagePosition(int pageIndex, int pageOffset, int pageCount) {
    this.pageIndex = pageIndex;
    this.pageOffset = pageOffset;
    this.pageCount = pageCount;
  }
}
