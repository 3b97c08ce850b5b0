/*
 * Backs the profile screen: it exposes the child list, the active child, notification switches,
 * the theme and the MutterKind pass flag as LiveData, and turns export and backup taps into
 * one-shot events. Repositories and CurrentChild come from their getInstance calls, while switch
 * and theme state is read from and written to SharedPrefHelper. Export and backup share one gate.
 * They act only once the pro status has loaded: pro users get the export or backup event, and
 * others get mProViewNeeded so the UI can show the upgrade view. Each event is wrapped in Event so
 * that observers handle it once.
 */
package com.my.baby.tracker.profile;

import android.app.Application;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.my.baby.tracker.CurrentChild;
import com.my.baby.tracker.database.activities.Activity;
import com.my.baby.tracker.database.activities.ActivityRepository;
import com.my.baby.tracker.database.child.Child;
import com.my.baby.tracker.database.child.ChildRepository;
import com.my.baby.tracker.database.user.UserRepository;
import com.my.baby.tracker.utilities.SharedPrefHelper;
import com.my.baby.tracker.utilities.events.Event;

import java.util.List;

public class ProfileViewModel extends AndroidViewModel {

    private final ChildRepository repository;
    private final UserRepository userRepository;
    private final ActivityRepository activityRepository;
    private final LiveData<Boolean> mIsPro;
    private final LiveData<List<Child>> mChilds;
    private final CurrentChild mCurrentChild;
    private final LiveData<Child> mCurrentActiveChild;
    private final SharedPrefHelper prefHelper;
    private final MutableLiveData<Boolean> mAppointmentNotification = new MutableLiveData<>();
    private final MutableLiveData<Boolean> mMakeAppointmentNotification = new MutableLiveData<>();
    private final MutableLiveData<Boolean> mHasMutterKindPass = new MutableLiveData<>();
    /**
     * Raised by both onExport and onBackup when the user is not pro, so a single observer covers
     * both paths.
     */
    private final MutableLiveData<Event<Boolean>> mProViewNeeded = new MutableLiveData<>();
    private final MutableLiveData<Event<List<Child>>> mExportData = new MutableLiveData<>();
    private final MutableLiveData<Event<Boolean>> mBackupData = new MutableLiveData<>();

    public ProfileViewModel(Application application) {
        super(application);
        repository = ChildRepository.getInstance(application);
        userRepository = UserRepository.getInstance(application);
        activityRepository = ActivityRepository.getInstance(application);
        mIsPro = userRepository.isPro();

        mChilds = repository.getChilds();

        mCurrentChild = CurrentChild.getInstance(application);
        // Each emitted active child also updates the CurrentChild id as a side effect.
        // Transformations.map runs its function only while the result has an active observer, so
        // the id is kept in step only while the screen observes this LiveData.
        mCurrentActiveChild = Transformations.map(repository.getActiveChild(), child -> {
            mCurrentChild.setCurrentChildID(child.getID());
            return child;
        });

        prefHelper = new SharedPrefHelper(application);

        // Read once here, so later changes to the stored flag are not reflected until a new view
        // model is created.
        mHasMutterKindPass.setValue(prefHelper.hasMutterKind());
    }

    public LiveData<List<Child>> getChilds() {
        return mChilds;
    }

    public void selectedChildChanged(int position) {
        // The value is passed straight to the repository without any lookup here.
        repository.setChildActive(position);
    }

    public LiveData<Child> getCurrentActiveChild() {
        return mCurrentActiveChild;
    }

    public MutableLiveData<Boolean> isAppointmentNotificationEnabled() {
        // Reloads the stored value on every call, so the comparison in
        // appointmentNotificationChanged works against what is actually persisted.
        mAppointmentNotification.setValue(prefHelper.isAppointmentNotificationEnabled());
        return mAppointmentNotification;
    }

    public void appointmentNotificationChanged(boolean enabled) {
        // A repeated value, such as a switch echoing the state it was just given, skips the
        // preference write. A null value means the getter was never called, so the change is
        // always written.
        if (mAppointmentNotification.getValue() == null || mAppointmentNotification.getValue() != enabled) {
            prefHelper.setAppointmentNotificationEnabled(enabled);
            mAppointmentNotification.setValue(enabled);
        }
    }

    public MutableLiveData<Boolean> isMakeAppointmentEnabled() {
        mMakeAppointmentNotification.setValue(prefHelper.isMakeAppointmentNotificationEnabled());
        return mMakeAppointmentNotification;
    }

    public void makeAppointmentChanged(boolean enabled) {
        if (mMakeAppointmentNotification.getValue() == null || mMakeAppointmentNotification.getValue() != enabled) {
            prefHelper.setMakeAppointmentNotificationEnabled(enabled);
            mMakeAppointmentNotification.setValue(enabled);
        }
    }

    public MutableLiveData<Boolean> showMutterKindPass() {
        return mHasMutterKindPass;
    }

    public void themeChanged(int mode) {
        // Applies the mode at once and also persists it, so the choice survives a restart.
        AppCompatDelegate.setDefaultNightMode(mode);
        prefHelper.setMode(mode);
    }

    public void onExport() {
        // Nothing happens if pro status or the child list has not loaded yet, so a tap before
        // loading finishes is dropped silently.
        if (mIsPro != null && mIsPro.getValue() != null && mChilds != null && mChilds.getValue() != null) {
            if (mIsPro.getValue()) {
                mExportData.setValue(new Event<>(mChilds.getValue()));
            } else {
                mProViewNeeded.setValue(new Event<>(true));
            }
        }
    }

    public MutableLiveData<Event<List<Child>>> exportDataEvent() {
        return mExportData;
    }

    public MutableLiveData<Event<Boolean>> isProViewNeeded() {
        return mProViewNeeded;
    }

    public List<Activity> getAllActivitiesDirect() {
        return activityRepository.getAllActivitiesDirect();
    }

    public void onBackup() {
        // Unlike export, backup does not need the child list, only the pro status.
        if (mIsPro != null && mIsPro.getValue() != null) {
            if (mIsPro.getValue()) {
                mBackupData.setValue(new Event<>(true));
            } else {
                mProViewNeeded.setValue(new Event<>(true));
            }
        }

    }

    public MutableLiveData<Event<Boolean>> backupDataEvent() {
        return mBackupData;
    }
}
