/*
 * Shows an event map image fetched from the get_interactive_map API as three stacked ImageViews
 * and makes its locations touchable. getMapList sets the map name and loads the image into
 * backImage, then drawSecondImageCanvas loads the same image into topImage and
 * thirdImageFromLocation. It then draws every location outline on topImage, registers clickable
 * areas that open a bottom sheet for the touched location and, in exhibitor or schedule location
 * mode, draws the requested location alone on the third layer and pulses it. Other screens reach
 * the instance through static interface fields set in onCreateView and cleared in onDestroy;
 * sendSelectedMapData and reloadMapWithId clear the layers and call getMapList again.
 */
package com.torritra.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.torritra.R;
import com.torritra.activity.ChangeMapActivity;
import com.torritra.activity.ChangeMapActivity.SendSelectedMapToInteractiveMap;
import com.torritra.activity.MainActivityWithSidePanel;
import com.torritra.api.AllApiCalls;
import com.torritra.api.ApiCallResponse;
import com.torritra.clickableareasimage.DrawCanvasWithOnTouch;
import com.torritra.helper.DownloadTask;
import com.torritra.helper.GeneralHelper;
import com.torritra.helper.InteractiveMapBottomSheetFragment;
import com.torritra.helper.InternetReachability;
import com.torritra.helper.LoaderDialog;
import com.torritra.helper.Utility;
import com.torritra.helper.ZoomLayoutViewInteractiveMap;
import com.torritra.interfaces.InteractiveMapHideShowInterface;
import com.torritra.interfaces.ReloadInteractiveMap;
import com.torritra.interfaces.VenuMapLoad;
import com.torritra.models.BodyParameterClass;
import com.torritra.reponsemodels.MainResponse;
import com.torritra.reponsemodels.Map;
import com.torritra.reponsemodels.MapLocation;

import htk.lib.areasimage.ClickableArea;
import htk.lib.areasimage.ClickableAreasImage;
import htk.lib.areasimage.OnClickableAreaClickedListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements the four callback interfaces so the static fields below can hold this instance and
 * callers elsewhere can switch maps, reload, or trigger the layer flashes.
 */
public class InteractiveMapFragment extends Fragment implements ChangeMapActivity.SendSelectedMapToInteractiveMap, VenuMapLoad, InteractiveMapHideShowInterface, ReloadInteractiveMap {
    private Activity activity;

    private Context context;
    private ZoomLayoutViewInteractiveMap ivZoomVIew;
    private ImageView imgEmpty, ivSideBar, ivMapIcon;
    private LinearLayout lin_no_search_result_found;

    private GeneralHelper generalHelper;
    private VenuMapLoad venuMapLoad;
    private AllApiCalls allApiCalls;
    private LoaderDialog loaderDialog;

    private TextView tvMapName, tvChangeMap;
    private Typeface typefaceRegular;
    /**
     * List handed to ChangeMapActivity. Filled only on the initial load (empty map_id and null
     * map), and only when the response has more than one map, so with a single map it stays empty
     * and Change Map stays hidden.
     */
    private List<Map> maps = new ArrayList<>();
    /**
     * Set to "" in initializeView before the first request, which marks that request as the
     * initial load.
     */
    private String map_id;
    /**
     * Defaults of "" keep the equalsIgnoreCase checks on these fields from meeting null when an
     * argument is missing.
     */
    private String title = "", camefrom = "", interactive_map_location_id = "";
    private ArrayList<Map> mapArrayList = new ArrayList<>();
    /**
     * Locations of the map now shown. Cleared at the start of every successful response and
     * refilled from it, then read by drawSecondImageCanvas and getClickableAreas.
     */
    private ArrayList<MapLocation> mapLocations = new ArrayList<>();
    private boolean fromRefresh = false, clickedOnce = false;
    /**
     * Replaced by a new instance on each area touch unless the current sheet is still showing.
     */
    private InteractiveMapBottomSheetFragment interactiveMapBottomSheetFragment;

