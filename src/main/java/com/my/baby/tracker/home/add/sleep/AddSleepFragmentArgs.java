/*
 * Carries the add-sleep screen's navigation argument, a single boolean AddSleepAnimation, in a raw
 * HashMap keyed by its bundle key. fromBundle reads a Bundle and toBundle writes one, both using
 * false for an absent key. Builder fills its own map, and build copies it into a new instance.
 * equals, hashCode and toString consider only that flag.
 */
package com.my.baby.tracker.home.add.sleep;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class AddSleepFragmentArgs implements NavArgs {
    @SuppressWarnings("unchecked")
    private final HashMap arguments = new HashMap();

    private AddSleepFragmentArgs() {
    }

    @SuppressWarnings("unchecked")
    private AddSleepFragmentArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public static AddSleepFragmentArgs fromBundle(@NonNull Bundle bundle) {
        AddSleepFragmentArgs __result = new AddSleepFragmentArgs();
        // Sets the class loader before the bundle is read.
        bundle.setClassLoader(AddSleepFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("AddSleepAnimation")) {
            boolean addSleepAnimation;
            addSleepAnimation = bundle.getBoolean("AddSleepAnimation");
            __result.arguments.put("AddSleepAnimation", addSleepAnimation);
        } else {
            // Writing an explicit false means instances from fromBundle always have the key, so
            // the getter can unbox it.
            __result.arguments.put("AddSleepAnimation", false);
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public boolean getAddSleepAnimation() {
        // Unboxes the stored value. An instance whose map lacks the key, such as one built from an
        // empty Builder, makes this throw NullPointerException.
        return (boolean) arguments.get("AddSleepAnimation");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        if (arguments.containsKey("AddSleepAnimation")) {
            boolean addSleepAnimation = (boolean) arguments.get("AddSleepAnimation");
            __result.putBoolean("AddSleepAnimation", addSleepAnimation);
        } else {
            __result.putBoolean("AddSleepAnimation", false);
        }
        return __result;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        AddSleepFragmentArgs that = (AddSleepFragmentArgs) object;
        if (arguments.containsKey("AddSleepAnimation") != that.arguments.containsKey("AddSleepAnimation")) {
            return false;
        }
        if (getAddSleepAnimation() != that.getAddSleepAnimation()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Example: true gives 31 * 1 + 1 = 32, false gives 31.
        result = 31 * result + (getAddSleepAnimation() ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "AddSleepFragmentArgs{" +
            "AddSleepAnimation=" + getAddSleepAnimation() +
            "}";
    }

    public static class Builder {
        @SuppressWarnings("unchecked")
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        public Builder(AddSleepFragmentArgs original) {
            // Copies the entries, so later builder changes leave the original untouched.
            this.arguments.putAll(original.arguments);
        }

        public Builder() {
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public AddSleepFragmentArgs build() {
            // The constructor copies the map with putAll, so reusing the builder does not change
            // instances already built.
            AddSleepFragmentArgs result = new AddSleepFragmentArgs(arguments);
            return result;
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public Builder setAddSleepAnimation(boolean addSleepAnimation) {
            this.arguments.put("AddSleepAnimation", addSleepAnimation);
            return this;
        }

        @SuppressWarnings("unchecked")
        public boolean getAddSleepAnimation() {
            return (boolean) arguments.get("AddSleepAnimation");
        }
    }
}
