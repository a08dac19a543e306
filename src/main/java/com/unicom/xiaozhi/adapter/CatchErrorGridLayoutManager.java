/*
 * A grid layout manager that works like GridLayoutManager, except that an
 * IndexOutOfBoundsException thrown during the layout pass is printed and swallowed instead of
 * reaching the RecyclerView.
 */
package com.unicom.xiaozhi.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

public class CatchErrorGridLayoutManager extends GridLayoutManager {

    public CatchErrorGridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public CatchErrorGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    public CatchErrorGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Only IndexOutOfBoundsException is caught here. Any other exception from the superclass
        // layout still propagates, and the caught one ends this pass without a rethrow.
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }


}
