package loadmore;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;

/**
 * The load-more footer of an adapter: loading, complete, end and failed states, auto loading.
 */
public class LoadMoreFooter extends BaseLoadMoreModule {

    public LoadMoreFooter(@NonNull BaseQuickAdapter<?, ?> adapter) {
        super(adapter);
    }
}
