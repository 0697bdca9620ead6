/*
 * Serves as both command callbacks for the discover view model: the no-argument call reloads home
 * data, and the one-argument call posts a clicked banner to resetEvent.
 */
package app.discover;

import command.BannerAction;
import command.BannerClickEvent;
import command.BannerListener;

public final class DiscoverActionListener implements BannerListener, BannerAction {
  public final DiscoverViewModel2 viewModel;

  public DiscoverActionListener(DiscoverViewModel2 viewModel, int unused) {
    this.viewModel = viewModel;
  }

  @Override
  public void call() {
    viewModel.loadHomeData();

  }

  @Override
  public void call(Object target) {
    // target must be a BannerClickEvent; any other type throws ClassCastException at this cast.
    viewModel.resetEvent.postValue(((BannerClickEvent) target).banner);

  }
}
