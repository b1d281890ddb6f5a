/*
 * Detects taps and long presses on RecyclerView rows by feeding touch events to a GestureDetector.
 * Taps are recognised inside onInterceptTouchEvent; long presses arrive later through the
 * detector's own callback once its timeout passes. Either way the touched view is mapped to its
 * adapter position before ClickListener is called. Events are never intercepted, so the rows' own
 * views keep receiving them.
 */
package com.pelnerel.listener;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Turns taps and long presses on a RecyclerView's rows into ClickListener calls with the row's
 * view and adapter position.
 */
public class RecyclerTouchListener implements RecyclerView.OnItemTouchListener {

    public GestureDetector gestureDetector;
    public ClickListener clickListener;

    public RecyclerTouchListener(Context context, final RecyclerView recyclerView, final ClickListener clickListener) {
        this.clickListener = clickListener;
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Returning true makes gestureDetector.onTouchEvent return true for the up event
                // of a tap, which is the signal that onInterceptTouchEvent tests.
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                // Uses the recyclerView and clickListener passed to the constructor, not the
                // fields. Replacing the public clickListener field later therefore changes taps
                // but not long presses.
                View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                if (child != null && clickListener != null) {
                    int position = recyclerView.getChildAdapterPosition(child);
                    // NO_POSITION is returned for a row being removed or while adapter changes are
                    // pending; such rows are skipped.
                    if (position != RecyclerView.NO_POSITION) {
                        clickListener.onLongClick(child, position);
                    }
                }
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
        // The detector is fed only while a row lies under the finger, because && stops early.
        // Touches over empty space never reach it.
        View child = rv.findChildViewUnder(e.getX(), e.getY());
        // A tap on a row is reported here; the row's own views still get the event.
        if (child != null && clickListener != null && gestureDetector.onTouchEvent(e)) {
            int position = rv.getChildAdapterPosition(child);
            if (position != RecyclerView.NO_POSITION) {
                clickListener.onClick(child, position);
            }
        }
        // Returning false leaves the event with the RecyclerView and its children, so scrolling
        // and row buttons work as usual.
        return false;
    }

    @Override
    public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    /**
     * What a tap and a long press on a row do.
     */
    public interface ClickListener {

        void onClick(View view, int position);

        void onLongClick(View view, int position);
    }
}
