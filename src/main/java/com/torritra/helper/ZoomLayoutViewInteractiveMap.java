/*
 * Feeds every touch to a pinch detector and a gesture detector before passing it to the children.
 * It copies one shared scale and offset onto each child so the layers stay aligned. Scale is held
 * between 1 and 4, and the offset is held to what the enlarged layers can cover.
 */
package com.torritra.helper;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Holds the map's stacked layers and zooms (pinch) and pans (drag) them together. A tap reaches
 * its click listener; the layers still see every touch.
 */
public class ZoomLayoutViewInteractiveMap extends FrameLayout {

    private static final float MAX_SCALE = 4f;

    private float scale = 1f, translationX, translationY;
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;

    public ZoomLayoutViewInteractiveMap(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Multiplies the running scale by this step's factor, then clamps: at 3.5, a
                // factor of 1.2 gives 4.2, held at 4.
                scale = Math.max(1f, Math.min(MAX_SCALE, scale * detector.getScaleFactor()));
                applyToLayers();
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent event) {
                return performClick();
            }

            @Override
            public boolean onScroll(MotionEvent down, MotionEvent move, float distanceX, float distanceY) {
                // distanceX is the previous position minus the new one, so subtracting moves the
                // layers with the finger.
                translationX -= distanceX;
                translationY -= distanceY;
                applyToLayers();
                return true;
            }
        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        // Returning true keeps the rest of the gesture coming to this view even when no child
        // handles it.
        super.dispatchTouchEvent(event);
        return true;
    }

    /**
     * Keeps the zoomed layers covering the view: a pan stops at their edges.
     */
    private void applyToLayers() {
        // Children scale about their centre, so each side overhangs by (scale − 1) / 2 of the
        // size. A width of 1000 at scale 2 allows offsets from −500 to 500.
        float maxX = getWidth() * (scale - 1) / 2, maxY = getHeight() * (scale - 1) / 2;
        translationX = Math.max(-maxX, Math.min(maxX, translationX));
        translationY = Math.max(-maxY, Math.min(maxY, translationY));
        for (int i = 0; i < getChildCount(); i++) {
            View layer = getChildAt(i);
            layer.setScaleX(scale);
            layer.setScaleY(scale);
            layer.setTranslationX(translationX);
            layer.setTranslationY(translationY);
        }
    }
}
