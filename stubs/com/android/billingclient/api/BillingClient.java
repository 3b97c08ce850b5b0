// Stand-in for the Play Billing Library 3.x BillingClient (com.android.billingclient:billing).
// The billing service can't be had here: this client answers unpaid. It connects, reports each
// requested product with a price, and every billing flow ends with the user cancelling; purchase
// history and purchases are empty. Only a test may record a purchase (recordPurchaseForTest).
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BillingClient {

    public @interface SkuType {
        String INAPP = "inapp";
    }

    public @interface BillingResponseCode {
        int FEATURE_NOT_SUPPORTED = -2;
        int SERVICE_DISCONNECTED = -1;
        int OK = 0;
        int USER_CANCELED = 1;
        int SERVICE_UNAVAILABLE = 2;
        int ITEM_UNAVAILABLE = 4;
        int DEVELOPER_ERROR = 5;
        int ITEM_ALREADY_OWNED = 7;
    }

    /** The price the stand-in store quotes for every product it reports. */
    private static final String PRICE = "€ 3,99";

    private static Purchase sTestPurchase;

    private final PurchasesUpdatedListener mListener;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private boolean mReady;

    private BillingClient(PurchasesUpdatedListener listener) {
        mListener = listener;
    }

    /**
     * For tests only: records that the user has paid for {@code sku}, as the store would after a
     * completed payment. From then on a billing flow for that product and the purchase queries
     * report this purchase, purchased and not yet acknowledged. Pass null to forget it. Nothing in
     * the app calls this.
     */
    public static void recordPurchaseForTest(String sku) {
        sTestPurchase = sku == null ? null : new Purchase(sku, "token-" + sku);
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public boolean isReady() {
        return mReady;
    }

    public void startConnection(BillingClientStateListener listener) {
        mReady = true;
        mHandler.post(() -> listener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK)));
    }

    public void endConnection() {
        mReady = false;
    }

    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener listener) {
        List<SkuDetails> details = new ArrayList<>();
        for (String sku : params.getSkusList()) {
            if (sku != null && !sku.isEmpty()) {
                details.add(new SkuDetails(sku, PRICE));
            }
        }
        mHandler.post(() -> listener.onSkuDetailsResponse(new BillingResult(BillingResponseCode.OK), details));
    }

    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        Purchase purchase = sTestPurchase;
        if (purchase != null && purchase.getSku().equals(params.getSkuDetails().getSku())) {
            mHandler.post(() -> mListener.onPurchasesUpdated(
                    new BillingResult(BillingResponseCode.OK), Collections.singletonList(purchase)));
        } else {
            mHandler.post(() -> mListener.onPurchasesUpdated(
                    new BillingResult(BillingResponseCode.USER_CANCELED), null));
        }
        return new BillingResult(BillingResponseCode.OK);
    }

    public void queryPurchaseHistoryAsync(String skuType, PurchaseHistoryResponseListener listener) {
        List<PurchaseHistoryRecord> records = new ArrayList<>();
        if (sTestPurchase != null) {
            records.add(new PurchaseHistoryRecord());
        }
        mHandler.post(() -> listener.onPurchaseHistoryResponse(new BillingResult(BillingResponseCode.OK), records));
    }

    public Purchase.PurchasesResult queryPurchases(String skuType) {
        List<Purchase> purchases = new ArrayList<>();
        if (sTestPurchase != null) {
            purchases.add(sTestPurchase);
        }
        return new Purchase.PurchasesResult(purchases);
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener) {
        Purchase purchase = sTestPurchase;
        int code = BillingResponseCode.DEVELOPER_ERROR;
        if (purchase != null && purchase.getPurchaseToken().equals(params.getPurchaseToken())) {
            purchase.acknowledge();
            code = BillingResponseCode.OK;
        }
        BillingResult result = new BillingResult(code);
        mHandler.post(() -> listener.onAcknowledgePurchaseResponse(result));
    }

    public static final class Builder {
        private PurchasesUpdatedListener mListener;

        private Builder() {
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            mListener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            return new BillingClient(mListener);
        }
    }
}
