/*
 * Static factories for the profile screen's navigation actions. Each returns an
 * ActionOnlyNavDirections that carries only an action ID and no arguments, for a NavController to
 * navigate with.
 */
package com.my.baby.tracker.profile;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.my.baby.tracker.R;

public class ProfileFragmentDirections {
    /**
     * The private constructor leaves only the static methods; nothing here creates an instance.
     */
    private ProfileFragmentDirections() {
    }

    @NonNull
    public static NavDirections actionNavigationProfileToPrivacyPolicyFragment() {
        return new ActionOnlyNavDirections(R.id.action_navigation_profile_to_privacyPolicyFragment);
    }

    @NonNull
    public static NavDirections actionNavigationProfileToPrivacyTermsFragment() {
        return new ActionOnlyNavDirections(R.id.action_navigation_profile_to_privacyTermsFragment);
    }

    @NonNull
    public static NavDirections actionNavigationProfileToAddBaby() {
        return new ActionOnlyNavDirections(R.id.action_navigation_profile_to_addBaby);
    }

    @NonNull
    public static NavDirections actionNavigationProfileToBackupFragment() {
        return new ActionOnlyNavDirections(R.id.action_navigation_profile_to_backupFragment);
    }
}
