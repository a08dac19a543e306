/*
 * Small stand-in for the cjj MaterialRefreshLayout library (com.cjj), written for this project
 * because that library is served by no registry. It detects the pull gestures and calls the
 * listener; it draws no header, footer or animation.
 */
package com.cjj;

/**
 * Told when the user pulls down to refresh or pulls up to load more.
 */
public abstract class MaterialRefreshListener {

    public abstract void onRefresh(MaterialRefreshLayout materialRefreshLayout);

    /** Does nothing by default; overriders may call super. */
    public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
    }
}
