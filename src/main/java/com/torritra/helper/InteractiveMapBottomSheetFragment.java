/*
 * newInstance stores the caller's tag and the location in the arguments Bundle so both survive
 * re-creation. onCreateView reads the location back from there and shows its name.
 */
package com.torritra.helper;

import android.os.Bundle;
import android.support.design.widget.BottomSheetDialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torritra.R;
import com.torritra.reponsemodels.MapLocation;

/**
 * The sheet that shows a tapped map location.
 */
public class InteractiveMapBottomSheetFragment extends BottomSheetDialogFragment {

    /**
     * Use this rather than the constructor: the system re-creates fragments through the
     * no-argument constructor, and only the arguments Bundle is restored.
     */
    public static InteractiveMapBottomSheetFragment newInstance(String from, MapLocation mapLocation) {
        InteractiveMapBottomSheetFragment fragment = new InteractiveMapBottomSheetFragment();
        Bundle args = new Bundle();
        args.putString("from", from);
        args.putSerializable("map_location", mapLocation);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bottom_sheet_interactive_map, container, false);
        // Missing arguments or a missing location leave the name view as the layout defines it,
        // instead of failing.
        MapLocation mapLocation = getArguments() != null ? (MapLocation) getArguments().getSerializable("map_location") : null;
        if (mapLocation != null) {
            ((TextView) view.findViewById(R.id.tvLocationName)).setText(mapLocation.getName());
        }
        return view;
    }
}
