/*
 * Exercises WebLinkActivity. The first test launches it with URL, TITLE and HAS_TITLE extras, then
 * drives the JavaScript bridge registered as AndroidWebView. Bridge commands are strings, a name
 * optionally followed by a comma and a JSON payload. For each command the test checks which
 * activity starts, what the WebView loads, and whether the page finishes. The second test hands
 * the WebChromeClient a hand-made PermissionRequest. It checks that no answer is given until a
 * dialog button is clicked, and that cancel denies while confirm grants. The page URL comes from
 * the inherited test server.
 */
package com.belrero.shandonggst.module.web;

import android.content.Intent;
import android.net.Uri;
import android.webkit.PermissionRequest;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.TextView;

import com.belrero.shandonggst.AppTestBase;
import com.belrero.shandonggst.R;
import com.belrero.shandonggst.core.util.js.JSInterface;
import com.belrero.shandonggst.module.login.activity.LoginActivity;
import com.belrero.shandonggst.module.main.activity.MainActivity;
import com.belrero.shandonggst.module.web.activity.WebLinkActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class WebLinkTest extends AppTestBase {

    /** A page opens with its title; the H5 bridge's commands open what they name. */
    @Test
    public void pageOpensWithTitleAndBridgeCommandsNavigate() {
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), WebLinkActivity.class)
                .putExtra(WebLinkActivity.URL, server.url() + "/h5/index.html")
                .putExtra(WebLinkActivity.TITLE, "车友互动")
                .putExtra(WebLinkActivity.HAS_TITLE, true);
        // setup() runs through resume, so the title is set and the page load requested before the
        // asserts.
        WebLinkActivity a = Robolectric.buildActivity(WebLinkActivity.class, intent).setup().get();
        WebView webView = a.findViewById(R.id.webView);
        assertEquals("车友互动", ((TextView) a.findViewById(R.id.tv_title)).getText().toString());
        // ShadowWebView only records loadUrl calls; nothing is rendered, so this checks the
        // requested URL.
        assertEquals(server.url() + "/h5/index.html", shadowOf(webView).getLastLoadedUrl());

        // The object the activity handed to addJavascriptInterface under this name; the cast fails
        // if it is not a JSInterface.
        JSInterface bridge = (JSInterface) shadowOf(webView).getJavascriptInterface("AndroidWebView");
        // The payload asks for a titled page with refreshShow on; the test expects that to arrive
        // as HAS_BTN_ICON on the started intent.
        bridge.showInfoFromJs("navigateTo,{\"url\":\"https://h5.example/a\",\"navigationBarTitle\":\"详情\","
                + "\"navigationBar\":true,\"refreshShow\":true}");
        // getNextStartedActivity removes the intent it returns, so each later call sees only the
        // next command's start.
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(WebLinkActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("https://h5.example/a", next.getStringExtra(WebLinkActivity.URL));
        assertEquals("详情", next.getStringExtra(WebLinkActivity.TITLE));
        assertTrue(next.getBooleanExtra(WebLinkActivity.HAS_BTN_ICON, false));

        bridge.showInfoFromJs("login");
        assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        bridge.showInfoFromJs("navigateToMain");
        assertEquals(MainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        bridge.showInfoFromJs("makePhoneCall,5550100");
        // The number travels as a tel: URI in the intent data.
        assertEquals("tel:5550100", shadowOf(a).getNextStartedActivity().getData().toString());

        // Granted first, so the handler takes the allowed path, which answers the page by loading
        // a javascript: URL.
        shadowOf(a.getApplication()).grantPermissions(android.Manifest.permission.RECORD_AUDIO);
        bridge.showInfoFromJs("handleAudioAuth");
        assertEquals("javascript:handleAudioAuthSuccess()", shadowOf(webView).getLastLoadedUrl());

        // Checked beforehand so the later assertion proves navigateBack is what finished the page.
        assertFalse(a.isFinishing());
        bridge.showInfoFromJs("navigateBack");
        assertTrue(a.isFinishing());

        // navigateToFinish opens the next page in place of this one
        WebLinkActivity b = Robolectric.buildActivity(WebLinkActivity.class, intent).setup().get();
        ((JSInterface) shadowOf((WebView) b.findViewById(R.id.webView)).getJavascriptInterface("AndroidWebView"))
                .showInfoFromJs("navigateToFinish,{\"url\":\"https://h5.example/b\"}");
        // A fresh activity is used because the first one is already finishing; here the payload
        // carries only a url.
        assertEquals("https://h5.example/b", shadowOf(b).getNextStartedActivity().getStringExtra(WebLinkActivity.URL));
        // Finishing as well as starting is what sets navigateToFinish apart from navigateTo.
        assertTrue(b.isFinishing());
    }

    /** A page asking for the camera or microphone gets it only when the user allows it. */
    @Test
    public void aPageGetsTheCameraOnlyWhenTheUserAllows() {
        // No title extras, so the activity runs with its defaults.
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), WebLinkActivity.class)
                .putExtra(WebLinkActivity.URL, server.url() + "/h5/index.html");
        WebLinkActivity a = Robolectric.buildActivity(WebLinkActivity.class, intent).setup().get();
        // The client the activity installed on its WebView.
        WebChromeClient client = shadowOf((WebView) a.findViewById(R.id.webView)).getWebChromeClient();
        List<String> answers = new ArrayList<>();
        // Records each answer in order, so the final list shows which dialog button produced which
        // answer.
        PermissionRequest request = new PermissionRequest() {
            public Uri getOrigin() { return Uri.parse("https://h5.example"); }
            public String[] getResources() { return new String[]{RESOURCE_VIDEO_CAPTURE}; }
            public void grant(String[] resources) { answers.add("grant"); }
            public void deny() { answers.add("deny"); }
        };
        client.onPermissionRequest(request);
        // Nothing answered yet: the request waits on the dialog.
        assertTrue(answers.isEmpty());
        // getLatestDialog is the most recently shown dialog; cancel should deny.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel).performClick();
        // A second request opens a new dialog, which this time is confirmed.
        client.onPermissionRequest(request);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        // Exactly one answer per request, deny then grant; any extra or duplicate call changes the
        // list.
        assertEquals(Arrays.asList("deny", "grant"), answers);
    }
}
