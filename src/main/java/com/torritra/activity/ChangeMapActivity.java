/*
 * Builds a single-choice list from the maps' names, kept in list order, so a row's position is
 * also the index of its Map in maps. A tap passes that Map to the static listener
 * InteractiveMapFragment holds, then closes the screen. The maps extra must be present for the
 * screen to open.
 */
package com.torritra.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.torritra.R;
import com.torritra.fragment.InteractiveMapFragment;
import com.torritra.reponsemodels.Map;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the maps passed in the extra "maps", with the one named by "selected_map" marked, and
 * hands the picked map to the interactive map.
 */
public class ChangeMapActivity extends AppCompatActivity {

    public interface SendSelectedMapToInteractiveMap {
        void sendSelectedMapData(Map map, String from, boolean isCathedRal);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_map);
        Toolbar toolbar = findViewById(R.id.toolbar_change_map);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Unchecked cast: the extra must hold a serializable List of Map, and names keeps the same
        // order so list positions line up.
        final List<Map> maps = (List<Map>) getIntent().getSerializableExtra("maps");
        String selectedMap = getIntent().getStringExtra("selected_map");
        List<String> names = new ArrayList<>();
        for (Map map : maps) {
            names.add(map.getName());
        }
        ListView listMaps = findViewById(R.id.listMaps);
        listMaps.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_single_choice, names));
        // Checks the row whose name equals selectedMap; with duplicate names the first match is
        // the one checked.
        listMaps.setItemChecked(names.indexOf(selectedMap), true);
        listMaps.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The listener is a static field that may be unset; then the pick is dropped but
                // the screen still closes.
                if (InteractiveMapFragment.sendSelectedMapToInteractiveMap != null) {
                    // The source tag and the false flag are fixed values for picks made on this
                    // screen.
                    InteractiveMapFragment.sendSelectedMapToInteractiveMap.sendSelectedMapData(maps.get(position), "ChangeMapActivity", false);
                }
                finish();
            }
        });
    }
}
