/*
 * Posts false to the fragment's refreshEvent, whose observer in DiscoverFragment then finishes the
 * pull-to-refresh animation.
 */
package app.discover;

public class HideRefreshRunnable implements Runnable {

  public final DiscoverFragment fragment;

  public HideRefreshRunnable(DiscoverFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void run() {
    ((DiscoverViewModel3) fragment.vm).refreshEvent.postValue(false);
  }
}
