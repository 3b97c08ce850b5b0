// Stand-in for the Play Billing Library 3.x PurchaseHistoryRecord; the app only counts them.
package com.android.billingclient.api;

public class PurchaseHistoryRecord {
    PurchaseHistoryRecord() {
    }
}
