// Stand-in for zhpan BannerViewPager's BaseBannerAdapter (com.github.zhpanvip:bannerviewpager,
// JitPack only), under the name the app's code uses: holds the banner items, inflates the page
// layout a subclass names and lets the subclass bind each page; pages repeat when looping; a tapped
// page reports to the page click listener.
package com.zhpan.bannerview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import adapter3.ItemViewHolder;
import bindingadapters.ClickDispatcher;

import java.util.ArrayList;
import java.util.List;

public abstract class iiL1lLIil1L1_2<T> extends RecyclerView.Adapter<ItemViewHolder<T>> {
    /** Pages shown when looping, enough that a user never reaches the end. */
    static final int MAX_VALUE = 500;

    protected final List<T> mList = new ArrayList<>();
    boolean isCanLoop = true;
    /** The page click listener the banner hands on. */
    public BannerViewPager.iII1lliI1LL1_2 ILLllIiili;

    /** Layout of the page for viewType. */
    public abstract int getLayoutId(int viewType);

    /** Binds data, item position of pageSize items, to the page. */
    protected abstract void bindData(ItemViewHolder<T> holder, T data, int position, int pageSize);

    @NonNull
    @Override
    public ItemViewHolder<T> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(viewType), parent, false);
        ItemViewHolder<T> holder = new ItemViewHolder<>(view);
        // A tapped page goes to the page click listener (the library's click lambda, which the app's
        // shrinker merged into bindingadapters.ClickDispatcher).
        view.setOnClickListener(new ClickDispatcher(this, holder));
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder<T> holder, int position) {
        int real = getRealPosition(position);
        bindData(holder, mList.get(real), real, iiL1lLIil1L1());
    }

    @Override
    public int getItemCount() {
        if (isCanLoop && iiL1lLIil1L1() > 1) {
            return MAX_VALUE;
        }
        return iiL1lLIil1L1();
    }

    /** Number of banner items (the list size). */
    public int iiL1lLIil1L1() {
        return mList.size();
    }

    public int getRealPosition(int position) {
        int size = iiL1lLIil1L1();
        return size == 0 ? 0 : position % size;
    }

    public List<T> getData() {
        return mList;
    }

    public void setData(List<T> list) {
        mList.clear();
        if (list != null) {
            mList.addAll(list);
        }
        notifyDataSetChanged();
    }
}
