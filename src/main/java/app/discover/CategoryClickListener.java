/*
 * Whatever the kind, a click selects the category at the stored position and reloads books from
 * page 1. It does this through the view model of the fragment that holds the category list.
 */
package app.discover;

import android.view.View;

import com.garrivio.novelenders.ui.discover.CategoryBookFragment;

import category.CategoryHelper;

public final class CategoryClickListener implements View.OnClickListener {
    public final CategoryHelper helper;

    public final int position;

    public final CategoryBookFragment fragment;

    /**
     * Only case 0 has its own branch, and the default branch runs the same steps, so every kind
     * value gives the same behaviour.
     */
    public final int kind;

    public CategoryClickListener(final CategoryHelper helper, int position, final CategoryBookFragment fragment, int kind) {
        this.kind = kind;
        this.helper = helper;
        this.position = position;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                helper.selectItem(position);
                final CategoryBookFragment fragment = this.fragment;
                DiscoverViewModel vm = (DiscoverViewModel) fragment.vm;
                // The page is reset to 1 before loadBooks() runs, so the new category's results
                // are requested from the first page.
                vm.setPage(1);
                vm.loadBooks();
                break;
            default:
                helper.selectItem(position);
                final CategoryBookFragment fragment2 = this.fragment;
                final DiscoverViewModel vm2 = (DiscoverViewModel) fragment2.vm;
                vm2.setPage(1);
                vm2.loadBooks();
                break;
        }
    }
}
