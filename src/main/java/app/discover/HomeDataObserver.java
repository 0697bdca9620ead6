/*
 * Turns the home-section response into a single flat adapter list and posts it to the view model,
 * together with a Complete load state. Each kept section adds a title row followed by its books. A
 * type-3 section instead adds the section object itself, and its position is recorded.
 */
package app.discover;

import com.google.android.gms.common.util.CollectionUtils;
import com.garrivio.novelenders.api.observer.HttpObserver;
import com.garrivio.novelenders.pojo.AdapterDataEntity;
import com.garrivio.novelenders.pojo.DiscoverBean;
import com.garrivio.novelenders.pojo.HomeSection;
import com.garrivio.novelenders.pojo.SectionTitleBean;

import com.garrivio.novelenders.pojo.ItemTypeProvider;
import state.LoadState;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class HomeDataObserver extends HttpObserver<List<HomeSection>> {
  public final DiscoverViewModel2 viewModel;

  public HomeDataObserver(DiscoverViewModel2 viewModel) {
    this.viewModel = viewModel;
  }

  @Override
  public void addDispose(Disposable d) {
    viewModel.addSubscribe(d);
  }

  @Override
  public void onRequestSuccess(List<HomeSection> sections) {
    List<ItemTypeProvider> data = new ArrayList<>();
    boolean hadSpecialSection = false;
    // sections is iterated directly, so the response must be non-null.
    for (HomeSection section : sections) {
      // only the first section of item type 3 is shown
      if (section.getItemType() != 3 || !hadSpecialSection) {
        if (section.getItemType() == 3) {
          hadSpecialSection = true;
        }
        viewModel.sectionOrder = section.getId();
        // A section with no books adds nothing, not even its title. It still updates sectionOrder,
        // and if it is type 3 it still counts as the single shown one.
        if (!CollectionUtils.isEmpty(section.getBooks())) {
          for (DiscoverBean book : section.getBooks()) {
            // Books are typed by their section's style, not by their own type.
            book.itemType = section.getStyle();
            book.setOrder(viewModel.sectionOrder);
          }
          SectionTitleBean sectionTitle = new SectionTitleBean(section.getTitle(),
                  section.getId(), "View All",  false);
          sectionTitle.setModuleStyle(section.getStyle());
          if (section.getItemType() == 3) {
            data.add(sectionTitle);
            data.add(section);
            // Index of the section row. For example, after one earlier section of two books, data
            // is [title, book, book, title, section] and the index is 4.
            viewModel.specialSectionIndex = data.size() - 1;
          } else {
            data.add(sectionTitle);
            data.addAll(section.getBooks());
          }
        }
      }
    }

    AdapterDataEntity<ItemTypeProvider> pageData = new AdapterDataEntity<>();
    pageData.data = data;
    // Carries the view model's current page index, which loadHomeData set to 1 before sending this
    // request.
    pageData.pageIndex = viewModel.pageIndex;
    viewModel.loadState.postValue(LoadState.Complete);
    viewModel.discoverData.postValue(pageData);
  }
}
