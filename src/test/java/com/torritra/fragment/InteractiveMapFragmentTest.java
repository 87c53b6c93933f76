/*
 * Tests the interactive map screen hosted by MainActivityWithSidePanel. openMap starts the host
 * with optional extras and waits until the map and the hotspot layer both hold loaded bitmaps that
 * are not the same object. The tests then check pixels, map changes through ChangeMapActivity and
 * the static reload hook, and taps that open a location sheet. They also check alpha animations,
 * run by advancing the main looper's clock, the offline placeholder and the drawer toggle. Glide
 * is torn down after each test so its shared instance starts fresh.
 */
package com.torritra.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.GravityCompat;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.Toolbar;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.torritra.R;
import com.torritra.StandInTestSupport;
import com.torritra.activity.ChangeMapActivity;
import com.torritra.activity.MainActivityWithSidePanel;
import com.torritra.reponsemodels.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The map's images come from the stand-in as real pixels (native graphics), so the drawn hotspots
 * can be seen.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner.class)
public class InteractiveMapFragmentTest extends StandInTestSupport {

    @After
    public void tearDownGlide() {
        Glide.tearDown();
    }

    private static MainActivityWithSidePanel openMap(String... extras) throws Exception {
        Intent intent = new Intent(Intent.ACTION_MAIN).setClassName("com.torritra", MainActivityWithSidePanel.class.getName())
                .putExtra("title", "Venue");
        // Extras come as key and value pairs, read two at a time into the intent.
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        MainActivityWithSidePanel activity = Robolectric.buildActivity(MainActivityWithSidePanel.class, intent).setup().get();
        waitForHotspots(activity);
        return activity;
    }

    private static void waitForHotspots(MainActivityWithSidePanel activity) throws Exception {
        ImageView back = activity.findViewById(R.id.backImage), top = activity.findViewById(R.id.topImage);
        // Both image views must hold bitmaps that are distinct objects before pixels can be
        // compared. Layout follows so the image matrix reflects the view size.
        waitFor(() -> top.getDrawable() != null && back.getDrawable() != null
                && ((BitmapDrawable) top.getDrawable()).getBitmap() != ((BitmapDrawable) back.getDrawable()).getBitmap());
        layout(activity.getWindow().getDecorView());
    }

    private static Bitmap shown(MainActivityWithSidePanel activity, int imageViewId) {
        return ((BitmapDrawable) ((ImageView) activity.findViewById(imageViewId)).getDrawable()).getBitmap();
    }

    private static String mapName(MainActivityWithSidePanel activity) {
        return ((TextView) activity.findViewById(R.id.tvMapName)).getText().toString();
    }

    private static ChangeMapActivity openChangeMap(MainActivityWithSidePanel activity) {
        activity.findViewById(R.id.tvChangeMap).performClick();
        // Robolectric records the started intent instead of launching anything, so the test builds
        // ChangeMapActivity from that intent itself.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return Robolectric.buildActivity(ChangeMapActivity.class, intent).setup().get();
    }

