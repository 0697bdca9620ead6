// Stand-in for SmartRefreshLayout (io.github.scwang90:refresh-layout-kernel): what a refresh
// listener is handed.
package com.scwang.smart.refresh.layout.api;

public interface RefreshLayout {
    RefreshLayout finishRefresh();

    boolean autoRefresh();

    boolean isRefreshing();
}
