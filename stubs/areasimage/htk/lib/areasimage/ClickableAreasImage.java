/*
 * STAND-IN for the outside library htk.lib.areasimage, which no registry serves: a small
 * replacement written from the app's calls, with only the members the app uses.
 */
package htk.lib.areasimage;

import android.graphics.Matrix;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Listens for taps on an ImageView, takes each tap into image pixels divided by the display
 * density (the units of the areas) and reports the State of every area hit.
 */
public class ClickableAreasImage implements View.OnTouchListener {

    private final ImageView imageView;
    private final OnClickableAreaClickedListener listener;
    private List<ClickableArea> clickableAreas = new ArrayList<>();
    private float downX, downY;

    public ClickableAreasImage(ImageView imageView, OnClickableAreaClickedListener listener) {
        this.imageView = imageView;
        this.listener = listener;
        imageView.setOnTouchListener(this);
    }

    /**
     * This stand-in never zooms the picture itself; the app turns zooming off.
     */
    public void setEnableScalePicture(boolean enableScalePicture) {
    }

    public void setClickableAreas(List<ClickableArea> clickableAreas) {
        this.clickableAreas = clickableAreas;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP
                && Math.hypot(event.getX() - downX, event.getY() - downY) < ViewConfiguration.get(view.getContext()).getScaledTouchSlop()) {
            Matrix viewToImage = new Matrix();
            imageView.getImageMatrix().invert(viewToImage);
            float[] point = {event.getX() - imageView.getPaddingLeft(), event.getY() - imageView.getPaddingTop()};
            viewToImage.mapPoints(point);
            float density = (float) view.getResources().getDisplayMetrics().densityDpi / DisplayMetrics.DENSITY_DEFAULT;
            for (ClickableArea clickableArea : clickableAreas) {
                if (clickableArea.contains(point[0] / density, point[1] / density)) {
                    clickableArea.report(listener);
                }
            }
        }
        return true;
    }
}
