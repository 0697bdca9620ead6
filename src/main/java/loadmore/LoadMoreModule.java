package loadmore;

/**
 * Marks an adapter that shows a load-more footer; BRVAH gives such an adapter its
 * load-more module (addLoadMoreModule, overridden to make a LoadMoreFooter).
 */
public interface LoadMoreModule extends com.chad.library.adapter.base.module.LoadMoreModule {
}
