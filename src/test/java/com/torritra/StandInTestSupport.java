package com.torritra;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.torritra.helper.Utility;
import com.torritra.stubserver.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.TimeZone;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the stand-in API server from stubs/ on the port the api_url setting names, and saves the
 * preferences the sign-in would save.
 */
public abstract class StandInTestSupport {

    protected static final String EVENT_COLOR = "#1A73E8";
    private StandInServer server;

    @Before
    public void startStandIn() throws Exception {
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/Berlin"));
        RuntimeEnvironment.getApplication().getSharedPreferences(Utility.PREFERENCES_NAME, Context.MODE_PRIVATE).edit()
                .putString(Utility.EVENT_COLOR, EVENT_COLOR)
                .putString(Utility.TIMEZONE_NAME, "Europe/Berlin")
                .putString(Utility.ORGANIZER_ID, "12")
                .putString(Utility.USER_ID, "1")
                .commit();
        server = StandInServer.start(8089, dataFile());
    }

    @After
    public void stopStandIn() {
        server.stop();
    }

    /**
     * The data file the stand-in serves; a test may return an edited copy.
     */
    protected Path dataFile() throws Exception {
        return Paths.get("stubs/server/event.json");
    }

    /**
     * A copy of the stand-in's data file with each pair of strings replaced.
     */
    protected static Path editedDataFile(String... replacements) throws Exception {
        String json = new String(Files.readAllBytes(Paths.get("stubs/server/event.json")), StandardCharsets.UTF_8);
        for (int i = 0; i < replacements.length; i += 2) {
            json = json.replace(replacements[i], replacements[i + 1]);
        }
        Path copy = Files.createTempFile("event", ".json");
        Files.write(copy, json.getBytes(StandardCharsets.UTF_8));
        return copy;
    }

    /**
     * Runs the main looper until condition holds, as replies from the stand-in arrive.
     */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(10);
        }
        fail("timed out waiting for the stand-in's reply");
    }

    /**
     * Lays out the view tree, as a frame would, so lists create their rows.
     */
    protected static void layout(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Draws frames until condition holds, as the screen would while the drawer slides.
     */
    protected static void drawFramesUntil(Activity activity, BooleanSupplier condition) {
        Canvas canvas = new Canvas(Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            activity.getWindow().getDecorView().draw(canvas);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
    }
}
