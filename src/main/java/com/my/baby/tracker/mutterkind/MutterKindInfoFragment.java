/*
 * A static info screen whose two link rows open a URL string resource in any app that handles
 * ACTION_VIEW, with a toast when none does. The toolbar's back arrow triggers the activity's back
 * handling.
 */
package com.my.baby.tracker.mutterkind;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.my.baby.tracker.R;
import com.my.baby.tracker.databinding.FragmentMutterkindInfoBinding;

/**
 * About the Mutter-Kind-Pass, with links to the public health portal and the ministry.
 */
public class MutterKindInfoFragment extends Fragment {

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentMutterkindInfoBinding binding = FragmentMutterkindInfoBinding.inflate(inflater, container, false);
        binding.mkSettingsToolbar.setNavigationOnClickListener(v -> requireActivity().onBackPressed());
        binding.linkGesundheitsportal.setOnClickListener(v -> openLink(R.string.mk_link_gesundheitsportal_url));
        binding.linkSozialministerium.setOnClickListener(v -> openLink(R.string.mk_link_sozialministerium_url));
        return binding.getRoot();
    }

    /**
     * url is a string resource id; getString turns it into the address before parsing.
     */
    private void openLink(int url) {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(url))));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(requireContext(), R.string.mk_error_no_browser, Toast.LENGTH_SHORT).show();
        }
    }
}
