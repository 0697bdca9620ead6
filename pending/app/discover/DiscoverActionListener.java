package app.discover;

import app.binding.BannerAction;
import app.binding.BannerClickEvent;
import app.binding.BannerListener;

public final class DiscoverActionListener implements BannerListener, BannerAction {
  public final DiscoverViewModel2 viewModel;

  /**
   * The int argument is ignored.
   */
  public DiscoverActionListener(DiscoverViewModel2 viewModel, int unused) {
    this.viewModel = viewModel;
  }

  @Override
  public void call() {
    viewModel.loadHomeData();

  }

  @Override
  public void accept(Object target) {
    // target must be a BannerClickEvent, or the cast throws ClassCastException.
    viewModel.resetEvent.postValue(((BannerClickEvent) target).banner);

  }
}
