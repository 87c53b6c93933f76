/*
 * Fetches a per-user web link and its type from the "get_user_docs" API and shows it in a WebView
 * inside a toolbar screen, or an empty-state image when there is nothing to show. onCreateView
 * starts the request and then wires the views, and the response callback reads the url and type
 * into fields and picks how to load the link. Types 1, 2 and 3 go through the Drive viewer, 4 and
 * 5 load zoomed to fit, and 6 and 7 load as they are. After a load starts, listener() attaches a
 * WebViewClient that closes the page loader or shows the empty state. onDetach blanks the WebView.
 */
package com.torritra.fragment.feed;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.torritra.R;
import com.torritra.activity.MainActivityWithSidePanel;
import com.torritra.api.AllApiCalls;
import com.torritra.api.ApiCallResponse;
import com.torritra.helper.GeneralHelper;
import com.torritra.helper.InternetReachability;
import com.torritra.helper.LoaderDialog;
import com.torritra.helper.Utility;
import com.torritra.models.BodyParameterClass;
import com.torritra.reponsemodels.MainResponse;

public class UserSpecificWebLinkFragment extends Fragment
{

    /**
     * Shown as the toolbar text. It is read from the "title" argument, and a missing key gives "".
     */
    private String title = "";
    private Activity activity;
    private WebView webview;
    private ProgressBar progressBar;
    /**
     * Page loader, separate from the request loader made in onCreateView. It is created in
     * initialization, shown by listener() while a page loads, and closed by the WebViewClient.
     */
    private LoaderDialog loaderDialog;
    private GeneralHelper generalHelper;
    private View view;
    private LinearLayout lin_no_search_result_found;
    private ImageView imgEmpty;
    private Toolbar toolbar;
    private TextView toolbar_title;
    private ImageView ivSideBar;
    /**
     * Sent as the app_setting_id body parameter of get_user_docs.
     */
    private String app_setting_id = "";
    /**
     * Chooses how link is loaded. It is -1 when the response has no usable type or the request
     * failed.
     */
    private int typeOfWebLink = -1;
    /**
     * Url from the last response. An empty value means nothing is loaded and the empty state is
     * shown.
     */
    private String link = "";


    private AllApiCalls allApiCalls;


    /**
     * Stores both values as fragment arguments under the keys that onCreateView reads back, so the
     * fragment should be created here for getArguments() to be non-null.
     */
    public static UserSpecificWebLinkFragment newInstance(String title, String app_setting_id)
    {
        UserSpecificWebLinkFragment userSpecificWebLinkFragment = new UserSpecificWebLinkFragment();
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("app_setting_id",app_setting_id);
        userSpecificWebLinkFragment.setArguments(args);
        return userSpecificWebLinkFragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // The host must be MainActivityWithSidePanel, because the cast on the next line hides its
        // support action bar and the side-bar button opens that class's static drawer.
        activity = getActivity();
        view = inflater.inflate(R.layout.activity_web, container, false);
        generalHelper = new GeneralHelper(activity);
        ((MainActivityWithSidePanel) activity).getSupportActionBar().hide();

        Bundle bundle = getArguments();
        title = bundle.getString("title", "");
        app_setting_id = bundle.getString("app_setting_id","");
        allApiCalls = AllApiCalls.singleInstance(activity);

        // Covers the network request. getUserDocumentAPI closes it in onSuccess or onError, or at
        // once when there is no connection.
        LoaderDialog requestLoaderDialog = new LoaderDialog(activity, false);
        requestLoaderDialog.show();

        // The request starts before initialization runs. The response callback uses imgEmpty,
        // lin_no_search_result_found and ivSideBar, which initialization assigns, so they must be
        // set by the time a response is delivered.
        getUserDocumentAPI(view,requestLoaderDialog);


        initialization(view);


        return view;
    }

    private void initialization(View view)
    {
        toolbar = view.findViewById(R.id.toolbar_about);
        lin_no_search_result_found = view.findViewById(R.id.lin_no_search_result_found);
        // The event colour is a stored preference string. Color.parseColor throws
        // IllegalArgumentException if that string is not a colour it can parse.
        toolbar.setBackgroundColor(Color.parseColor(generalHelper.loadPreferences(Utility.EVENT_COLOR)));
        toolbar_title = toolbar.findViewById(R.id.toolbar_title);
        loaderDialog = new LoaderDialog(activity, false);
        progressBar = view.findViewById(R.id.progressBar);
        // SRC_IN tints the spinner drawable with the event colour and keeps its shape.
        progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor(generalHelper.loadPreferences(Utility.EVENT_COLOR)), PorterDuff.Mode.SRC_IN);
        ivSideBar = toolbar.findViewById(R.id.ivSideBar);
        imgEmpty = view.findViewById(R.id.imgEmpty);


