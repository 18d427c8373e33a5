/*
 * Drives the about screen under Robolectric and checks its texts and its share, corrections and
 * back controls. It also checks how the permission callback reacts to each request code and grant
 * result. Started intents are read back from the activity's shadow, one per launch, in the order
 * they were started.
 */
package com.fenvatec.thwimbe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {
    private AboutActivity about;

    @Before
    public void setUp() {
        about = Robolectric.buildActivity(AboutActivity.class).setup().get();
    }

    /**
     * Share and corrections both launch through a chooser, so the helper first checks that the
     * outer intent is a chooser and then unwraps the intent it carries in EXTRA_INTENT. Each call
     * uses up one started intent, so it must follow exactly one click.
     */
    private Intent chosen() {
        Intent chooser = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    @Test
    public void showsThePitchSharesTheStoreLinkAndAsksForCorrections() {
        assertEquals("About App", ((TextView) about.findViewById(R.id.titleTextView)).getText().toString());
        assertTrue(((TextView) about.findViewById(R.id.pitch)).getText().toString().startsWith("A Lhukonzo hymn book"));

        about.findViewById(R.id.share).performClick();
        Intent share = chosen();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.fenvatec.thwimbe",
                share.getStringExtra(Intent.EXTRA_TEXT));

        about.findViewById(R.id.corrections).performClick();
        Intent mail = chosen();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        // Only the scheme is checked, not the recipient.
        assertEquals("mailto", mail.getData().getScheme());

        about.findViewById(R.id.backArrow).performClick();
        assertTrue(about.isFinishing());
    }

    @Test
    public void permissionResultDialsTheEncodedCodeOrToasts() {
        String[] call = {Manifest.permission.CALL_PHONE};
        about.onRequestPermissionsResult(100, call, new int[]{PackageManager.PERMISSION_GRANTED});
        Intent dial = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, dial.getAction());
        // Compared exactly as written against the data string the activity builds.
        assertEquals("tel:*284*28*00*null*null%23", dial.getDataString());

        // Request code 7 differs from the 100 used above, so even a grant must start nothing. A
        // denial for 100 also starts nothing and shows a toast instead.
        about.onRequestPermissionsResult(7, call, new int[]{PackageManager.PERMISSION_GRANTED});
        assertNull("other request codes are ignored", shadowOf(about).getNextStartedActivity());
        about.onRequestPermissionsResult(100, call, new int[]{PackageManager.PERMISSION_DENIED});
        assertNull(shadowOf(about).getNextStartedActivity());
        assertEquals("Please allow SDA Yimba", ShadowToast.getTextOfLatestToast());
    }
}
