/*
 * Base fragment that gives subclasses a shared loading dialog, a reused toast and two sets of
 * hooks. Lazy-load hooks are driven by setUserVisibleHint for fragments in a ViewPager, and
 * refresh hooks by onResume and onHiddenChanged for fragments shown and hidden in place. Lazy
 * loading waits until a task posted from onActivityCreated sets isActivityCreate. initLazyLoad is
 * guarded by isInitLazyLoad, and runs either from that task if the page is already visible or from
 * the first later onVisible. The dialog is created on first use and cancelled in onDestroy.
 */
package com.unicom.xiaozhi.base;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.widget.Toast;

import com.unicom.xiaozhi.view.LoadingDialog;

public class BaseFragment extends Fragment {

    private LoadingDialog defaultCircleProgressDialog;
    private Toast toast;
    protected boolean isInitLazyLoad = false;//是否初始化过懒加载
    protected boolean isActivityCreate = false;//是否Activity已经创建
    protected boolean isVisibleInViewPager;//当前Fragment是否对用户可见

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (defaultCircleProgressDialog != null) {
            defaultCircleProgressDialog.cancel();
            defaultCircleProgressDialog = null;
        }

    }


    public void showLoadingDialog() {
        if (null == defaultCircleProgressDialog) {
            defaultCircleProgressDialog = LoadingDialog.create(getActivity());
            // The text is set through a static call on LoadingDialog and only when the dialog is
            // first created, so after showMyLoadingDialog changes it, later calls here keep that
            // custom text.
            LoadingDialog.setLoadingText("全力加载中...");
        }
        if (!defaultCircleProgressDialog.isShowing()) {
            defaultCircleProgressDialog.show();
        }
    }

    public void showMyLoadingDialog(String text) {

        if (null == defaultCircleProgressDialog) {
            defaultCircleProgressDialog = LoadingDialog.create(getActivity());
        }
        if (!defaultCircleProgressDialog.isShowing()) {
            // The text changes only when the dialog is not already showing, so a second call while
            // it is visible keeps the first text.
            LoadingDialog.setLoadingText(text);
            defaultCircleProgressDialog.show();
        }
    }

    public void dismissLoadingDialog() {
        if (null != defaultCircleProgressDialog) {
            if (defaultCircleProgressDialog.isShowing()) {
                defaultCircleProgressDialog.dismiss();
            }
        }
    }



    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // The delayed task is what sets isActivityCreate, so during the first 500 ms onVisible
        // does nothing.
        super.onActivityCreated(savedInstanceState);
        // 延迟加载【0.5秒后加载】
        new Handler().postDelayed(new LazyLoadTask(this), 500);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The superclass has just stored the hint, so reading it back gives the same value as the
        // parameter.
        if (getUserVisibleHint()) {
            isVisibleInViewPager = true;
            onVisible();
        } else {
            isVisibleInViewPager = false;
            onInvisible();
        }
    }

    /**
     * 可见
     */
    protected void onVisible() {
        // lazyLoad runs on every visible transition after activity creation; on the first one it
        // runs before initLazyLoad.
        if (isActivityCreate) {
            lazyLoad();
        }

        if (!isInitLazyLoad && isActivityCreate) {
            initLazyLoad();
            isInitLazyLoad = true;
        }
    }

    /**
     * 不可见
     */
    protected void onInvisible() {

    }

    /**
     * 有 setUserVisibleHint
     * 时使用
     */
    protected void lazyLoad() {

    }

    protected void initLazyLoad() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // hidden holds the last value passed to onHiddenChanged and is false until then, so a
        // fragment never hidden counts as visible on resume. fragmentChangeRefresh runs only on
        // the first visible resume.
        if (!hidden) {
            isVisible = true;
            resumeRefresh();
            if (!isInitFragmentChange) {
                isInitFragmentChange = true;
                fragmentChangeRefresh();
            }
        } else {
            isVisible = false;
        }
    }

    private boolean hidden;
    private boolean isInitFragmentChange;
    protected boolean isVisible;

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        this.hidden = hidden;
        if (!hidden) {
            isVisible = true;
            resumeRefresh();
            // Unlike onResume, every unhide triggers both refresh hooks.
            fragmentChangeRefresh();
        } else {
            isVisible = false;
        }
    }

    /**
     * resume刷新
     */
    protected void resumeRefresh() {

    }

    /**
     * FragmentChange刷新
     */
    protected void fragmentChangeRefresh() {

    }


    /**
     * 这个方法取代Toast.makeText
     *
     * @param msg 需要显示的消息
     */
    protected void showToast(String msg) {
        // One Toast is reused, so a new message replaces the text of the one already on screen
        // instead of queueing another. It stays bound to the activity present on first use.
        if (toast == null) {
            toast = Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT);
        }
        toast.setText(msg);
        toast.show();
    }
}
