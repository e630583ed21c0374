/*
 * Checks the secondary screens on their own under Robolectric: settings, feedback and the policy
 * viewer. Each test builds an activity directly, clicks views by id, and inspects what the shadows
 * recorded: started intents, finishing state, toasts, the WebView's last URL and the StartAppAd
 * log lines. The number extra links two of these screens: settings sends 0 for Privacy and 1 for
 * Terms, and the viewer picks its page from that value.
 */
package com.dorsafen.convenientshoppinglist.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.dorsafen.convenientshoppinglist.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    @Test
    public void settingsShowsTheInstalledVersionAndBackClosesIt() {
        Activity settings = Robolectric.setupActivity(SettingsActivity.class);
        // The label must show the version the package reports, 1.0 in this build.
        assertEquals("1.0", ((TextView) settings.findViewById(R.id.version)).getText().toString());
        settings.findViewById(R.id.back).performClick();
        assertTrue(settings.isFinishing());
    }

    @Test
    public void settingsOpensFeedbackPrivacyAndTerms() {
        Activity settings = Robolectric.setupActivity(SettingsActivity.class);
        settings.findViewById(R.id.feedback).performClick();
        // Each click starts one intent, and getNextStartedActivity removes them in order, so each
        // check reads the intent from the click just before it.
        assertEquals(FeedBackActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        settings.findViewById(R.id.Privacy).performClick();
        // Privacy is checked only by its extra, 0; Terms is checked by both its target class and
        // its extra, 1.
        assertEquals(0, shadowOf(settings).getNextStartedActivity().getIntExtra("number", -1));
        settings.findViewById(R.id.Terms).performClick();
        Intent terms = shadowOf(settings).getNextStartedActivity();
        assertEquals(PrivacyPolicyServiceTermsActivity.class.getName(), terms.getComponent().getClassName());
        assertEquals(1, terms.getIntExtra("number", -1));
    }

    @Test
    public void feedbackIsTakenOnlyWithText() {
        Activity feedback = Robolectric.setupActivity(FeedBackActivity.class);
        EditText text = feedback.findViewById(R.id.feedback_edit);
        text.setText("  ");
        // Two spaces count as empty, so the submit is refused with a toast and the screen stays
        // open.
        feedback.findViewById(R.id.feedback_submit).performClick();
        assertEquals("Please input your feedback before submission", toast());
        assertFalse(feedback.isFinishing());
        text.setText("More colours");
        feedback.findViewById(R.id.feedback_submit).performClick();
        // Text that is not blank closes the screen and is confirmed with a toast.
        assertTrue(feedback.isFinishing());
        assertEquals("We have received your feedback", toast());
    }

    @Test
    public void feedbackBackClosesIt() {
        Activity feedback = Robolectric.setupActivity(FeedBackActivity.class);
        feedback.findViewById(R.id.back).performClick();
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void policyScreenLoadsThePolicyForZeroOrNoNumberAndTheTermsOtherwise() {
        assertEquals("https://docs.example/privacy-policy", loaded(new Intent().putExtra("number", 0)));
        // With no number extra at all, the viewer loads the same page it loads for 0.
        assertEquals("https://docs.example/privacy-policy", loaded(new Intent()));
        assertEquals("https://docs.example/terms-of-use", loaded(new Intent().putExtra("number", 1)));
    }

    @Test
    public void closingEachSecondaryScreenRunsTheAdHook() {
        // Finishing each screen runs the ad hook. The whole log is compared, so the check fixes
        // both the order of the calls and their count, one per screen.
        Robolectric.setupActivity(SettingsActivity.class).finish();
        Robolectric.setupActivity(FeedBackActivity.class).finish();
        Robolectric.setupActivity(PrivacyPolicyServiceTermsActivity.class).finish();
        StringBuilder asked = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("StartAppAd")) asked.append(item.msg).append('\n');
        assertEquals("onBackPressed from SettingsActivity\nonBackPressed from FeedBackActivity\n"
                + "onBackPressed from PrivacyPolicyServiceTermsActivity\n", asked.toString());
    }

    /** The text of the last toast; ToastUtils shows it in a view of its own. */
    private static String toast() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(android.R.id.message)).getText().toString();
    }

    private static String loaded(Intent intent) {
        WebView web = Robolectric.buildActivity(PrivacyPolicyServiceTermsActivity.class, intent).setup().get()
                .findViewById(R.id.web);
        // Setting a WebViewClient makes the WebView load followed links itself instead of handing
        // them to another app.
        assertNotNull(shadowOf(web).getWebViewClient());
        // This is the URL from the last loadUrl call, read from the shadow without any network
        // access.
        return shadowOf(web).getLastLoadedUrl();
    }
}
