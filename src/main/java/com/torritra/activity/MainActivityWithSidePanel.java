package com.torritra.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;

import com.torritra.R;
import com.torritra.fragment.InteractiveMapFragment;
import com.torritra.fragment.feed.UserSpecificWebLinkFragment;

/**
 * The app's start: a side panel in a drawer and the section its launching intent names (extras
 * section, title, app_setting_id): "user_docs" for the user's document page, else the venue map,
 * which camefrom and interactive_map_location_id may open at an exhibitor's or a session's
 * location.
 */
public class MainActivityWithSidePanel extends AppCompatActivity {

    public static DrawerLayout drawer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_with_side_panel);
        drawer = findViewById(R.id.drawer_layout);
        Toolbar toolbar = findViewById(R.id.toolbar_main);
        setSupportActionBar(toolbar);

        if (savedInstanceState == null) {
            String title = extra("title");
            Fragment section;
            if (extra("section").equals("user_docs")) {
                section = UserSpecificWebLinkFragment.newInstance(title, extra("app_setting_id"));
            } else {
                String camefrom = extra("camefrom").isEmpty() ? "MainActivityWithSidePanel" : extra("camefrom");
                section = InteractiveMapFragment.newInstance(title, camefrom, 0, 0, extra("interactive_map_location_id"));
            }
            getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, section).commit();
        }
    }

    private String extra(String key) {
        String value = getIntent().getStringExtra(key);
        return value != null ? value : "";
    }
}
