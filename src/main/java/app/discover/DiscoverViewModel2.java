/*
 * Holds the state of the discover home list: banners, section data, load state and paging
 * counters, plus the binding commands that the layout triggers. loadHomeData sends the banner and
 * home-section requests. Their observers write back into banners, discoverData, loadState,
 * sectionOrder and specialSectionIndex. loadMore continues paging from pageIndex. Every request's
 * subscription is handed to addSubscribe through its observer.
 */
package app.discover;

import androidx.lifecycle.MutableLiveData;

import com.garrivio.novelenders.R;
import com.garrivio.novelenders.api.ApiServices;
import com.garrivio.novelenders.base.BaseViewModel;
import com.garrivio.novelenders.base.SingleLiveEvent;
import com.garrivio.novelenders.pojo.AdapterDataEntity;
import com.garrivio.novelenders.pojo.BannerBean;
import com.garrivio.novelenders.utils.AppContext;

import com.garrivio.novelenders.pojo.ItemTypeProvider;
import command.BannerAction;
import command.BannerClickEvent;
import command.BannerListener;
import command.BindingCommand;
import state.LoadState;

import java.util.List;

public class DiscoverViewModel2 extends BaseViewModel {

  public static final int INITIAL_INDEX = 0;
  // Live data
  public final SingleLiveEvent<Integer> tabClickEvent = new SingleLiveEvent<>();
  public final SingleLiveEvent<Integer> tabPosition = new SingleLiveEvent<>();

  public final MutableLiveData<AdapterDataEntity<ItemTypeProvider>> discoverData = new MutableLiveData<>();
  public final MutableLiveData<List<BannerBean>> banners = new MutableLiveData<>();

  public final MutableLiveData<LoadState> loadState = new MutableLiveData<>();

  /**
   * 页码
   */
  public int pageIndex = 1;
  /**
   * HomeDataObserver sets this to the id of each section it processes and stamps it on that
   * section's books as their order, so afterwards it holds the last kept section's id.
   */
  public int sectionOrder;
  public int bannerPage = 1;
  /**
   * Position in the posted list of the section row for the kept type-3 section, written by
   * HomeDataObserver.
   */
  public int specialSectionIndex;

  public final SingleLiveEvent<Object> resetEvent = new SingleLiveEvent<>();
  /** A tapped banner page's item; the same event as resetEvent. */
  public final SingleLiveEvent<Object> bannerClickEvent = resetEvent;


  // Actions
  public BindingCommand<BannerClickEvent> onTabSelected = new BindingCommand<>(new BannerListener<BannerClickEvent>() {
    @Override
    public void call(BannerClickEvent position) {
      resetEvent.postValue(position.banner);
    }
  });
  /**
   * The cast picks BindingCommand's one-argument path, so a click posts the event's banner to
   * resetEvent, exactly as onTabSelected does.
   */
  public BindingCommand<BannerClickEvent> onCitySearchClick = new BindingCommand<>((BannerListener<BannerClickEvent>) new DiscoverActionListener(this, 1));



  public void loadHomeData() {
    ApiServices.getInstance().getBanner( bannerPage, null).subscribe(new BannerObserver(this));
    // Each full reload resets paging, so HomeDataObserver reports page 1 and a later loadMore
    // starts again from the first page.
    pageIndex = 1;
    ApiServices.getInstance().getHomeData(0)
            .subscribe(new HomeDataObserver(this));
  }


  /**
   * Loads the next page of books below the home sections; DiscoverPageObserver appends it and
   * moves pageIndex on.
   */
  public void loadMore() {
    ApiServices.getInstance().getHomeMore(pageIndex, 1).subscribe(new DiscoverPageObserver(this));
  }

  /**
   * The BannerAction cast picks the no-argument path, so a retry runs loadHomeData, the same as
   * onRefresh.
   */
  public final BindingCommand<Void> onRetry = new BindingCommand<>((BannerAction) new DiscoverActionListener(this, 0));

  public final BindingCommand<Void> onRefresh = new BindingCommand<>(new BannerAction() {
    @Override
    public void call() {
      loadHomeData();
    }
  });

  static {
    AppContext.getInstance().getString(R.string.discover_module_editors_pick);
    AppContext.getInstance().getString(R.string.discover_module_mtl);
    AppContext.getInstance().getString(R.string.discover_module_original);
    AppContext.getInstance().getString(R.string.discover_module_you_might_like);
    AppContext.getInstance().getString(R.string.discover_module_other_readers);
  }


}
