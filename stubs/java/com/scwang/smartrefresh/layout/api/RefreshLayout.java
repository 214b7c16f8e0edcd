// Stand-in for the SmartRefreshLayout library (1.0.x names): what a refresh / load-more listener gets to work with.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
    boolean autoRefresh();

    RefreshLayout finishRefresh();

    RefreshLayout finishLoadmore();

    boolean isRefreshing();
}
