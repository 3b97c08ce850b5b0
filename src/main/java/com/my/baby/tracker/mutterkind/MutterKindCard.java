package com.my.baby.tracker.mutterkind;

import android.content.Context;
import android.view.LayoutInflater;

import com.google.android.material.card.MaterialCardView;
import com.my.baby.tracker.databinding.CardMutterKindBinding;

/**
 * A card of the examination list: an icon and the examination's title with its window.
 */
public class MutterKindCard extends MaterialCardView {

    private final CardMutterKindBinding mBinding;

    public MutterKindCard(Context context) {
        super(context);
        mBinding = CardMutterKindBinding.inflate(LayoutInflater.from(context), this);
    }

    public void setTitle(CharSequence title) {
        mBinding.cardTitle.setText(title);
    }
}
