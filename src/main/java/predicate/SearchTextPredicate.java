package predicate;

import com.garrivio.novelenders.ui.search.SearchFragment;

import io.reactivex.rxjava3.functions.Predicate;

/**
 * Lets the search text through while the search page still has its view; once the view is gone
 * the text stream ends.
 */
public final class SearchTextPredicate implements Predicate<CharSequence> {
    public final SearchFragment fragment;

    public SearchTextPredicate(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean test(CharSequence text) {
        return fragment.getBinding() != null;
    }
}
