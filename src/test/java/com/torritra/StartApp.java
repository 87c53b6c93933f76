package com.torritra;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torritra.activity.SetMeetingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Launcher, not a test: starts the app in its host here, Robolectric, against the stand-in API
 * server from stubs/, and prints what each screen shows. Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp extends StandInTestSupport {

    @Test
    public void start() throws Exception {
        Intent attendeeProfile = new Intent().setClassName("com.torritra", SetMeetingActivity.class.getName())
                .putExtra("targetId", "2").putExtra("name", "Sam Rivera").putExtra("firstname", "Sam").putExtra("lastname", "Rivera");
        SetMeetingActivity setMeeting = Robolectric.buildActivity(SetMeetingActivity.class, attendeeProfile).setup().get();
        waitFor(() -> ((android.support.v7.widget.RecyclerView) setMeeting.findViewById(R.id.recycleSelectDate)).getAdapter() != null);
        layout(setMeeting.getWindow().getDecorView());
        print("SetMeetingActivity", setMeeting.getWindow().getDecorView());
    }

    private static void print(String screen, View root) {
        System.out.println("=== " + screen + " shows:");
        print(root, "");
    }

    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            String shown = textView.getText().length() > 0 ? textView.getText().toString() : textView.getHint() != null ? "[" + textView.getHint() + "]" : "";
            if (!shown.isEmpty()) {
                System.out.println(indent + shown + (view.isEnabled() ? "" : "  (disabled)"));
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), view instanceof TextView ? indent : indent + " ");
            }
        }
    }
}
