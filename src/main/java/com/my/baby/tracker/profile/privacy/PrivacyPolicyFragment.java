/*
 * Shows a fixed policy page in a WebView, with the toolbar's navigation icon acting as back. The
 * page is requested inside onCreateView, so each time this fragment's view is rebuilt the page
 * loads again.
 */
package com.my.baby.tracker.profile.privacy;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.my.baby.tracker.databinding.WebviewPrivacyPolicyBinding;

/**
 * Shows the policy page in a web view under a toolbar that leads back.
 */
public class PrivacyPolicyFragment extends Fragment {

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        WebviewPrivacyPolicyBinding binding = WebviewPrivacyPolicyBinding.inflate(inflater, container, false);
        binding.toolbar.setNavigationOnClickListener(v -> requireActivity().onBackPressed());
        binding.webView.loadUrl("https://privacy.example/privacy_policy.html");
        return binding.getRoot();
    }
}
