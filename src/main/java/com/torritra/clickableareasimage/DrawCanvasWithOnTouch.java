/*
 * Copies the bitmap the ImageView shows into a mutable ARGB_8888 bitmap. It paints each location's
 * rectangle there as a translucent fill plus a 3-pixel outline in the saved event colour, then
 * swaps the copy into the view. Coordinates are in the bitmap's own pixels, so the boxes scale
 * with the image.
 */
package com.torritra.clickableareasimage;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.torritra.helper.GeneralHelper;
import com.torritra.helper.Utility;
import com.torritra.reponsemodels.MapLocation;

import java.util.ArrayList;

/**
 * Draws each location's rectangle, in the event colour, onto a copy of the image an ImageView
 * shows, and shows the copy there.
 */
public class DrawCanvasWithOnTouch {

    private Context context;
    private ImageView imageView;
    private ArrayList<MapLocation> mapLocations;

    public DrawCanvasWithOnTouch(Activity activity, Context context, ImageView imageView, ArrayList<MapLocation> mapLocations) {
        this.context = context;
        this.imageView = imageView;
        this.mapLocations = mapLocations;
    }

    public void drawCanvas() {
        // Any drawable other than a BitmapDrawable, or none at all, leaves the view untouched.
        if (!(imageView.getDrawable() instanceof BitmapDrawable)) {
            return;
        }
        Bitmap bitmap = ((BitmapDrawable) imageView.getDrawable()).getBitmap().copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(bitmap);
        int color = Color.parseColor(new GeneralHelper(context).loadPreferences(Utility.EVENT_COLOR));
        Paint fill = new Paint();
        fill.setColor(color);
        // Alpha 96 of 255 lets the map show through; it must follow setColor, which resets alpha
        // from the colour.
        fill.setAlpha(96);
        Paint border = new Paint();
        border.setColor(color);
        border.setStyle(Paint.Style.STROKE);
        border.setStrokeWidth(3);
        for (MapLocation mapLocation : mapLocations) {
            if (mapLocation.getCoordinates() != null && !mapLocation.getCoordinates().isEmpty()) {
                // Needs four comma-separated numbers. Fewer throws ArrayIndexOutOfBoundsException
                // and a non-number throws NumberFormatException, either of which ends the whole
                // pass.
                String[] points = mapLocation.getCoordinates().split(",");
                float x = Float.parseFloat(points[0]), y = Float.parseFloat(points[1]), x2 = Float.parseFloat(points[2]), y2 = Float.parseFloat(points[3]);
                // Min and max normalise the corners, so "40,80,10,20" draws the same box as
                // "10,20,40,80".
                canvas.drawRect(Math.min(x, x2), Math.min(y, y2), Math.max(x, x2), Math.max(y, y2), fill);
                canvas.drawRect(Math.min(x, x2), Math.min(y, y2), Math.max(x, x2), Math.max(y, y2), border);
            }
        }
        // A later drawCanvas call copies this already-painted bitmap, so rectangles are painted
        // again on top.
        imageView.setImageBitmap(bitmap);
    }
}
