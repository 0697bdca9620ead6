package app.discover;

import com.zhpan.bannerview.BannerViewPager;

/**
 * Keeps a discover fragment for use as a banner pager callback, and declares no behaviour of its
 * own.
 */
public class BannerPageListener implements BannerViewPager.iII1lliI1LL1_2 {

  public final DiscoverFragment2 listener;

  public BannerPageListener(DiscoverFragment2 listener) {
    this.listener = listener;
  }

}