    /**
     * backImage holds the plain map, topImage the outlines of all locations plus the touch areas,
     * and thirdImageFromLocation only the selected location's outline.
     */
    private ImageView topImage, backImage;
    private ImageView thirdImageFromLocation;
    /**
     * Created in onCreateView on the main thread; runs locationPulseRunnable and is the handler
     * whose callbacks are removed to stop the pulse.
     */
    private Handler customHandler;
    private Toolbar toolbar;
    private TextView toolbar_title;
    /**
     * Either "Top" or "Third"; passed to interactiveMapHideShow to choose which layer flashes.
     */
    private String showAnimationFor = "Top";
    private DownloadTask downloadTask;
    private FrameLayout frameMap;
    /**
     * The first draws every location on topImage, the second only the matched location on
     * thirdImageFromLocation.
     */
    DrawCanvasWithOnTouch drawCanvasWithOnTouch, drawCanvasForSelectedLocation;

    /**
     * Set to this instance in onCreateView and set to null in onDestroy. When several instances
     * exist, the one created last is the one these fields point to.
     */
    public static SendSelectedMapToInteractiveMap sendSelectedMapToInteractiveMap;
    public static InteractiveMapHideShowInterface interactiveMapHideShowInterface;
    public static ReloadInteractiveMap reloadInteractiveMap;

    /**
     * Packs the arguments into a Bundle; onCreateView reads back only title, camefrom and
     * interactive_map_location_id.
     */
    public static InteractiveMapFragment newInstance(String title, String camefrom, int type_id, int source_id, String interactive_map_location_id) {
        InteractiveMapFragment interactiveMapFragment = new InteractiveMapFragment();

        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("camefrom", camefrom);
        args.putString("interactive_map_location_id", interactive_map_location_id);
        args.putInt("section_type_id", type_id);
        args.putInt("section_id", source_id);
        interactiveMapFragment.setArguments(args);
        return interactiveMapFragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_interactivemap, container, false);

        context = getContext();
        activity = getActivity();
        // Publishes this instance through the static fields so the zoom tap, the pulse and map
        // changes from other screens call back into it.
        sendSelectedMapToInteractiveMap = this;
        interactiveMapHideShowInterface = this;
        reloadInteractiveMap = this;
        venuMapLoad = this;

        // Arguments are read before initializeView because it puts title on the toolbar and passes
        // camefrom to the first getMapList call.
        Bundle bundle = getArguments();
        if (bundle != null) {
            if (bundle.get("title") != null) {
                title = bundle.getString("title", "");
            }
            if (bundle.get("camefrom") != null) {
                camefrom = bundle.getString("camefrom", "");
            }
            if (bundle.get("interactive_map_location_id") != null) {
                interactive_map_location_id = bundle.getString("interactive_map_location_id", "");
            }
        }

        // initializeView creates generalHelper, which the toolbar colouring on the next lines
        // needs, and starts the first map request.
        initializeView(view);
        customHandler = new Handler();
        // EVENT_COLOR is stored as a colour string; Color.parseColor throws
        // IllegalArgumentException if it cannot parse it.
        toolbar.setBackgroundColor(Color.parseColor(generalHelper.loadPreferences(Utility.EVENT_COLOR)));

