// Stand-in for the Play Billing Library 3.x Purchase (single-product form with getSku()).
package com.android.billingclient.api;

import java.util.List;

public class Purchase {

    public @interface PurchaseState {
        int PURCHASED = 1;
        int PENDING = 2;
    }

    private final String mSku;
    private final String mToken;
    private boolean mAcknowledged;

    Purchase(String sku, String token) {
        mSku = sku;
        mToken = token;
    }

    /**
     * Always PURCHASED here, where the library's Purchase can also report PENDING.
     */
    public int getPurchaseState() {
        return PurchaseState.PURCHASED;
    }

    public String getSku() {
        return mSku;
    }

    public String getPurchaseToken() {
        return mToken;
    }

    public boolean isAcknowledged() {
        return mAcknowledged;
    }

    void acknowledge() {
        mAcknowledged = true;
    }

    public static class PurchasesResult {
        private final List<Purchase> mPurchases;

        PurchasesResult(List<Purchase> purchases) {
            mPurchases = purchases;
        }

        public List<Purchase> getPurchasesList() {
            return mPurchases;
        }
    }
}
