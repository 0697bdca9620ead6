/*
 * Serves as one of two RxJava Consumer callbacks, chosen by the constructor used. Kind 0 reacts to
 * text from a SearchFragment's input field, and kind 1 registers a Disposable with a
 * SplashViewModel. For non-blank search text it shows the clear button and result list, resets the
 * results to an empty first page and marks the search not done. It then starts a remote associate
 * search, whose results arrive through SearchAssociateObserver. Blank text clears the results and
 * hides the list again.
 */
package search.observers;

import android.view.View;

import app.notification.StringUtils;

import splash.SplashViewModel;

import app.databinding.SearchBinding;

import com.garrivio.novelenders.api.ApiServices;
import com.garrivio.novelenders.pojo.AdapterDataEntity;
import com.garrivio.novelenders.ui.search.SearchFragment;
import com.garrivio.novelenders.ui.search.SearchViewModel;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;

import java.util.ArrayList;
import java.util.Objects;

import ui.statusbar.Intrinsics;

public final class SearchInputConsumer implements Consumer {
    /**
     * Selects the branch in accept and fixes the runtime type of target: 0 means SearchFragment,
     * and any other value is cast to SplashViewModel.
     */
    public final int kind;
    public final Object target;

    public SearchInputConsumer(SearchFragment searchFragment) {
        this.kind = 0;
        this.target = searchFragment;
    }

    public SearchInputConsumer(SplashViewModel splashViewModel) {
        this.kind = 1;
        this.target = splashViewModel;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                SearchFragment searchFragment = (SearchFragment) this.target;
                CharSequence charSequence = (CharSequence) obj;
                int i = SearchFragment.EMPTY_VALUE;
                // Text events are ignored while the input lacks focus, so text set while the field
                // is unfocused starts no search.
                if (((SearchBinding) searchFragment.getBinding()).searchInput.isFocused()) {
                    // Trimming makes whitespace-only input, such as three spaces, count as empty.
                    if (!StringUtils.isEmpty(charSequence.toString().trim())) {
                        // 0 is View.VISIBLE, so the two views are switched on only when the clear
                        // button is not already shown, not on every keystroke.
                        if (((SearchBinding) searchFragment.getBinding()).clearButton.getVisibility() != 0) {
                            ((SearchBinding) searchFragment.getBinding()).clearButton.setVisibility(View.VISIBLE);
                            ((SearchBinding) searchFragment.getBinding()).resultList.setVisibility(View.VISIBLE);
                        }
                        SearchViewModel searchViewModel = (SearchViewModel) searchFragment.vm;
                        String charSequence2 = charSequence.toString();
                        Objects.requireNonNull(searchViewModel);
                        // Resetting to an empty page 1 before the request keeps the previous
                        // text's matches off screen while the new search runs.
                        AdapterDataEntity adapterDataEntity = new AdapterDataEntity();
                        adapterDataEntity.data = new ArrayList();
                        adapterDataEntity.pageIndex = 1;
                        searchViewModel.searchResult.setValue(adapterDataEntity);
                        searchViewModel.searchDoneEvent.setValue(Boolean.FALSE);
                        ApiServices.getInstance().searchAssociate(charSequence2).subscribe(new SearchAssociateObserver(searchViewModel));
                        return;
                    } else if (((SearchBinding) searchFragment.getBinding()).clearButton.getVisibility() == 0) {
                        ((SearchViewModel) searchFragment.vm).searchResult.setValue(new AdapterDataEntity());
                        ((SearchBinding) searchFragment.getBinding()).clearButton.setVisibility(View.INVISIBLE);
                        ((SearchBinding) searchFragment.getBinding()).resultList.setVisibility(View.GONE);
                        return;
                    } else {
                        return;
                    }
                } else {
                    return;
                }
            default:
                SplashViewModel splashViewModel = (SplashViewModel) this.target;
                Disposable disposable = (Disposable) obj;
                Intrinsics.checkNotNullParameter(splashViewModel, "this$0");
                splashViewModel.addSubscribe(disposable);
                return;
        }
    }
}
