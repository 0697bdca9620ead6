/*
 * Publishes the banner list from the API to the view model's banners live data, and registers its
 * subscription with that view model.
 */
package app.discover;

import com.garrivio.novelenders.api.observer.HttpObserver;
import com.garrivio.novelenders.pojo.BannerBean;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class BannerObserver extends HttpObserver<List<BannerBean>> {
  public final DiscoverViewModel2 viewModel;

  public BannerObserver(DiscoverViewModel2 viewModel) {
    this.viewModel = viewModel;
  }

  @Override
  public void addDispose(Disposable d) {
    viewModel.addSubscribe(d);
  }

  @Override
  public void onRequestSuccess(List<BannerBean> result) {
    // A null response becomes an empty list, so observers of banners never receive null from this
    // observer.
    if (result == null) {
      result = new ArrayList<>();
    }
    viewModel.banners.setValue(result);
  }

}
