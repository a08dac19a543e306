/*
 * A LinearLayoutManager whose layout pass prints and swallows IndexOutOfBoundsException, so that
 * exception never propagates out of the RecyclerView's layout; the constructors only forward to
 * the superclass.
 */
package com.unicom.xiaozhi.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

public class CatchErrorLinearLayoutManager extends LinearLayoutManager {

    public CatchErrorLinearLayoutManager(Context context) {
        super(context);
    }

    public CatchErrorLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public CatchErrorLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Other exception types are not caught, so they still reach the caller unchanged.
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }
}
