/*
 * Loads the terms page into a WebView as the view is built and sends the toolbar's navigation tap
 * to the activity's back handling. Nothing is kept between views, so a recreated view loads the
 * page anew.
 */
package com.my.baby.tracker.profile.privacy;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.my.baby.tracker.databinding.WebviewPrivacyTermsBinding;

/**
 * Shows the terms page in a web view under a toolbar that leads back.
 */
public class PrivacyTermsFragment extends Fragment {

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        WebviewPrivacyTermsBinding binding = WebviewPrivacyTermsBinding.inflate(inflater, container, false);
        binding.toolbar.setNavigationOnClickListener(v -> requireActivity().onBackPressed());
        binding.webView.loadUrl("https://privacy.example/terms.html");
        return binding.getRoot();
    }
}
