/*
 * Product ids that BillingViewModel accepts as granting pro status.
 */
package com.my.baby.tracker.billing;

public class SkuConstants {
    public final static String skuFirstPro = "pro_first";
    public final static String abSku1 = "pro_1";
    public final static String abSku2 = "pro_2";
}
