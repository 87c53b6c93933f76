package com.torritra;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torritra.activity.MainActivityWithSidePanel;
import com.torritra.activity.SetMeetingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

/**
 * Launcher, not a test: starts the app in its host here, Robolectric, against the stand-in API
 * server from stubs/, and prints what each screen shows. Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp extends StandInTestSupport {

    @Test
    public void start() throws Exception {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClassName("com.torritra", MainActivityWithSidePanel.class.getName());
        show("MainActivityWithSidePanel (launcher)", launcher);
        // The document page copies the launcher intent's action, category and class, then adds the
        // section, title and setting id extras. The tree dump writes nothing for a WebView, so the
        // URL it loaded is printed separately.
        Intent documents = new Intent(launcher).putExtra("section", "user_docs").putExtra("title", "My badge").putExtra("app_setting_id", "21");
        android.webkit.WebView page = show("MainActivityWithSidePanel (document page)", documents).findViewById(R.id.webView);
        System.out.println("WebView loads: " + shadowOf(page).getLastLoadedUrl());

        Intent attendeeProfile = new Intent().setClassName("com.torritra", SetMeetingActivity.class.getName())
                .putExtra("targetId", "2").putExtra("name", "Sam Rivera").putExtra("firstname", "Sam").putExtra("lastname", "Rivera");
        SetMeetingActivity setMeeting = Robolectric.buildActivity(SetMeetingActivity.class, attendeeProfile).setup().get();
        // Unlike the launcher screens, this one is polled until the date strip gets an adapter.
        // Laying out only after that means the strip's rows exist when the tree is printed.
        waitFor(() -> ((android.support.v7.widget.RecyclerView) setMeeting.findViewById(R.id.recycleSelectDate)).getAdapter() != null);
        layout(setMeeting.getWindow().getDecorView());
        print("SetMeetingActivity", setMeeting.getWindow().getDecorView());
    }

    private static MainActivityWithSidePanel show(String screen, Intent intent) throws Exception {
        MainActivityWithSidePanel activity = Robolectric.buildActivity(MainActivityWithSidePanel.class, intent).setup().get();
        settle();
        layout(activity.getWindow().getDecorView());
        print(screen, activity.getWindow().getDecorView());
        return activity;
    }

    /**
     * Lets the replies from the stand-in and the image loads arrive.
     */
    private static void settle() throws InterruptedException {
        // A fixed 150 rounds of idling plus a 20 ms sleep, about three seconds, with no early
        // exit. Replies that arrive later than that are not in the dump.
        for (int i = 0; i < 150; i++) {
            shadowOf(android.os.Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    private static void print(String screen, View root) {
        System.out.println("=== " + screen + " shows:");
        print(root, "");
        // The toast is cleared after printing, so the next screen's dump shows only a toast raised
        // while that screen loaded.
        if (org.robolectric.shadows.ShadowToast.getTextOfLatestToast() != null) {
            System.out.println("Toast: " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
            org.robolectric.shadows.ShadowToast.reset();
        }
    }

    private static void print(View view, String indent) {
        // A hidden or fully transparent view returns before its children are visited, so its whole
        // subtree is left out of the dump.
        if (view.getVisibility() != View.VISIBLE || view.getAlpha() == 0) {
            return;
        }
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            // Empty text falls back to the hint in square brackets. An empty TextView with no hint
            // yields an empty string and prints nothing.
            String shown = textView.getText().length() > 0 ? textView.getText().toString() : textView.getHint() != null ? "[" + textView.getHint() + "]" : "";
            if (!shown.isEmpty()) {
                System.out.println(indent + shown + (view.isEnabled() ? "" : "  (disabled)"));
            }
        }
        if (view instanceof android.widget.ImageView && ((android.widget.ImageView) view).getDrawable() != null) {
            // A drawable built from a resource reports that resource's id, which is printed by
            // entry name. A non-positive id, as for a bitmap decoded at run time, is printed as
            // loaded.
            int image = shadowOf(((android.widget.ImageView) view).getDrawable()).getCreatedFromResId();
            System.out.println(indent + "[image " + (image > 0 ? view.getResources().getResourceEntryName(image) : "loaded") + "]");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // Each level of children is indented one space deeper. A ViewGroup that is also a
                // TextView keeps its own indent for its children.
                print(((ViewGroup) view).getChildAt(i), view instanceof TextView ? indent : indent + " ");
            }
        }
    }
}
