package handler;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

/**
 * The pull-to-refresh handler a page binds to its refresh layout: onRefresh when the user pulls
 * the list down.
 */
public interface BindingClickHandler extends OnRefreshListener {
}
