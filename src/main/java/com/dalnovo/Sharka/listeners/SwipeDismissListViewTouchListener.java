/*
 * Touch handling follows one gesture at a time: ACTION_DOWN picks the row under the finger and, if
 * the callbacks allow it, starts a VelocityTracker; ACTION_MOVE turns the gesture into a swipe
 * once it passes the slop mostly sideways; ACTION_UP and ACTION_CANCEL animate the row out or
 * slide it back, then reset. The fields from downX to velocityTracker hold the current gesture,
 * and a non-null velocityTracker marks that a dismissable row was touched. onTouch returns true
 * only while swiping, so taps and vertical scrolls still reach the ListView.
 */
package com.dalnovo.Sharka.listeners;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ListView;

/**
 * Lets the user swipe a ListView row sideways to dismiss it. A row moved more than half the list
 * width, or flung sideways, slides out and is reported to the callbacks; a shorter swipe slides
 * back. Set it as the ListView's OnTouchListener.
 */
public class SwipeDismissListViewTouchListener implements View.OnTouchListener {

    /**
     * Decides which rows may be dismissed and removes them once dismissed.
     */
    public interface DismissCallbacks {
        boolean canDismiss(int position);

        /**
         * The positions are sorted in descending order, so they can be removed one by one.
         */
        void onDismiss(ListView listView, int[] reverseSortedPositions);
    }

    private final ListView listView;
    private final DismissCallbacks callbacks;
    private final int touchSlop;
    private final int minFlingVelocity;
    private final int maxFlingVelocity;
    private final long animationTime;

    private boolean enabled = true;
    private float downX;
    private float downY;
    private boolean swiping;
    private View downView;
    private int downPosition;
    private VelocityTracker velocityTracker;

    public SwipeDismissListViewTouchListener(ListView listView, DismissCallbacks callbacks) {
        this.listView = listView;
        this.callbacks = callbacks;
        ViewConfiguration configuration = ViewConfiguration.get(listView.getContext());
        touchSlop = configuration.getScaledTouchSlop();
        // The fling threshold is sixteen times the system minimum, so only a fast flick dismisses
        // a row that was not dragged past half the width.
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity() * 16;
        maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
        animationTime = listView.getContext().getResources().getInteger(android.R.integer.config_shortAnimTime);
    }

    /**
     * While disabled (e.g. while the list scrolls) no swipe starts.
     */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Returning false on every down lets the ListView handle the press itself as
                // usual.
                if (!enabled) {
                    return false;
                }
                // The hit test uses x and y relative to the list because child hit rects are in
                // the list's coordinates; the deltas below use raw screen coordinates instead.
                downView = findChildAt((int) event.getX(), (int) event.getY());
                if (downView != null) {
                    downPosition = listView.getPositionForView(downView);
                    // A row the callbacks refuse leaves velocityTracker null, so the MOVE, UP and
                    // CANCEL branches ignore the rest of that gesture.
                    if (downPosition != ListView.INVALID_POSITION && callbacks.canDismiss(downPosition)) {
                        downX = event.getRawX();
                        downY = event.getRawY();
                        velocityTracker = VelocityTracker.obtain();
                        velocityTracker.addMovement(event);
                    } else {
                        downView = null;
                    }
                }
                return false;

