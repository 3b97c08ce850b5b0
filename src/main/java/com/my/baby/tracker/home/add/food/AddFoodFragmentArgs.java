/*
 * Carries the navigation arguments of the food-adding screen, which hold a single boolean flag,
 * AddFoodAnimation, in a map keyed by its name. fromBundle reads the flag from a bundle and stores
 * false when it is missing. toBundle writes it back the same way. Builder builds instances from
 * scratch or from an existing one, and equals, hashCode and toString depend on the flag.
 */
package com.my.baby.tracker.home.add.food;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class AddFoodFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private AddFoodFragmentArgs() {
  }

  private AddFoodFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static AddFoodFragmentArgs fromBundle(@NonNull Bundle bundle) {
    AddFoodFragmentArgs __result = new AddFoodFragmentArgs();
    // The bundle's class loader is set before any value is read from it.
    bundle.setClassLoader(AddFoodFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("AddFoodAnimation")) {
      boolean AddFoodAnimation;
      AddFoodAnimation = bundle.getBoolean("AddFoodAnimation");
      __result.arguments.put("AddFoodAnimation", AddFoodAnimation);
    } else {
      // A missing key is stored as false, so an instance made by fromBundle always holds the flag.
      __result.arguments.put("AddFoodAnimation", false);
    }
    return __result;
  }

  public boolean getAddFoodAnimation() {
    // Requires the key to be present, because the stored value is unboxed to a primitive.
    return (boolean) arguments.get("AddFoodAnimation");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("AddFoodAnimation")) {
      boolean AddFoodAnimation = (boolean) arguments.get("AddFoodAnimation");
      __result.putBoolean("AddFoodAnimation", AddFoodAnimation);
    } else {
      // A bundle produced here always contains the key, false when the map lacks it.
      __result.putBoolean("AddFoodAnimation", false);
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
    AddFoodFragmentArgs that = (AddFoodFragmentArgs) object;
    // Key presence is compared before the values, so an instance with the flag and one without it
    // are not equal.
    if (arguments.containsKey("AddFoodAnimation") != that.arguments.containsKey("AddFoodAnimation")) {
      return false;
    }
    if (getAddFoodAnimation() != that.getAddFoodAnimation()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // The hash depends only on the flag: true gives 31 * 1 + 1 = 32 and false gives 31.
    result = 31 * result + (getAddFoodAnimation() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "AddFoodFragmentArgs{"
        + "AddFoodAnimation=" + getAddFoodAnimation()
        + "}";
  }

  public static class Builder {
    private final HashMap arguments = new HashMap();

    public Builder() {
    }

    public Builder(@NonNull AddFoodFragmentArgs original) {
      // The map entries are copied, so setters on this builder leave the original unchanged.
      this.arguments.putAll(original.arguments);
    }

    @NonNull
    public AddFoodFragmentArgs build() {
      // The constructor copies the map, so later setter calls on this builder do not change
      // instances already built.
      AddFoodFragmentArgs result = new AddFoodFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setAddFoodAnimation(boolean AddFoodAnimation) {
      this.arguments.put("AddFoodAnimation", AddFoodAnimation);
      return this;
    }

    @SuppressWarnings("unchecked")
    public boolean getAddFoodAnimation() {
      // Like the outer getter, this needs the flag to have been set or copied in first.
      return (boolean) arguments.get("AddFoodAnimation");
    }
  }
}
