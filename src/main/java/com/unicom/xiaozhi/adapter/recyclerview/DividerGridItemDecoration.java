/*
 * Adds a fixed gap, given in dp, to the right and bottom of every grid cell.
 */
package com.unicom.xiaozhi.adapter.recyclerview;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 网格子项之间的间隔
 */
public class DividerGridItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;

    /**
     * @param spaceDp 间隔，单位dp
     */
    public DividerGridItemDecoration(Context context, int spaceDp) {
        // Converts dp to pixels with rounding: 8 dp at density 2.75 gives 22.0 + 0.5 = 22.5,
        // truncated to 22 px.
        space = (int) (spaceDp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Only the right and bottom edges get the gap, so the grid's left and top edges have none.
        outRect.set(0, 0, space, space);
    }
}
