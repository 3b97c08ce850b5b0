/*
 * Renders one promotion slide whose title, text and image arrive as resource ids in its arguments
 * bundle, filled in by IntroViewAdapter under the three keys below.
 */
package com.my.baby.tracker.intro;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.my.baby.tracker.R;

public class IntroPromotionFragment extends Fragment {

    /**
     * Package-private so IntroViewAdapter can use the same keys; each value stored under them is a
     * resource id, not text.
     */
    static final String ARG_TITLE = "title";
    static final String ARG_TEXT = "text";
    static final String ARG_IMAGE = "image";

    /**
     * The framework recreates fragments through this public no-argument constructor, which is why
     * the content travels in arguments rather than constructor parameters.
     */
    public IntroPromotionFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.intro_promotion_fragment, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ImageView introImage = view.findViewById(R.id.appCompatImageView);
        TextView introTitle = view.findViewById(R.id.intro_promo_title);
        TextView introText = view.findViewById(R.id.intro_promo_subtext);
        Bundle args = getArguments();
        // Without arguments, the views keep their layout defaults. When a bundle is present, each
        // key must hold a valid id, since getInt returns 0 for a missing key and getString cannot
        // resolve 0.
        if(args != null) {
            introTitle.setText(getString(args.getInt(ARG_TITLE)));
            introText.setText(getString(args.getInt(ARG_TEXT)));
            introImage.setImageResource(args.getInt(ARG_IMAGE));
        }
    }
}
