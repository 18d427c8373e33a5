/*
 * Starts the radio screen and checks that its WebView has JavaScript enabled and was last asked to
 * load the radio page.
 */
package com.fenvatec.thwimbe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OnlineRadioTest {

    @Test
    public void loadsTheRadioPageWithJavaScript() {
        OnlineRadio radio = Robolectric.buildActivity(OnlineRadio.class).setup().get();
        WebView page = radio.findViewById(R.id.webView);
        assertTrue(page.getSettings().getJavaScriptEnabled());
        // The shadow records the requested address; no page content is checked.
        assertEquals("http://radio.example/sda/radio_streaming.php", shadowOf(page).getLastLoadedUrl());
    }
}
