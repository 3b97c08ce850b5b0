/*
 * Lets the user sign in with a Google account and then create or restore a backup through
 * BackupViewModel. The sign-in result comes back through a registered launcher, and both that
 * result and sign-out end in showAccount, which switches between the sign-in prompt and the backup
 * controls. Each backup button logs an analytics event before calling the view model, whose
 * messages come back as string resource IDs and are shown as toasts.
 */
package com.my.baby.tracker.profile.backup;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.my.baby.tracker.MainActivity;
import com.my.baby.tracker.databinding.FragmentBackupBinding;
import com.my.baby.tracker.utilities.AnalyticsConstants;
import com.my.baby.tracker.utilities.events.EventObserver;

/**
 * Backup screen (pro only, reached from the profile). Until the user is signed in it shows the
 * sign-in prompt; then the account name and the create, restore and sign-out buttons.
 */
public class BackupFragment extends Fragment {

    private FragmentBackupBinding mBinding;
    private GoogleSignInClient mSignInClient;
    /**
     * Registered as a field initialiser because result launchers must be registered before the
     * fragment is created. A failed or cancelled sign-in task passes null, so the prompt stays on
     * screen.
     */
    private final ActivityResultLauncher<Intent> mSignIn = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> GoogleSignIn.getSignedInAccountFromIntent(result.getData())
                    .addOnCompleteListener(task -> showAccount(task.isSuccessful() ? task.getResult() : null)));

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = FragmentBackupBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Scoped to the activity, so the view model and its pending message outlive this
        // fragment's view.
        BackupViewModel viewModel = new ViewModelProvider(requireActivity()).get(BackupViewModel.class);
        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(requireContext());
        // Sign-in, sign-out and the last-account check all go through this client and its default
        // options.
        mSignInClient = GoogleSignIn.getClient(requireActivity(), GoogleSignInOptions.DEFAULT_SIGN_IN);

        mBinding.backupToolbar.setNavigationOnClickListener(v -> requireActivity().onBackPressed());
        mBinding.signInButton.getRoot().setOnClickListener(v -> mSignIn.launch(mSignInClient.getSignInIntent()));
        mBinding.buttonSignOut.setOnClickListener(v -> mSignInClient.signOut()
                .addOnCompleteListener(task -> showAccount(null)));
        mBinding.buttonCreateBackup.setOnClickListener(v -> {
            analytics.logEvent(AnalyticsConstants.Event.CREATE_BACKUP, null);
            viewModel.createBackup();
        });
        mBinding.buttonRestoreBackup.setOnClickListener(v -> {
            analytics.logEvent(AnalyticsConstants.Event.RESTORE_BACKUP, null);
            viewModel.restoreBackup();
        });
        // The posted value is a string resource ID, which Toast.makeText resolves to text.
        viewModel.getMessage().observe(getViewLifecycleOwner(), new EventObserver<>(message ->
                Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()));

        // Sets the first state from the last signed-in account, null if there is none, so a user
        // already signed in goes straight to the backup controls.
        showAccount(GoogleSignIn.getLastSignedInAccount(requireContext()));
        ((MainActivity) requireActivity()).recordScreenView("BackupFragment");
    }

    /**
     * A null account shows only the prompt; any other shows only the backup view, with the
     * account's display name.
     */
    private void showAccount(@Nullable GoogleSignInAccount account) {
        mBinding.signInPrompt.setVisibility(account == null ? View.VISIBLE : View.GONE);
        mBinding.backupView.setVisibility(account == null ? View.GONE : View.VISIBLE);
        if (account != null) {
            mBinding.userName.setText(account.getDisplayName());
        }
    }
}
