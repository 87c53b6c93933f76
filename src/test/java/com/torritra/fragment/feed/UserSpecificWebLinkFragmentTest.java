package com.torritra.fragment.feed;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.support.v4.view.GravityCompat;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.torritra.R;
import com.torritra.StandInTestSupport;
import com.torritra.activity.MainActivityWithSidePanel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UserSpecificWebLinkFragmentTest extends StandInTestSupport {

    private static final String VIEWER = "http://drive.google.com/viewerng/viewer?embedded=true&url=";

    private static MainActivityWithSidePanel openDocument(String appSettingId) throws Exception {
        Intent intent = new Intent(Intent.ACTION_MAIN).setClassName("com.torritra", MainActivityWithSidePanel.class.getName())
                .putExtra("section", "user_docs").putExtra("title", "My documents").putExtra("app_setting_id", appSettingId);
        ShadowToast.reset();
        MainActivityWithSidePanel activity = Robolectric.buildActivity(MainActivityWithSidePanel.class, intent).setup().get();
        WebView webView = activity.findViewById(R.id.webView);
        View emptyState = activity.findViewById(R.id.lin_no_search_result_found);
        waitFor(() -> shadowOf(webView).getLastLoadedUrl() != null || ShadowToast.getTextOfLatestToast() != null
                || emptyState.getVisibility() == View.VISIBLE);
        return activity;
    }

    private static String loadedUrl(MainActivityWithSidePanel activity) {
        return shadowOf((WebView) activity.findViewById(R.id.webView)).getLastLoadedUrl();
    }

    @Test
    public void aViewerTypeLoadsThroughTheViewerAndTheLoaderClosesWhenThePageHasLoaded() throws Exception {
        MainActivityWithSidePanel activity = openDocument("21");
        assertEquals(VIEWER + "https%3A%2F%2Fexample.org%2Ftorritra%2Fbadge.pdf", loadedUrl(activity));
        assertEquals(View.GONE, activity.findViewById(R.id.lin_no_search_result_found).getVisibility());
        assertEquals("My documents", ((TextView) activity.findViewById(R.id.toolbar_title)).getText().toString());
        assertEquals(Color.parseColor(EVENT_COLOR), ((ColorDrawable) activity.findViewById(R.id.toolbar_about).getBackground()).getColor());

        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        WebView webView = activity.findViewById(R.id.webView);
        shadowOf(webView).getWebViewClient().onPageFinished(webView, loadedUrl(activity));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void typesFourAndFiveLoadTheLinkZoomedOutToThePageWidth() throws Exception {
        MainActivityWithSidePanel activity = openDocument("22");
        WebView webView = activity.findViewById(R.id.webView);
        assertEquals("https://example.org/torritra/floor-plan.html", loadedUrl(activity));
        assertTrue(webView.getSettings().getUseWideViewPort());
        assertTrue(webView.getSettings().getLoadWithOverviewMode());
    }

    @Test
    public void typesSixAndSevenLoadTheLinkItself() throws Exception {
        MainActivityWithSidePanel activity = openDocument("23");
        assertEquals("https://example.org/torritra/welcome.html", loadedUrl(activity));
        assertFalse(((WebView) activity.findViewById(R.id.webView)).getSettings().getUseWideViewPort());
    }

    @Test
    public void noDocumentShowsTheEmptyStateAndTheServersMessage() throws Exception {
        MainActivityWithSidePanel activity = openDocument("24");
        assertEquals("No document has been shared with you here yet.", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.lin_no_search_result_found).getVisibility());
        assertEquals(R.drawable.no_custom_weblink, shadowOf(((ImageView) activity.findViewById(R.id.imgEmpty)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void aLinkOfNoKnownTypeShowsTheEmptyStateWithoutALoader() throws Exception {
        MainActivityWithSidePanel activity = openDocument("25");
        assertNull(loadedUrl(activity));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.lin_no_search_result_found).getVisibility());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aPageThatFailsToLoadShowsTheEmptyState() throws Exception {
        MainActivityWithSidePanel activity = openDocument("23");
        WebView webView = activity.findViewById(R.id.webView);
        WebViewClient client = shadowOf(webView).getWebViewClient();
        client.onReceivedError(webView, new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse("https://example.org/torritra/welcome.html"); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return null; }
        }, new WebResourceError() {
            public int getErrorCode() { return WebViewClient.ERROR_HOST_LOOKUP; }
            public CharSequence getDescription() { return "net::ERR_NAME_NOT_RESOLVED"; }
        });
        assertEquals(View.VISIBLE, activity.findViewById(R.id.lin_no_search_result_found).getVisibility());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void theSideBarIconOpensTheDrawer() throws Exception {
        MainActivityWithSidePanel activity = openDocument("23");
        activity.findViewById(R.id.ivSideBar).performClick();
        drawFramesUntil(activity, () -> MainActivityWithSidePanel.drawer.isDrawerOpen(GravityCompat.START));
        assertTrue(MainActivityWithSidePanel.drawer.isDrawerOpen(GravityCompat.START));
    }
}