            case MotionEvent.ACTION_MOVE:
                if (velocityTracker == null || !enabled) {
                    break;
                }
                velocityTracker.addMovement(event);
                float deltaX = event.getRawX() - downX;
                float deltaY = event.getRawY() - downY;
                // Example: with a slop of 16 px, a move of 40 px sideways and 15 px down starts a
                // swipe (15 < 20), while 40 px sideways and 25 px down does not.
                if (!swiping && Math.abs(deltaX) > touchSlop && Math.abs(deltaY) < Math.abs(deltaX) / 2) {
                    swiping = true;
                    // Once swiping, the parent is asked not to intercept, and the list gets a
                    // synthetic cancel so it drops its own press and scroll handling for this
                    // gesture.
                    listView.requestDisallowInterceptTouchEvent(true);
                    MotionEvent cancelEvent = MotionEvent.obtain(event);
                    cancelEvent.setAction(MotionEvent.ACTION_CANCEL);
                    listView.onTouchEvent(cancelEvent);
                    cancelEvent.recycle();
                }
                if (swiping) {
                    downView.setTranslationX(deltaX);
                    // Alpha falls linearly to 0 at half the list width: on a 1000 px list, a 250
                    // px drag gives 1 - 2 * 250 / 1000 = 0.5.
                    downView.setAlpha(Math.max(0f, Math.min(1f, 1f - 2f * Math.abs(deltaX) / listView.getWidth())));
                    return true;
                }
                break;

            case MotionEvent.ACTION_UP:
                if (velocityTracker == null) {
                    break;
                }
                float upDeltaX = event.getRawX() - downX;
                velocityTracker.addMovement(event);
                // The argument 1000 makes velocities come out in pixels per second.
                velocityTracker.computeCurrentVelocity(1000);
                float velocityX = velocityTracker.getXVelocity();
                // getWidth() / 2 is integer division, so on a 1001 px list the drag must exceed
                // 500 px.
                boolean dismiss = swiping && Math.abs(upDeltaX) > listView.getWidth() / 2;
                // A fling counts only within the allowed speed range, faster sideways than
                // vertically, and in the same direction as the drag, so flicking back toward the
                // start does not dismiss.
                if (!dismiss && swiping && Math.abs(velocityX) >= minFlingVelocity && Math.abs(velocityX) <= maxFlingVelocity
                        && Math.abs(velocityTracker.getYVelocity()) < Math.abs(velocityX) && (velocityX < 0) == (upDeltaX < 0)) {
                    dismiss = true;
                }
                if (dismiss && downView != null) {
                    dismissRow(downView, downPosition, upDeltaX > 0);
                } else if (swiping && downView != null) {
                    slideBack(downView);
                }
                // reset runs as soon as the animation starts; the animation's listener keeps its
                // own row and position, so clearing the fields here does not affect it.
                reset();
                break;

            case MotionEvent.ACTION_CANCEL:
                if (velocityTracker == null) {
                    break;
                }
                if (swiping && downView != null) {
                    slideBack(downView);
                }
                reset();
                break;
        }
        return false;
    }

    /**
     * Returns the visible child whose hit rect contains the point, or null over empty space
     * between rows.
     */
    private View findChildAt(int x, int y) {
        Rect rect = new Rect();
        for (int i = 0; i < listView.getChildCount(); i++) {
            View child = listView.getChildAt(i);
            child.getHitRect(rect);
            if (rect.contains(x, y)) {
                return child;
            }
        }
        return null;
    }

    /**
     * The dismissal is reported only after the slide-out ends, always with a single position.
     */
    private void dismissRow(final View row, final int position, boolean toRight) {
        row.animate().translationX(toRight ? listView.getWidth() : -listView.getWidth()).alpha(0f)
                .setDuration(animationTime).setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // The listener is cleared first so that a later animate() on the recycled
                        // view does not fire this callback again.
                        row.animate().setListener(null);
                        callbacks.onDismiss(listView, new int[]{position});
                        // The row view is recycled for another item, so it is put back in place.
                        row.setTranslationX(0f);
                        row.setAlpha(1f);
                    }
                });
    }

    private void slideBack(View row) {
        row.animate().translationX(0f).alpha(1f).setDuration(animationTime).setListener(null);
    }

    /**
     * Clears all gesture state so the next ACTION_DOWN starts fresh; the tracker is recycled
     * because VelocityTracker.obtain draws from a pool.
     */
    private void reset() {
        if (velocityTracker != null) {
            velocityTracker.recycle();
        }
        velocityTracker = null;
        downView = null;
        downPosition = ListView.INVALID_POSITION;
        swiping = false;
    }
}
