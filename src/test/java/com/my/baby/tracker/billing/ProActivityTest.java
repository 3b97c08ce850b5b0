/*
 * Robolectric tests of ProActivity's upgrade, restore and close buttons against a BillingClient
 * that a test can prime with a purchase through recordPurchaseForTest. Each test starts from a
 * registered child, builds ProActivity and waits for its work. Pro state is read from the user
 * repository's LiveData through value(), and the billing error dialog is found by its fragment
 * tag.
 */
package com.my.baby.tracker.billing;

import static com.my.baby.tracker.DatabaseTestSupport.idle;
import static com.my.baby.tracker.DatabaseTestSupport.value;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.android.billingclient.api.BillingClient;
import com.my.baby.tracker.CurrentChild;
import com.my.baby.tracker.R;
import com.my.baby.tracker.RegisteredStart;
import com.my.baby.tracker.database.activities.Activity.ActivityType;
import com.my.baby.tracker.database.activities.ActivityRepository;
import com.my.baby.tracker.database.activities.Diaper;
import com.my.baby.tracker.database.user.UserRepository;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class ProActivityTest {

    private Application mApp;
    private ActivityController<ProActivity> mPro;

    @Before
    public void setUp() throws Exception {
        // RegisteredStart resets the database and runs MainActivity first, so ProActivity opens
        // over a registered child as it would in the app.
        RegisteredStart.start();
        mApp = RuntimeEnvironment.getApplication();
        mPro = Robolectric.buildActivity(ProActivity.class).setup();
        idle();
    }

    @After
    public void tearDown() {
        // Clears the recorded purchase after every test, so a purchase primed in one test cannot
        // reach the next.
        BillingClient.recordPurchaseForTest(null);
    }

    private boolean isPro() throws Exception {
        // value() adds an observer that stays for the rest of the test; observing is what makes
        // the query run and deliver a value.
        return value(UserRepository.getInstance(mApp).isPro());
    }

    private ErrorDialogFragment errorDialog() {
        // Returns null when no billing error dialog has been added.
        return (ErrorDialogFragment) mPro.get().getSupportFragmentManager()
                .findFragmentByTag("billing_error_dialog_fragment");
    }

    @Test
    public void upgradeShowsThePriceAndACancelledFlowLeavesTheUserNonPro() throws Exception {
        Button upgrade = mPro.get().findViewById(R.id.upgrade_button);
        assertTrue(upgrade.isEnabled());
        // The button shows the price text itself, and the test expects it in exactly this format.
        assertEquals("€ 3,99", upgrade.getText().toString());

        // With no purchase recorded, the flow ends without one: the user stays non-pro, the screen
        // stays open and no error is shown.
        upgrade.performClick();
        idle();

        assertFalse(isPro());
        assertFalse(mPro.get().isFinishing());
        assertNull(errorDialog());
    }

    @Test
    public void restoreWithoutAPurchaseShowsTheError() throws Exception {
        // A restore with nothing recorded must show the not-found error rather than fail silently.
        mPro.get().findViewById(R.id.pro_restore).performClick();
        idle();

        assertFalse(isPro());
        TextView message = errorDialog().getDialog().findViewById(android.R.id.message);
        assertEquals(mApp.getString(R.string.error_purchase_not_found), message.getText().toString());

        // turned, the screen shows the error once, with its text
        mPro.recreate();
        idle();
        List<Fragment> dialogs = mPro.get().getSupportFragmentManager().getFragments();
        assertEquals(1, dialogs.size());
        message = errorDialog().getDialog().findViewById(android.R.id.message);
        assertEquals(mApp.getString(R.string.error_purchase_not_found), message.getText().toString());
    }

    @Test
    public void closeReturnsCanceled() {
        mPro.get().findViewById(R.id.close_button).performClick();

        assertTrue(mPro.get().isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(mPro.get()).getResultCode());
    }

    @Test
    public void aPurchaseThenUpgradeMakesTheUserProAndOpensTheWholeTimeline() throws Exception {
        int child = CurrentChild.getInstance(mApp).getCurrentChildID();
        Date tenDaysAgo = new Date(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(10));
        ActivityRepository activities = ActivityRepository.getInstance(mApp);
        activities.insert(new com.my.baby.tracker.database.activities.Activity(child, tenDaysAgo, tenDaysAgo,
                null, ActivityType.Diaper, new Diaper(Diaper.DiaperType.Wet)));
        idle();
        // The ten-day-old entry is stored, but the child's list is empty while the user is non-pro
        // and holds the entry after the upgrade, so that list depends on pro state.
        assertTrue(value(activities.getAllActivities(child)).isEmpty());

        // Priming skuFirstPro lets the upgrade flow complete with that purchase.
        BillingClient.recordPurchaseForTest(SkuConstants.skuFirstPro);
        mPro.get().findViewById(R.id.upgrade_button).performClick();
        idle();

        assertTrue(isPro());
        assertTrue(mPro.get().isFinishing());
        // A successful upgrade finishes the screen with RESULT_OK for the caller.
        assertEquals(Activity.RESULT_OK, shadowOf(mPro.get()).getResultCode());
        assertEquals(1, value(activities.getAllActivities(child)).size());
    }

    @Test
    public void aPurchaseThenRestoreMakesTheUserPro() throws Exception {
        // Restore finds the primed purchase, makes the user pro and returns RESULT_OK, the same
        // outcome as a completed upgrade.
        BillingClient.recordPurchaseForTest(SkuConstants.skuFirstPro);
        mPro.get().findViewById(R.id.pro_restore).performClick();
        idle();

        assertTrue(isPro());
        assertEquals(Activity.RESULT_OK, shadowOf(mPro.get()).getResultCode());
    }
}