    private static ImageButton navigationButton(MainActivityWithSidePanel activity) {
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        // The navigation button is found by type, as the first ImageButton child of the toolbar.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                return (ImageButton) toolbar.getChildAt(i);
            }
        }
        throw new AssertionError("no navigation button");
    }

    private static void idleFor(long millis) {
        // Advancing the looper clock runs the posted delayed work and animation frames due within
        // that span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void showsTheFirstMapWithItsHotspotsDrawn() throws Exception {
        MainActivityWithSidePanel activity = openMap();
        assertEquals("Hall A", mapName(activity));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tvChangeMap).getVisibility());
        Bitmap map = shown(activity, R.id.backImage), hotspots = shown(activity, R.id.topImage);
        // The overlay is compared at the same coordinates as the map, so both bitmaps use one
        // pixel grid.
        assertEquals(400, map.getWidth());
        // Inside the main stage (220,80 to 340,230) the event colour covers the map; outside not.
        assertNotEquals(map.getPixel(280, 155), hotspots.getPixel(280, 155));
        // The event colour #1A73E8 has red 26 and blue 232, so blue beating red by more than 40
        // shows the colour tints the stage.
        assertTrue(Color.blue(hotspots.getPixel(280, 155)) > Color.red(hotspots.getPixel(280, 155)) + 40);
        assertEquals(map.getPixel(200, 30), hotspots.getPixel(200, 30));
    }

    @Test
    public void theMapPickedInChangeMapLoads() throws Exception {
        MainActivityWithSidePanel activity = openMap();
        ChangeMapActivity changeMap = openChangeMap(activity);
        ListView maps = changeMap.findViewById(R.id.listMaps);
        assertEquals(2, maps.getCount());
        // The first map starts checked. Clicking row 1 finishes ChangeMapActivity, and the host
        // then switches to Hall B.
        assertEquals(0, maps.getCheckedItemPosition());
        shadowOf(maps).performItemClick(1);
        assertTrue(changeMap.isFinishing());
        waitFor(() -> mapName(activity).equals("Hall B"));
        waitForHotspots(activity);
        // The map drawn after the switch is checked against one exact opaque colour at a fixed
        // point.
        assertEquals(0xFFC5E1A5, shown(activity, R.id.backImage).getPixel(200, 150));
    }

    @Test
    public void aTapOnAHotspotOpensTheSheetForThatLocation() throws Exception {
        MainActivityWithSidePanel activity = openMap();
        ImageView top = activity.findViewById(R.id.topImage);
        float[] point = {280, 155};
        // The stage centre in bitmap coordinates is mapped through the image matrix into view
        // coordinates, so the tap lands on the stage however the image is scaled.
        top.getImageMatrix().mapPoints(point);
        View zoom = activity.findViewById(R.id.ivZoomVIew);
        long now = SystemClock.uptimeMillis();
        zoom.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, point[0], point[1], 0));
        zoom.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, point[0], point[1], 0));
        // A down and an up 50 ms apart at one point form a tap. Idling 100 ms then lets the
        // sheet's dialog show.
        idleFor(100);
        DialogFragment sheet = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("locationBottomSheetDialog");
        assertTrue(sheet.getDialog().isShowing());
        assertEquals("Main stage", ((TextView) sheet.getView().findViewById(R.id.tvLocationName)).getText().toString());
    }

    @Test
    public void aLocationOpensItsMapWithTheLocationPulsingAndBackClosesTheHost() throws Exception {
        // Coming from an exhibitor location with location id 21 opens Hall B directly and hides
        // the change-map link.
        MainActivityWithSidePanel activity = openMap("camefrom", "exhibitor_location", "interactive_map_location_id", "21");
        assertEquals("Hall B", mapName(activity));
        assertEquals(View.GONE, activity.findViewById(R.id.tvChangeMap).getVisibility());
        View highlight = activity.findViewById(R.id.thirdImageFromLocation);
        // The highlight starts transparent and becomes fully opaque within 500 ms. Set back to
        // transparent, it returns to opaque within the next second.
        assertEquals(0f, highlight.getAlpha(), 0f);
        idleFor(500);
        assertEquals(1f, highlight.getAlpha(), 0f);
        // It keeps pulsing: hidden again, it shows again on a later beat.
        highlight.setAlpha(0f);
        idleFor(1000);
        assertEquals(1f, highlight.getAlpha(), 0f);

        // In this mode the navigation button finishes the host, whereas on the plain map it
        // toggles the drawer.
        navigationButton(activity).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aTapOnTheMapFlashesTheHotspotLayer() throws Exception {
        MainActivityWithSidePanel activity = openMap();
        View hotspots = activity.findViewById(R.id.topImage);
        // A tap on the zoom view brings the hotspot layer to full opacity within 500 ms and back
        // to transparent by 900 ms.
        activity.findViewById(R.id.ivZoomVIew).performClick();
        idleFor(500);
        assertEquals(1f, hotspots.getAlpha(), 0f);
        idleFor(400);
        assertEquals(0f, hotspots.getAlpha(), 0f);
    }

    @Test
    public void reloadMapWithIdLoadsThatMap() throws Exception {
        MainActivityWithSidePanel activity = openMap();
        // The maps list comes from the extra given to ChangeMapActivity, and its entry 1 is Hall
        // B. The static hook is then called directly with id "2".
        Map hallB = ((List<Map>) openChangeMap(activity).getIntent().getSerializableExtra("maps")).get(1);
        InteractiveMapFragment.reloadInteractiveMap.reloadMapWithId("2", hallB);
        waitFor(() -> mapName(activity).equals("Hall B"));
        waitForHotspots(activity);
        assertEquals(0xFFC5E1A5, shown(activity, R.id.backImage).getPixel(200, 150));
    }

    @Test
    public void withNoConnectionTheNoInternetPlaceholderShows() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Setting the active network to null makes the host show its empty layout with the
        // internet drawable.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        Intent intent = new Intent(Intent.ACTION_MAIN).setClassName("com.torritra", MainActivityWithSidePanel.class.getName());
        MainActivityWithSidePanel activity = Robolectric.buildActivity(MainActivityWithSidePanel.class, intent).setup().get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.lin_no_search_result_found).getVisibility());
        assertEquals(R.drawable.internet, shadowOf(((ImageView) activity.findViewById(R.id.imgEmpty)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void theHamburgerOpensAndClosesTheDrawer() throws Exception {
        MainActivityWithSidePanel activity = openMap();
        navigationButton(activity).performClick();
        // The drawer slides over frames, so up to 200 frames are drawn. Closing waits until the
        // drawer is fully off screen, not just until isDrawerOpen turns false.
        drawFramesUntil(activity, () -> MainActivityWithSidePanel.drawer.isDrawerOpen(GravityCompat.START));
        assertTrue(MainActivityWithSidePanel.drawer.isDrawerOpen(GravityCompat.START));
        navigationButton(activity).performClick();
        drawFramesUntil(activity, () -> !MainActivityWithSidePanel.drawer.isDrawerVisible(GravityCompat.START));
        assertFalse(MainActivityWithSidePanel.drawer.isDrawerOpen(GravityCompat.START));
    }
}