        generalHelper.printLog("came_from_screen", camefrom);
        // Expects the host to be MainActivityWithSidePanel when camefrom says so and an
        // AppCompatActivity otherwise; the casts throw ClassCastException on any other host.
        if (camefrom.equalsIgnoreCase("MainActivityWithSidePanel")) {
            ((MainActivityWithSidePanel) activity).getSupportActionBar().hide();
            ((MainActivityWithSidePanel) activity).setSupportActionBar(toolbar);
            ((MainActivityWithSidePanel) activity).getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor(generalHelper.loadPreferences(Utility.EVENT_COLOR))));
            ((MainActivityWithSidePanel) activity).getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            ((MainActivityWithSidePanel) activity).getSupportActionBar().setTitle(title);

            // Side-panel host: the hamburger toggles the shared left drawer instead of navigating
            // back.
            toolbar.setNavigationIcon(R.drawable.ic_hamburger);
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (MainActivityWithSidePanel.drawer.isDrawerOpen(Gravity.LEFT)) {
                        MainActivityWithSidePanel.drawer.closeDrawer(Gravity.LEFT);
                    } else {
                        MainActivityWithSidePanel.drawer.openDrawer(Gravity.LEFT);
                    }
                }
            });
        } else {
            generalHelper.printLog("came_from_screen", camefrom);
            ((AppCompatActivity) activity).getSupportActionBar().hide();
            ((AppCompatActivity) activity).setSupportActionBar(toolbar);
            ((AppCompatActivity) activity).getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor(generalHelper.loadPreferences(Utility.EVENT_COLOR))));
            ((AppCompatActivity) activity).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            ((AppCompatActivity) activity).getSupportActionBar().setDisplayShowHomeEnabled(true);
            ((AppCompatActivity) activity).getSupportActionBar().setTitle(title);

            // Replaces the hamburger icon and drawer listener that initializeView set, so on other
            // hosts the toolbar button finishes the activity.
            toolbar.setNavigationIcon(R.drawable.ic_arrow_back);
            toolbar_title.setText(title);
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    activity.finish();
                }
            });
        }

        // From Lollipop on, the status bar takes the event colour, and LAYOUT_FULLSCREEN with
        // LAYOUT_STABLE lets the layout extend behind it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(Color.parseColor(generalHelper.loadPreferences(Utility.EVENT_COLOR)));
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
        // A first sheet instance so showLocationBottomSheetDialog never sees null; a touch on a
        // location replaces it with one built for that location.
        interactiveMapBottomSheetFragment = new InteractiveMapBottomSheetFragment();

        // A tap on the zoom view stops the pulse, then flashes the top layer 500 ms later.
        ivZoomVIew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removing the pending post ends the self-reposting pulse loop. In location mode
                // it resumes on its own: tap at 0 ms, top flash at 500, hide() at 900 posts the
                // pulse again, next highlight at 1400.
                if (customHandler != null && locationPulseRunnable != null) {
                    customHandler.removeCallbacks(locationPulseRunnable);
                }

                // A separate Handler, so removing callbacks from customHandler does not cancel
                // this delayed flash. The static interface is null after onDestroy, so a late run
                // does nothing.
                new Handler().postDelayed(
                        new Runnable() {
                            public void run() {
                                showAnimationFor = "Top";
                                if (interactiveMapHideShowInterface != null) {
                                    interactiveMapHideShowInterface.interactiveMapHideShow(showAnimationFor);
                                }
                            }
                        }, 500);
            }
        });

        return view;
    }

    /**
     * Looks up and styles the views, sets up the Change Map button, and sends the first map
     * request.
     */
    public void initializeView(View view) {
        allApiCalls = AllApiCalls.singleInstance(context);
        generalHelper = new GeneralHelper(activity);
        typefaceRegular = generalHelper.fontTypeFace(Utility.REGULAR_FONT);
        // Not cancelable, so the user cannot close it while a request or image load is pending;
        // the callbacks in getMapList and drawSecondImageCanvas dismiss it.
        loaderDialog = new LoaderDialog(context, false);
        loaderDialog.setCancelable(false);
        ivZoomVIew = view.findViewById(R.id.ivZoomVIew);
        lin_no_search_result_found = view.findViewById(R.id.lin_no_search_result_found);
        imgEmpty = view.findViewById(R.id.imgEmpty);

        topImage = view.findViewById(R.id.topImage);
        thirdImageFromLocation = view.findViewById(R.id.thirdImageFromLocation);
        backImage = view.findViewById(R.id.backImage);
        frameMap = view.findViewById(R.id.frameMap);
        toolbar = view.findViewById(R.id.toolbar);
        toolbar_title = view.findViewById(R.id.toolbar_title);

        ivSideBar = view.findViewById(R.id.ivSideBar);
        ivSideBar.setVisibility(View.GONE);
        // Parsed once here and used to tint the map icon.
        int color = Color.parseColor(generalHelper.loadPreferences(Utility.EVENT_COLOR));
        tvMapName = view.findViewById(R.id.tvMapName);
        tvChangeMap = view.findViewById(R.id.tvChangeMap);

        tvMapName.setTypeface(typefaceRegular);
        tvChangeMap.setTypeface(typefaceRegular);

        ivMapIcon = view.findViewById(R.id.ivMapIcon);
        ivMapIcon.setColorFilter(color);

        toolbar_title.setText(title);
        toolbar_title.setTypeface(typefaceRegular);

        // Set for every host; onCreateView keeps it for the side-panel host and replaces it with a
        // back arrow otherwise.
        toolbar.setNavigationIcon(R.drawable.ic_hamburger);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MainActivityWithSidePanel.drawer.isDrawerOpen(Gravity.LEFT)) {
                    MainActivityWithSidePanel.drawer.closeDrawer(Gravity.LEFT);
                } else {
                    MainActivityWithSidePanel.drawer.openDrawer(Gravity.LEFT);
                }
            }
        });

        // An empty id with a null map selects the initial-load branch in getMapList: the first map
        // in the response is shown and maps is filled.
        map_id = "";
        getMapList(map_id, null, camefrom);

        // Opens ChangeMapActivity with the map list and the name now shown; sendSelectedMapData,
        // reachable through the static sendSelectedMapToInteractiveMap, takes a chosen map.
        tvChangeMap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, ChangeMapActivity.class);
                // The cast succeeds because maps is created as an ArrayList.
                intent.putExtra("maps", (Serializable) maps);
                intent.putExtra("selected_map", tvMapName.getText().toString().trim());
                startActivity(intent);
            }
        });
    }

    /**
     * Requests map data and takes one of three branches. An empty id with a null map shows the
     * response's first map. A non-empty id with a map shows that map's image. Anything else hides
     * the name and Change Map. The two image branches load into backImage and chain into
     * drawSecondImageCanvas.
     */
    private void getMapList(String map_id, Map map, String camefrom) {
        // Hides the empty-state panel before each attempt; it becomes visible again only on an API
        // error or with no connection.
        imgEmpty.setImageResource(R.drawable.internet);
        lin_no_search_result_found.setVisibility(View.GONE);
        if (InternetReachability.hasConnection(context)) {
            BodyParameterClass bodyParameterClass = new BodyParameterClass(generalHelper);

            // In location mode the request asks by location id with type LOCATION; otherwise it
            // asks by map_id with type MAP. The camefrom parameter shadows the field, so
            // reloadMapWithId's "refresh" always gives MAP.
            if (camefrom.equalsIgnoreCase("exhibitor_location") || camefrom.equalsIgnoreCase("schedule_location")) {
                bodyParameterClass.map_id = interactive_map_location_id;
                bodyParameterClass.type = "LOCATION";
            } else {
                bodyParameterClass.map_id = map_id;
                bodyParameterClass.type = "MAP";
            }

            // Shown before the call; the null-data return, the fallback branch, onError and the
            // Glide callbacks dismiss it.
            loaderDialog.show();
            allApiCalls.mainResonseApiCall(activity, "get_interactive_map", bodyParameterClass, new ApiCallResponse() {
                @Override
                public void onSuccess(MainResponse response) {
                    // Cleared before the null check so locations from the previous map never
                    // survive a new response, even an empty one.
                    if (mapLocations != null) {
                        mapLocations.clear();
                    }
                    if (response == null || response.getData() == null) {
                        if (loaderDialog != null) {
                            loaderDialog.dismiss();
                        }
                        return;
                    }

                    // Only the initial load replaces maps; later loads keep the list from the
                    // first response.
                    if (map_id.equals("") && map == null) {
                        maps.clear();
                        if (response.getData().getMap() != null && response.getData().getMap().size() > 1) {
                            maps.addAll(response.getData().getMap());
                        }
                    }

                    // Change Map needs at least two maps and a mode other than location. For
                    // example, three maps with camefrom "MainActivityWithSidePanel" show it; the
                    // same three with "exhibitor_location" hide it.
                    if (maps != null && maps.size() > 1) {
                        if (camefrom.equalsIgnoreCase("exhibitor_location") || camefrom.equalsIgnoreCase("schedule_location")) {
                            tvChangeMap.setVisibility(View.GONE);
                        } else {
                            tvChangeMap.setVisibility(View.VISIBLE);
                        }
                    } else {
                        tvChangeMap.setVisibility(View.GONE);
                    }

                    // The initial branch also needs a non-empty map list whose first entry has a
                    // non-empty image name.
                    if (map_id.isEmpty() && map == null && response.getData().getMap() != null
                            && !response.getData().getMap().isEmpty()
                            && response.getData().getMap().get(0).getMapImg() != null && !response.getData().getMap().get(0).getMapImg().isEmpty()) {
                        // Link is map_image_url, then the organizer id, "/" and the image file
                        // name.
                        String mapLink = activity.getString(R.string.map_image_url) + generalHelper.loadPreferences(Utility.ORGANIZER_ID) + "/" + response.getData().getMap().get(0).getMapImg();
                        tvMapName.setText(response.getData().getMap().get(0).getName());
                        System.out.println("Something with map link - " + mapLink);
                        if (response.getData().getMapLocation() != null) {
                            mapLocations.addAll(response.getData().getMapLocation());
                        }

                        // submit() loads without a view target; the listener puts the drawable on
                        // the layers itself. Returning false leaves Glide's own handling in place.
                        Glide.with(InteractiveMapFragment.this.activity)
                                .load(mapLink)
                                .listener(new RequestListener<Drawable>() {
                                    @Override
                                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                        System.out.println("Something with glide exception - " + e.toString());
                                        if (loaderDialog != null) {
                                            loaderDialog.dismiss();
                                        }
                                        return false;
                                    }

                                    @Override
                                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                        if (mapLocations != null) {
                                            // The back layer gets the plain map. Top and third are
                                            // cleared so the old outlines are gone until
                                            // drawSecondImageCanvas repaints them.
                                            backImage.setImageDrawable(resource);
                                            topImage.setImageDrawable(null);
                                            topImage.setImageBitmap(null);
                                            thirdImageFromLocation.setImageDrawable(null);
                                            thirdImageFromLocation.setImageBitmap(null);
                                            // Loads the same link a second time for the top and
                                            // third layers.
                                            drawSecondImageCanvas(mapLink);
                                        }
                                        if (loaderDialog != null) {
                                            loaderDialog.dismiss();
                                        }
                                        return false;
                                    }
                                })
                                .submit();
                    } else if (!map_id.isEmpty() && map != null) {
                        String mapLink = activity.getString(R.string.map_image_url) + generalHelper.loadPreferences(Utility.ORGANIZER_ID) + "/" + map.getMapImg();
                        tvMapName.setText(map.getName());
                        System.out.println("Something with map link - " + mapLink);
                        if (response.getData().getMapLocation() != null) {
                            mapLocations.addAll(response.getData().getMapLocation());
                        }

                        // No Glide load is started for an activity that is finishing.
                        if (activity != null && !activity.isFinishing()) {
                            Glide.with(InteractiveMapFragment.this.activity)
                                    .load(mapLink)
                                    .listener(new RequestListener<Drawable>() {
                                        @Override
                                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                            System.out.println("Something with glide exception - " + e.toString());
                                            if (loaderDialog != null) {
                                                loaderDialog.dismiss();
                                            }
                                            return false;
                                        }

                                        @Override
                                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                            if (mapLocations != null) {
                                                backImage.setImageDrawable(resource);
                                                topImage.setImageDrawable(null);
                                                topImage.setImageBitmap(null);
                                                thirdImageFromLocation.setImageDrawable(null);
                                                thirdImageFromLocation.setImageBitmap(null);
                                                drawSecondImageCanvas(mapLink);
                                            }
                                            if (loaderDialog != null) {
                                                loaderDialog.dismiss();
                                            }
                                            return false;
                                        }
                                    })
                                    .submit();
                        }

                    } else {
                        tvMapName.setVisibility(View.GONE);
                        tvChangeMap.setVisibility(View.GONE);
                        if (loaderDialog != null) {
                            loaderDialog.dismiss();
                        }
                    }
                }

                @Override
                public void onError(String error) {
                    if (loaderDialog != null) {
                        loaderDialog.dismiss();
                    }
                    imgEmpty.setImageResource(R.drawable.internet);
                    lin_no_search_result_found.setVisibility(View.VISIBLE);
                }
            });
        } else {
            // No connection: the same panel is shown, no request is sent and the loader is never
            // shown.
            imgEmpty.setImageResource(R.drawable.internet);
            lin_no_search_result_found.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows the location sheet unless it is already showing and not being removed.
     */
    private void showLocationBottomSheetDialog() {
        if (interactiveMapBottomSheetFragment != null && interactiveMapBottomSheetFragment.getDialog() != null
                && interactiveMapBottomSheetFragment.getDialog().isShowing() && !interactiveMapBottomSheetFragment.isRemoving()) {
            //bottom sheet dialog fragment already showing
        } else {
            if (activity != null && !activity.isFinishing()) {
                // Uses the fragment manager this fragment belongs to, under the tag
                // "locationBottomSheetDialog".
                interactiveMapBottomSheetFragment.show(getFragmentManager(), "locationBottomSheetDialog");
            }
        }
    }

    /**
     * Turns each location with coordinates "x,y,x2,y2" in image pixels into a dp rectangle. For
     * example, "100,50,300,150" at 480 dpi (scale 3) gives left 33, top 17, width 67 and height 33
     * after rounding.
     */
    private List<ClickableArea> getClickableAreas(ArrayList<MapLocation> mapLocations) {
        List<ClickableArea> clickableAreas = new ArrayList<>();

        for (int i = 0; i < mapLocations.size(); i++) {
            if (mapLocations.get(i).getCoordinates() != null && !mapLocations.get(i).getCoordinates().isEmpty()) {
                // Coordinates must hold at least four comma-separated integers with no spaces;
                // values after the fourth are ignored.
                String[] coordinatePoints = mapLocations.get(i).getCoordinates().split(",");
                int x = Integer.valueOf(coordinatePoints[0]), y = Integer.valueOf(coordinatePoints[1]),
                        x2 = Integer.valueOf(coordinatePoints[2]), y2 = Integer.valueOf(coordinatePoints[3]);

                String title = "";
                if (mapLocations.get(i).getAgendaIdArray() != null && !mapLocations.get(i).getAgendaIdArray().isEmpty()) {
                    title = mapLocations.get(i).getAgendaIdArray();
                }

                if (mapLocations.get(i).getExhibitorIdArray() != null && !mapLocations.get(i).getExhibitorIdArray().isEmpty()) {
                    title = title + "_" + mapLocations.get(i).getExhibitorIdArray();
                }

                // StateObj wraps the location so the touch callback can get it back.
                clickableAreas.add(new ClickableArea(
                        Math.round(convertPixelsToDp(activity, x)),
                        Math.round(convertPixelsToDp(activity, y)),
                        Math.round(convertPixelsToDp(activity, calculateWidth(x, x2))),
                        Math.round(convertPixelsToDp(activity, calculateHeight(y, y2))),
                        new StateObj(mapLocations.get(i))));
            }
        }

        return clickableAreas;
    }

    /**
     * Divides by the density scale densityDpi / 160. At 480 dpi the scale is 3.0, so 300 px gives
     * 100.
     */
    public float convertPixelsToDp(Activity context, float px) {
        float dpi = context.getResources().getDisplayMetrics().densityDpi;
        return px / (dpi / DisplayMetrics.DENSITY_DEFAULT);
    }

    /**
     * The absolute difference gives a positive size whichever corner comes first: x=300 and x2=100
     * give 200.
     */
    private int calculateWidth(int x, int x2) {
        return Math.abs(x2 - x);
    }

    private int calculateHeight(int y, int y2) {
        return Math.abs(y2 - y);
    }

    @Override
    public void sendSelectedMapData(Map map, String from, boolean isCathedRal) {
        if (map != null) {
            String map_id = "";
            if (map.getId() != null && !map.getId().equals("")) {
                map_id = map.getId();
            }
            backImage.setImageDrawable(null);
            topImage.setImageDrawable(null);
            topImage.setImageBitmap(null);
            thirdImageFromLocation.setImageDrawable(null);
            thirdImageFromLocation.setImageBitmap(null);

            backImage.invalidate();
            topImage.invalidate();
            thirdImageFromLocation.invalidate();
            ivZoomVIew.invalidate();

            getMapList(map_id, map, camefrom);
        }
    }

    /**
     * Second load of the map image. Once it is ready, it fills the top and third layers, draws all
     * outlines on top and attaches the touch areas. In location mode it also draws the location
     * matching interactive_map_location_id on the third layer and starts the pulse.
     */
    private void drawSecondImageCanvas(String mapLink) {
        if (activity != null && !activity.isFinishing()) {
            Glide.with(InteractiveMapFragment.this.activity)
                    .load(mapLink)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            System.out.println("Something with glide exception - " + e.toString());
                            if (loaderDialog != null) {
                                loaderDialog.dismiss();
                            }
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            if (mapLocations != null) {
                                topImage.setImageDrawable(resource);
                                thirdImageFromLocation.setImageDrawable(resource);
                                // Draws the outlines of every current location onto topImage.
                                drawCanvasWithOnTouch = new DrawCanvasWithOnTouch(activity, context, topImage, mapLocations);
                                drawCanvasWithOnTouch.drawCanvas();

                                // Touches on topImage are matched against the clickable areas and
                                // come back with the area's State; only StateObj states are
                                // handled.
                                ClickableAreasImage clickableAreasImage = new ClickableAreasImage(topImage, new OnClickableAreaClickedListener() {
                                    @Override
                                    public void onClickableAreaTouched(ClickableArea.State state, float x, float y, float x2, float y2) {
                                        if (state instanceof StateObj) {
                                            StateObj stateObj = (StateObj) state;
                                            MapLocation mapLocation = stateObj.getMapLocation();

                                            // An open sheet is kept, so the check in
                                            // showLocationBottomSheetDialog finds it.
                                            if (interactiveMapBottomSheetFragment.getDialog() == null || !interactiveMapBottomSheetFragment.getDialog().isShowing() || interactiveMapBottomSheetFragment.isRemoving()) {
                                                // The new sheet is built with the touched location;
                                                // a sheet that is still showing keeps the location
                                                // it was opened with.
                                                interactiveMapBottomSheetFragment = InteractiveMapBottomSheetFragment.newInstance("InteractiveMapFragment", mapLocation);
                                            }
                                            showLocationBottomSheetDialog();
                                        }
                                    }
                                });

                                clickableAreasImage.setEnableScalePicture(false);
                                // The areas come from the same mapLocations list that was just
                                // drawn, so outlines and touch targets match.
                                clickableAreasImage.setClickableAreas(getClickableAreas(mapLocations));

                                // The single-location highlight runs only when opened from an
                                // exhibitor or schedule location.
                                if (camefrom.equalsIgnoreCase("exhibitor_location") || camefrom.equalsIgnoreCase("schedule_location")) {
                                    if (mapLocations != null) {
                                        for (int i = 0; i < mapLocations.size(); i++) {
                                            // getId() must be non-null here. Only the first
                                            // matching location is highlighted.
                                            if (mapLocations.get(i).getId().equalsIgnoreCase(interactive_map_location_id)) {
                                                MapLocation mapLocation = mapLocations.get(i);
                                                ArrayList<MapLocation> selectedMaplocationArrayList = new ArrayList<>();
                                                selectedMaplocationArrayList.add(mapLocation);
                                                // The third layer draws just this one location, so
                                                // flashing that layer flashes only its outline.
                                                drawCanvasForSelectedLocation = new DrawCanvasWithOnTouch(activity, context, thirdImageFromLocation, selectedMaplocationArrayList);
                                                drawCanvasForSelectedLocation.drawCanvas();

                                                // Starts the pulse loop. locationPulseRunnable
                                                // reposts itself every 500 ms until removeCallbacks
                                                // stops it.
                                                customHandler.postDelayed(locationPulseRunnable, 500);
                                                break;
                                            }
                                        }
                                    }
                                }
                            }
                            if (loaderDialog != null) {
                                loaderDialog.dismiss();
                            }
                            return false;
                        }
                    })
                    .submit();
        }
    }

    /**
     * Fades a view from full to 0.3 alpha over 2 s and back over 2 s, restarting the set on each
     * end, so one cycle takes 4 s and it repeats while the view lives.
     */
    public static void setAlphaAnimation(final View view) {
        ObjectAnimator fadeOut = ObjectAnimator.ofFloat(view, "alpha", 1f, .3f);
        fadeOut.setDuration(2000);
        ObjectAnimator fadeIn = ObjectAnimator.ofFloat(view, "alpha", .3f, 1f);

        fadeIn.setDuration(2000);

        final AnimatorSet animationSet = new AnimatorSet();

        // after() orders the set so the fade-out runs first and the fade-in follows it.
        animationSet.play(fadeIn).after(fadeOut);

        animationSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                animationSet.start();
            }
        });
        animationSet.start();
    }

    /**
     * Inner class, so each instance also refers to the enclosing fragment; it carries the
     * MapLocation for the touch callback.
     */
    public class StateObj extends ClickableArea.State {
        private MapLocation mapLocation;

        public StateObj(MapLocation mapLocation) {
            this.mapLocation = mapLocation;
        }

        public MapLocation getMapLocation() {
            return mapLocation;
        }
    }

    /**
     * Runs 400 ms after show and hides the top layer at once; in location mode it then schedules
     * the pulse again 500 ms later.
     */
    private void hide(View v) {
        v.setAlpha(0);
        v.animate().alpha(0f).setDuration(200);
        if (camefrom.equalsIgnoreCase("exhibitor_location") || camefrom.equalsIgnoreCase("schedule_location")) {
            // Replaces a restart that an earlier flash left pending, so only one pulse loop runs.
            customHandler.removeCallbacks(locationPulseRunnable);
            customHandler.postDelayed(locationPulseRunnable, 500);
        }
    }

    /**
     * Makes the top layer fully opaque at once, then hides it after 400 ms.
     */
    private void show(View v, String from) {
        v.animate().alpha(1f).setDuration(200);
        v.setAlpha(1);

        new Handler().postDelayed(
                new Runnable() {
                    public void run() {
                        hide(v);
                    }
                }, 400);
    }

    /**
     * Same flash for the third layer, without restarting the pulse, because
     * locationPulseRunnable reposts itself. At one call every 500 ms, the highlight is visible for
     * about 400 ms and hidden for about 100 ms.
     */
    private void showLocationHighlight(View v) {
        v.animate().alpha(1f).setDuration(200);
        v.setAlpha(1);

        new Handler().postDelayed(
                new Runnable() {
                    public void run() {
                        hideLocationHighlight(v);
                    }
                }, 400);
    }

    /**
     * Hides the highlight layer at once; the next pulse run shows it again.
     */
    private void hideLocationHighlight(View v) {
        v.setAlpha(0);
        v.animate().alpha(0f).setDuration(200);
    }

    @Override
    public void interactiveMapHideShow(String from) {
        if (from.equalsIgnoreCase("Third")) {
            showLocationHighlight(thirdImageFromLocation);
        } else {
            show(topImage, from);
        }
    }

    @Override
    public void reloadMapWithId(String mapId, Map map) {
        if (interactiveMapBottomSheetFragment != null && interactiveMapBottomSheetFragment.getDialog() != null
                && interactiveMapBottomSheetFragment.getDialog().isShowing() && !interactiveMapBottomSheetFragment.isRemoving()) {
            interactiveMapBottomSheetFragment.dismiss();
        }
        backImage.setImageDrawable(null);
        topImage.setImageDrawable(null);
        topImage.setImageBitmap(null);
        thirdImageFromLocation.setImageDrawable(null);
        thirdImageFromLocation.setImageBitmap(null);

        backImage.invalidate();
        topImage.invalidate();
        thirdImageFromLocation.invalidate();
        ivZoomVIew.invalidate();
        fromRefresh = true;
        getMapList(mapId, map, "refresh");
    }

    /**
     * Each run flashes the third layer and posts itself again 500 ms later, so one start gives a
     * loop that only removeCallbacks on customHandler ends. The field is set when the instance is
     * built, before onCreateView.
     */
    private Runnable locationPulseRunnable = new Runnable() {
        public void run() {
            showAnimationFor = "Third";
            if (interactiveMapHideShowInterface != null) {
                interactiveMapHideShowInterface.interactiveMapHideShow(showAnimationFor);
            }

            // Reposting this same object, not a new Runnable, is what lets one removeCallbacks
            // call stop the loop.
            customHandler.postDelayed(this, 500);
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        reloadInteractiveMap = null;
        interactiveMapHideShowInterface = null;
        sendSelectedMapToInteractiveMap = null;
        if (customHandler != null && locationPulseRunnable != null) {
            customHandler.removeCallbacks(locationPulseRunnable);
        }
    }

    @Override
    public void venuMapPathWithName(String mapPath, String name) {

    }
}
