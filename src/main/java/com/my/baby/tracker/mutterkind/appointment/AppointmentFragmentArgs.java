/*
 * Carries the navigation argument appointmentNum in a raw map. Builder puts it in from its
 * constructor and toBundle writes it as an int; fromBundle reads it back and throws
 * IllegalArgumentException when the key is missing. MutterKindFragment uses Builder then toBundle,
 * and AppointmentFragment uses fromBundle.
 */
package com.my.baby.tracker.mutterkind.appointment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

/**
 * Navigation arguments for the appointment screen: the required int "appointmentNum".
 */
public class AppointmentFragmentArgs implements NavArgs {
  /**
   * Raw map: the number is stored boxed and cast back to int on read.
   */
  private final HashMap arguments = new HashMap();

  private AppointmentFragmentArgs() {
  }

  private AppointmentFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static AppointmentFragmentArgs fromBundle(@NonNull Bundle bundle) {
    AppointmentFragmentArgs __result = new AppointmentFragmentArgs();
    bundle.setClassLoader(AppointmentFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("appointmentNum")) {
      int appointmentNum;
      appointmentNum = bundle.getInt("appointmentNum");
      __result.arguments.put("appointmentNum", appointmentNum);
    } else {
      // The argument has no default, so a missing key fails here instead of later.
      throw new IllegalArgumentException("Required argument \"appointmentNum\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  public int getAppointmentNum() {
    // The unboxing cast relies on the key being present, which fromBundle and Builder both ensure.
    return (int) arguments.get("appointmentNum");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("appointmentNum")) {
      int appointmentNum = (int) arguments.get("appointmentNum");
      __result.putInt("appointmentNum", appointmentNum);
    }
    return __result;
  }

  public static class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(int appointmentNum) {
      this.arguments.put("appointmentNum", appointmentNum);
    }

    @NonNull
    public AppointmentFragmentArgs build() {
      // Copies the builder's map into the new instance.
      AppointmentFragmentArgs result = new AppointmentFragmentArgs(arguments);
      return result;
    }
  }
}
