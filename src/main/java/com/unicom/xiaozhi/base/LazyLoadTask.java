/*
 * Runs after the delay from onActivityCreated. If the fragment is visible in its pager and not yet
 * lazily initialized, it runs initLazyLoad, then marks the activity as created.
 */
package com.unicom.xiaozhi.base;

class LazyLoadTask implements Runnable {

    final BaseFragment fragment;

    LazyLoadTask(BaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (!fragment.isInitLazyLoad && !fragment.isActivityCreate && fragment.isVisibleInViewPager) {
            // 懒加载
            fragment.isInitLazyLoad = true;
            fragment.initLazyLoad();
        }

        fragment.isActivityCreate = true;
    }
}
