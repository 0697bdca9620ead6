/*
 * Observer whose behavior depends on kind. Kind 0 takes a Boolean and, when it is true, moves
 * focus to the binding's timeText view. Any other kind reads the fragment's layout manager and
 * discover adapter, picks the adapter items whose positions fall in the first-to-last visible
 * range, and logs a "lib_banner" exposure event with each item's id. A missing layout manager,
 * adapter or data list ends the work without logging.
 */
package app.library.ads;

import app.analytics.Analytics;
import app.arrays.CollectionUtils2;
import app.databinding.LibraryItemBinding2;

import adapter2.BaseBindingAdapter;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.garrivio.novelenders.pojo.DiscoverBean;
import com.garrivio.novelenders.ui.librarys.LibraryFragment;

import java.util.ArrayList;
import java.util.Iterator;

public final class LibraryObserver implements Observer {
    public final int kind;
    public final LibraryFragment fragment;

    public LibraryObserver(LibraryFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object o) {
        switch (kind) {
            case 0: {

                Boolean isShow = (Boolean) o;
                if (isShow) {
                    ((LibraryItemBinding2) fragment.mBinding).timeText.requestFocus();
                }
            }
            break;
            default: {
                Integer position = (Integer) o;
                LinearLayoutManager layoutManager = fragment.layoutManager;
                BaseBindingAdapter listAdapter = fragment.discoverAdapter;
                if (null == layoutManager) {
                    return;
                }
                int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                int endVisibleItem = layoutManager.findLastVisibleItemPosition();
                // Skips when nothing is laid out (both positions are -1) or when only position 0
                // is visible (both are 0).
                if (firstVisibleItem == endVisibleItem && firstVisibleItem <= 0) {
                    return;
                }
                //防空校验
                if (null == listAdapter) {
                    return;
                }
                // Any exception, such as an element that is not a DiscoverBean, is printed and
                // stops the logging; events already sent stay sent.
                try {
                    Iterable data = listAdapter.getData();
                    if (null == data) {
                        return;
                    }
                    // 只保留当前可见范围内的条目
                    ArrayList visibleBooks = new ArrayList<>();
                    Iterator iterator = data.iterator();
                    int index = 0;
                    while (iterator.hasNext()) {
                        Object element = iterator.next();
                        DiscoverBean it = (DiscoverBean) element;
                        // The range is inclusive at both ends: first 2 and last 4 keep the items
                        // at indices 2, 3 and 4.
                        if (firstVisibleItem <= index && index <= endVisibleItem) {
                            visibleBooks.add(element);
                        }
                        index++;
                    }

                    ArrayList visible = new ArrayList<>(CollectionUtils2.collectionSizeOrDefault(visibleBooks, 10));
                    for (DiscoverBean it : (ArrayList<DiscoverBean>) visibleBooks) {
                        //埋点曝光
                        Analytics.Holder.INSTANCE.logEvent("lib_banner", String.valueOf(it.getId()), "book", null, null, null, null);
                        visible.add(kotlin.Unit.INSTANCE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
