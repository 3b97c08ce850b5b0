package com.my.baby.tracker.billing;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.android.billingclient.api.BillingClient;
import com.my.baby.tracker.DatabaseTestSupport;
import com.my.baby.tracker.R;
import com.my.baby.tracker.database.user.UserRepository;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Makes the user pro the one way the app allows: the test records a purchase in the billing
 * stand-in, then taps Upgrade on the app's own pro screen.
 */
public final class ProPurchase {

    private ProPurchase() {
    }

    /** Opens the pro screen from the given activity and buys pro there. */
    public static void buy(Activity from) throws Exception {
        BillingClient.recordPurchaseForTest(SkuConstants.skuFirstPro);
        try {
            ActivityController<ProActivity> pro = Robolectric.buildActivity(ProActivity.class,
                    new Intent(from, ProActivity.class)).setup();
            DatabaseTestSupport.idle();
            pro.get().findViewById(R.id.upgrade_button).performClick();
            DatabaseTestSupport.idle();
            assertTrue(pro.get().isFinishing());
            pro.pause().stop().destroy();
        } finally {
            BillingClient.recordPurchaseForTest(null);
        }
        assertTrue(DatabaseTestSupport.value(UserRepository.getInstance(RuntimeEnvironment.getApplication()).isPro()));
    }
}
