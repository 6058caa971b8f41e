package com.quick.simple.calculator.main.calculator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

public class MyScrollListView extends ListView {
    public float touchStartX;
    public float touchStartY;

    public MyScrollListView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.touchStartY = 0.0f;
        this.touchStartX = 0.0f;
    }

    @Override // android.view.ViewGroup, android.view.View
    public final boolean dispatchTouchEvent(MotionEvent motionEvent) {
        // On DOWN the start point is stored and the list claims the gesture; on UP the parent may
        // intercept again.
        int action = motionEvent.getAction();
        if (action != MotionEvent.ACTION_DOWN) {
            if (action != MotionEvent.ACTION_UP) {
                if (action == MotionEvent.ACTION_MOVE) {
                    float deltaY = motionEvent.getY() - this.touchStartY;
                    // Moves that are mostly horizontal stay with the list, so the parent cannot
                    // take them as its own scroll.
                    if (Math.abs(motionEvent.getX() - this.touchStartX) > Math.abs(deltaY)) {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    } else {
                        // Lets the parent take over when the list is empty or already scrolled to its end.
                        getParent().requestDisallowInterceptTouchEvent(!(getCount() == 0 || (getLastVisiblePosition() == getCount() - 1 && motionEvent.getY() - this.touchStartY < 0.0f)));
                    }
                }
            } else {
                getParent().requestDisallowInterceptTouchEvent(false);
            }
        } else {
            this.touchStartY = motionEvent.getY();
            this.touchStartX = motionEvent.getX();
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return super.dispatchTouchEvent(motionEvent);
    }
}
