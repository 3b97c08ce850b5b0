/*
 * Inflates a small native-ad template into this FrameLayout. setNativeAd wires each template view
 * to the matching NativeAdView asset slot, fills it from the ad and hides the sections the ad
 * lacks. Only then does it pass the ad to NativeAdView, after every asset view is registered and
 * filled.
 */
package com.my.baby.tracker.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.my.baby.tracker.databinding.AdsSmallTemplateViewBinding;

/**
 * Native-ad template: a placeholder (dummy_ad) while loading, then the ad's headline, rating or
 * store, body, icon and call to action registered with the NativeAdView.
 */
public class AdView extends FrameLayout {

    private final AdsSmallTemplateViewBinding mBinding;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflated with this view as parent, so the template's views become children of this
        // FrameLayout and stay reachable through mBinding.
        mBinding = AdsSmallTemplateViewBinding.inflate(LayoutInflater.from(context), this);
    }

    public void setNativeAd(NativeAd nativeAd) {
        // Asset views are registered before the ad is attached at the end of the method; the star
        // and store views are registered even when the rating branch below hides one of them.
        NativeAdView adView = mBinding.nativeAdView;
        adView.setHeadlineView(mBinding.headline);
        adView.setBodyView(mBinding.bodyView);
        adView.setCallToActionView(mBinding.cta);
        adView.setIconView(mBinding.icon);
        adView.setStarRatingView(mBinding.ratingBar);
        adView.setStoreView(mBinding.ratingStore);

        mBinding.headline.setText(nativeAd.getHeadline());
        mBinding.cta.setText(nativeAd.getCallToAction());

        String body = nativeAd.getBody();
        mBinding.bodyView.setText(body);
        // Only a null body hides the section; an empty string leaves it visible and blank.
        mBinding.bigView.setVisibility(body == null ? View.GONE : View.VISIBLE);

        // Stars and store when the ad is rated, else the store alone as subtext.
        Double rating = nativeAd.getStarRating();
        // A rating of 4.5 shows the stars with the store beside them, while null or 0.0 hides the
        // stars and shows the store as subtext instead.
        boolean rated = rating != null && rating > 0;
        mBinding.ratingLayout.setVisibility(rated ? View.VISIBLE : View.GONE);
        mBinding.subtextView.setVisibility(rated ? View.GONE : View.VISIBLE);
        if (rated)
            mBinding.ratingBar.setRating(rating.floatValue());
        // The store text goes into both views because which one is visible depends on the rating
        // above.
        mBinding.ratingStore.setText(nativeAd.getStore());
        mBinding.subtextView.setText(nativeAd.getStore());

        NativeAd.Image icon = nativeAd.getIcon();
        mBinding.iconView.setVisibility(icon == null ? View.GONE : View.VISIBLE);
        if (icon != null)
            mBinding.icon.setImageDrawable(icon.getDrawable());

        adView.setNativeAd(nativeAd);
    }
}
