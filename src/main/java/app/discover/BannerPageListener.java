package app.discover;

import com.zhpan.bannerview.BannerViewPager;

public class BannerPageListener implements BannerViewPager.iII1lliI1LL1_2 {

  /**
   * Only stored here; this class never calls it itself.
   */
  public final BannerPageHolder listener;

  public BannerPageListener(BannerPageHolder listener) {
    this.listener = listener;
  }

}
