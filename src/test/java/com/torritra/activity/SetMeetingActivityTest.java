package com.torritra.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TableRow;
import android.widget.TextView;

import com.torritra.R;
import com.torritra.StandInTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SetMeetingActivityTest extends StandInTestSupport {

    private SetMeetingActivity open(String targetId, String firstname) throws Exception {
        Intent intent = new Intent(Intent.ACTION_VIEW).setClassName("com.torritra", SetMeetingActivity.class.getName())
                .putExtra("targetId", targetId).putExtra("name", firstname + " Rivera").putExtra("firstname", firstname);
        SetMeetingActivity activity = Robolectric.buildActivity(SetMeetingActivity.class, intent).setup().get();
        RecyclerView dates = activity.findViewById(R.id.recycleSelectDate);
        waitFor(() -> dates.getAdapter() != null || activity.findViewById(R.id.linearEmpty).getVisibility() == View.VISIBLE);
        layout(activity.getWindow().getDecorView());
        return activity;
    }

    @Test
    public void showsTheFormFromTheStandIn() throws Exception {
        SetMeetingActivity activity = open("2", "Sam");
        RecyclerView dates = activity.findViewById(R.id.recycleSelectDate);
        assertEquals(7, dates.getAdapter().getItemCount());
        assertEquals("June '40", ((TextView) activity.findViewById(R.id.tvMonthInfo)).getText().toString());
        dates.getChildAt(0).performClick();
        TableRow hours = activity.findViewById(R.id.rowHour);
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < hours.getChildCount(); i++) {
            shown.append(((TextView) hours.getChildAt(i)).getText()).append(' ');
        }
        assertEquals("9 10 11 12 13 14 15 16 17 18 19 20 21 22 ", shown.toString());
    }
}