        // The button shows at once, but its click listener is attached only after a non-null
        // response arrives.
        ivSideBar.setVisibility(View.VISIBLE);
        toolbar_title.setText(title);

    }

    /**
     * Runs only after getUserDocumentAPI has found webview and started a load. It checks the
     * connection again. When online, it hides the empty state, shows the page loader and attaches
     * the WebViewClient. When offline, it shows the internet image instead.
     */
    private void listener()
    {
        if (InternetReachability.hasConnection(activity))
        {
            if (!activity.isFinishing())
            {

                imgEmpty.setImageResource(R.drawable.no_custom_weblink);
                lin_no_search_result_found.setVisibility(View.GONE);
                // Activity.isDestroyed exists only from API 17, so older devices check isFinishing
                // alone before showing the dialog.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
                {
                    if (loaderDialog != null && activity != null && !activity.isFinishing() && !activity.isDestroyed())
                    {
                        loaderDialog.show();
                    }
                }
                else
                {
                    if (loaderDialog != null && activity != null && !activity.isFinishing())
                    {
                        loaderDialog.show();
                    }
                }
                // The client is set after loadUrl was already called. Its callbacks close the page
                // loader that was just shown.
                webview.setWebViewClient(new WebViewClient()
                {

                    @Override
                    public void onPageStarted(WebView view, String url, Bitmap favicon)
                    {
                        super.onPageStarted(view, url, favicon);
                    }

                    @Override
                    public void onPageFinished(WebView view, String url)
                    {
                        super.onPageFinished(view, url);
                        try
                        {
                                // Any exception from dismiss is printed and swallowed, so a closed
                                // screen does not end the callback.
                                loaderDialog.dismiss();
                        }
                        catch (Exception e)
                        {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error)

                    {
                        super.onReceivedError(view, request, error);
                        // A failed image or script leaves the page that did load on screen.
                        if (!request.isForMainFrame())
                        {
                            return;
                        }
                        // A failed main page replaces the WebView content with the no-link image
                        // and closes the loader if it is still up.
                        imgEmpty.setImageResource(R.drawable.no_custom_weblink);
                        lin_no_search_result_found.setVisibility(View.VISIBLE);
                        try
                        {
                            if (loaderDialog.isShowing())
                            {
                                loaderDialog.dismiss();
                            }
                        }
                        catch (Exception e)
                        {
                            e.printStackTrace();
                        }

                    }
                });
            }
        }
        else
        {
            // Offline case: the page loader is closed if it was shown, and the internet image
            // marks why nothing loaded.
            try
            {
                if (loaderDialog.isShowing())
                {
                    loaderDialog.dismiss();
                }
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
            imgEmpty.setImageResource(R.drawable.internet);
            lin_no_search_result_found.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Posts app_setting_id to get_user_docs. On success it stores the url and numeric type, resets
     * the WebView and loads the link by type. view is the inflated layout, where the WebView is
     * found.
     */
    private void getUserDocumentAPI(View view, LoaderDialog requestLoaderDialog)
    {

        if(InternetReachability.hasConnection(activity))
        {
            final BodyParameterClass bodyParameterClass = new BodyParameterClass(generalHelper);
            bodyParameterClass.app_setting_id = app_setting_id;
            allApiCalls.mainResonseApiCall(activity, "get_user_docs", bodyParameterClass, new ApiCallResponse()
            {
                @Override
                public void onSuccess(MainResponse response)
                {
                    // Closed first, so the guarded dismiss further down usually finds it already
                    // hidden.
                    requestLoaderDialog.dismiss();

                    if (response != null)
                    {
                        if (response.getStatus() == 200)
                        {
                            // A null url becomes "", so the isEmpty checks below decide between
                            // loading and the empty state.
                            if (response.getData().getUrl()!=null)
                            {
                                link = response.getData().getUrl();
                            }
                            else
                            {
                                link = "";
                            }

                            // A null or empty type becomes -1. It matches no type below, so a
                            // non-empty link then shows the empty state.
                            if (response.getData().getCustom_weblink_type_id() !=null && !response.getData().getCustom_weblink_type_id().equals(""))
                            {
                                // Only null and "" are screened out. A value like "abc" makes
                                // parseInt throw NumberFormatException.
                                typeOfWebLink = Integer.parseInt(response.getData().getCustom_weblink_type_id());
                            }
                            else
                            {
                                typeOfWebLink = -1;
                            }

                        }
                        else
                        {
                            // Any status other than 200 clears values from an earlier response, so
                            // nothing stale is loaded.
                            link = "";
                            typeOfWebLink = -1;
                            lin_no_search_result_found.setVisibility(View.VISIBLE);
                            if (response.getMessage() != null && !response.getMessage().equals(""))
                            {
                                // The first child of the activity's content view is used as the
                                // parent for the toast message.
                                ViewGroup viewGroup = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
                                generalHelper.showToastMessage(viewGroup, response.getMessage().trim());
                            }
                        }

                        if(link.isEmpty())
                        {
                            try
                            {
                                if (requestLoaderDialog.isShowing())
                                {
                                    requestLoaderDialog.dismiss();
                                }
                            }
                            catch (Exception e)
                            {
                                e.printStackTrace();
                            }

                            imgEmpty.setImageResource(R.drawable.no_custom_weblink);
                            lin_no_search_result_found.setVisibility(View.VISIBLE);
                        }
                        else
                        {
                            lin_no_search_result_found.setVisibility(View.GONE);
                        }

                        ivSideBar.setOnClickListener(new View.OnClickListener()
                        {
                            @Override
                            public void onClick(View view)
                            {
                                MainActivityWithSidePanel.drawer.openDrawer(Gravity.LEFT);
                            }
                        });

                        // Settings are applied again on every response. Clearing the cache and
                        // turning caching off makes each load fetch the link afresh.
                        webview = view.findViewById(R.id.webView);
                        webview.getSettings().setJavaScriptEnabled(true);

                        webview.clearCache(true);
                        webview.clearHistory();
                        webview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);

                        if(!link.isEmpty())
                        {

                            // Types 1, 2 and 3 are opened through the Google Drive viewer, the rest directly
                            if(typeOfWebLink == 1)
                            {
                                webview.loadUrl("http://drive.google.com/viewerng/viewer?embedded=true&url="+Uri.encode(link));
                            }
                            else if(typeOfWebLink == 7)
                            {
                                // Type 7 loads the link as it is, with default zoom settings.
                                webview.loadUrl(link);
                            }
                            else if(typeOfWebLink == 3)
                            {
                                webview.loadUrl("http://drive.google.com/viewerng/viewer?embedded=true&url="+Uri.encode(link));
                            }
                            else if(typeOfWebLink == 2)
                            {
                                webview.loadUrl("http://drive.google.com/viewerng/viewer?embedded=true&url="+Uri.encode(link));
                            }
                            else if(typeOfWebLink == 4)
                            {
                                // An initial scale of 1 percent, with a wide viewport and overview
                                // mode, opens the page zoomed out to its full width. Zoom controls
                                // let the user enlarge it. These settings are applied after
                                // loadUrl.
                                webview.loadUrl(link);
                                webview.setInitialScale(1);
                                webview.getSettings().setUseWideViewPort(true);
                                webview.getSettings().setLoadWithOverviewMode(true);
                                webview.getSettings().setBuiltInZoomControls(true);
                                webview.getSettings().setSupportZoom(true);
                            }
                            else if(typeOfWebLink == 5)
                            {
                                webview.loadUrl(link);
                                webview.setInitialScale(1);
                                webview.getSettings().setUseWideViewPort(true);
                                webview.getSettings().setLoadWithOverviewMode(true);
                                webview.getSettings().setBuiltInZoomControls(true);
                                webview.getSettings().setSupportZoom(true);
                            }
                            else if(typeOfWebLink == 6)
                            {
                                // Type 6 loads the link as it is, like type 7.
                                webview.loadUrl(link);
                            }
                            else
                            {
                                // No page loads, so there is no loader for onPageFinished to close.
                                imgEmpty.setImageResource(R.drawable.no_custom_weblink);
                                lin_no_search_result_found.setVisibility(View.VISIBLE);
                                return;
                            }

                            // Reached only when one of types 1 to 7 started a load, so the page
                            // loader and client are attached just for real loads.
                            listener();

                        }
                        else
                        {
                            // An empty link shows the no-link image. The request loader was
                            // already closed above.
                            imgEmpty.setImageResource(R.drawable.no_custom_weblink);
                            lin_no_search_result_found.setVisibility(View.VISIBLE);
                        }

                    }

                }

                @Override
                public void onError(String errorMessage)
                {
                    // On failure, link and type are reset and the empty container is shown. The
                    // image is left as it is, and errorMessage is not displayed.
                    requestLoaderDialog.dismiss();
                    link ="";
                    typeOfWebLink = -1;
                    lin_no_search_result_found.setVisibility(View.VISIBLE);
                }
            });
        }
        // Without a connection nothing is requested, so the dialog shown in onCreateView closes
        // here.
        else if (requestLoaderDialog.isShowing())
        {
            requestLoaderDialog.dismiss();
        }

    }

    @Override
    public void onDetach()
    {
        super.onDetach();
        if (webview != null) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
                webview.clearView();
            } else {
                webview.loadUrl("about:blank");
            }
        }
    }
}
