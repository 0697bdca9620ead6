/*
 * Builds the discover tab list from the tab API response and posts it to
 * DiscoverViewModel3.tabsEvent. Its subscription is registered with that view model.
 */
package app.discover;

import com.garrivio.novelenders.R;
import com.garrivio.novelenders.api.observer.HttpObserver;
import com.garrivio.novelenders.pojo.TabBean;
import com.garrivio.novelenders.utils.AppContext;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class TabListObserver extends HttpObserver<List<TabBean>> {
  public final DiscoverViewModel3 viewModel;

  public TabListObserver(DiscoverViewModel3 viewModel) {
    this.viewModel = viewModel;
  }

  @Override
  public void addDispose(Disposable d) {
    viewModel.addSubscribe(d);
  }

  @Override
  public void onRequestSuccess(List<TabBean> tabs) {
    List<TabBean> data = new ArrayList<>();
    // Three local tabs, home, genres and charts, each built with 0, always come first, so server
    // tabs start at position 3. An empty response still yields these three.
    data.add(new TabBean(0, AppContext.getInstance().getString(R.string.discover_home_title)));
    data.add(new TabBean(0, AppContext.getInstance().getString(R.string.discover_genres_title)));
    data.add(new TabBean(0, AppContext.getInstance().getString(R.string.discover_charts_title)));
    data.addAll(tabs);
    viewModel.tabsEvent.postValue(data);
  }
}
