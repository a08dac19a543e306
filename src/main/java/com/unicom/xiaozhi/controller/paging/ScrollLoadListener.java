/*
 * Loads the next page after two consecutive idle stops at the list bottom with the same last index
 * and screen height. The first stop records them in the controller. The second, with no load
 * running, requests the next page or reports that there is none.
 */
package com.unicom.xiaozhi.controller.paging;

import android.view.View;
import android.widget.AbsListView;
import android.widget.Toast;

class ScrollLoadListener implements AbsListView.OnScrollListener {
    final PagingController controller;

    ScrollLoadListener(PagingController controller) {
        this.controller = controller;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
            if (view.getLastVisiblePosition() == (view.getCount() - 1)) {//当前为最底部
                //判断是否可以加载更多
                View child = view.getChildAt(view.getChildCount() - 1);//获取到child，为view的子view，及当前屏幕中显示的子view
                int[] location = new int[2];
                child.getLocationOnScreen(location);
                int y = location[1];//当前scrollView停止后，最后一个item距离屏幕顶部距离
                // Example: with 20 items, last index 19 at y=1500 and stored values 0/0, the
                // values 19/1500 are recorded and the method returns before the reset below; a
                // later stop at 19/1500 takes the next branch.
                if (view.getLastVisiblePosition() != controller.lastPosition && controller.lastChildTop != y) {

                    controller.lastPosition = view.getLastVisiblePosition();
                    controller.lastChildTop = y;
                    return;
                } else if (!controller.loadingMore && view.getLastVisiblePosition() == controller.lastPosition && controller.lastChildTop == y) {
                    //开始加载更多
                    controller.loadingMore = true;

                    controller.loadMoreView.setVisibility(View.VISIBLE);

                    if (controller.page != null) {
                        // Stays within page's total; at the last page the footer is hidden and
                        // loadingMore is cleared so a later stop can try again.
                        if (controller.pageIndex < controller.page.getTotalPage()) {
                            controller.pageIndex++;
                            controller.loadProducts(controller.productType, controller.pageSize, controller.pageIndex,controller.sessionId);
                        } else {
                            Toast.makeText(controller.context, "没有更多数据了", Toast.LENGTH_SHORT).show();

                            controller.loadMoreView.setVisibility(View.GONE);
                            controller.loadingMore = false;
                        }
                    }
                }
            }
            // Runs on every idle stop that did not just record values, so the match must come on
            // the very next stop.
            controller.lastPosition = 0;
            controller.lastChildTop = 0;

        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}
