/*
 * Draws a LINE_HEIGHT-pixel strip under each list row. getItemOffsets reserves that space below
 * every item, and onDraw paints into that gap for each child that is laid out, so both must use
 * the same height.
 */
package com.aldevan.calendar.adapter;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws a thin line under each row of the list.
 */
public class GroupItemDecoration extends RecyclerView.ItemDecoration {
    private static final int LINE_HEIGHT = 2;
    private final Paint paint = new Paint();

    public GroupItemDecoration() {
        paint.setColor(0xFFE0E0E0);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, LINE_HEIGHT);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // Spans only the child's own left-to-right extent, so any side padding of the list
            // stays bare.
            c.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + LINE_HEIGHT, paint);
        }
    }
}
