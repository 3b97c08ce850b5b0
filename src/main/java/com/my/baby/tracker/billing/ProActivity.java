/*
 * Shows the upgrade screen and drives BillingViewModel from it: the upgrade button starts a
 * purchase for the current SKU id, the restore link runs recoverPurchases, and close returns
 * RESULT_CANCELED. Loaded product details fill in the button's price and enable it, error states
 * open a reused dialog, and any billing result finishes with RESULT_OK.
 */
package com.my.baby.tracker.billing;

import android.os.Bundle;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.android.billingclient.api.SkuDetails;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.my.baby.tracker.R;

import java.util.List;

public class ProActivity extends AppCompatActivity {

    private BillingViewModel billingViewModel;

    private Button upgradeButton;
    private String skuString;

    private ErrorDialogFragment mAlertDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_billing_pro_first);

        findViewById(R.id.close_button).setOnClickListener(view -> {
            setResult(RESULT_CANCELED);
            finish();
        });

        upgradeButton = findViewById(R.id.upgrade_button);
        // The lambdas read billingViewModel when clicked, so it may be assigned further down;
        // clicks can't arrive before onCreate returns.
        upgradeButton.setOnClickListener(
                view -> billingViewModel.launchBillingFlow(this, skuString));

        findViewById(R.id.pro_restore).setOnClickListener(
                restore -> billingViewModel.recoverPurchases());

        billingViewModel = new ViewModelProvider(this).get(BillingViewModel.class);
        billingViewModel.getSkuDetailsList().observe(this, this::updateSkuDetails);
        billingViewModel.getBillingState().observe(this, billingState -> {
            if (!billingState.isValid()) {
                // One dialog is kept and its message updated; show is skipped while it is already
                // added, since a fragment can't be added twice.
                if (mAlertDialog == null) {
                    mAlertDialog = new ErrorDialogFragment();
                }
                mAlertDialog.setErrorMessage(billingState.getErrorMsg());
                if (!mAlertDialog.isAdded()) {
                    mAlertDialog.show(getSupportFragmentManager(), "billing_error_dialog_fragment");
                }
            }
        });

        billingViewModel.getBillingResult().observe(this, aBoolean -> {
            setResult(RESULT_OK);
            finish();
        });
    }

    private void updateSkuDetails(@NonNull List<SkuDetails> list) {
        // Reads the same Remote Config key BillingViewModel queried; the button is set up only if
        // the returned details contain that id.
        skuString = FirebaseRemoteConfig.getInstance().getString("iap_price");
        for (SkuDetails details : list) {
            if (details.getSku().equals(skuString)) {
                upgradeButton.setText(details.getPrice());
                upgradeButton.setEnabled(true);
            }
        }
    }
}
