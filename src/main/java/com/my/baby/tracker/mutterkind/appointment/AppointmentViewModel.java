/*
 * Holds the state of one appointment screen. The chosen appointment number drives a database
 * lookup of the matching entry for the current child. Together with the active child's birthday,
 * the number also drives a computed time-range string. Callers first set the number through
 * appointmentNumChanged. The entry is loaded only while getMutterKindEntry is observed, and the
 * methods that change the appointment state all read the entry's id from that loaded value.
 */
package com.my.baby.tracker.mutterkind.appointment;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.Transformations;

import com.my.baby.tracker.CurrentChild;
import com.my.baby.tracker.database.child.Child;
import com.my.baby.tracker.database.child.ChildRepository;
import com.my.baby.tracker.database.mutterkindpass.MutterKind;
import com.my.baby.tracker.database.mutterkindpass.MutterKindRepository;

import java.util.Date;

public class AppointmentViewModel extends AndroidViewModel {

    private final MutterKindRepository mutterKindRepository;
    private final LiveData<Child> mChild;
    private final LiveData<MutterKind> mMutterKindEntry;

    // Needs to be lifecycle-aware in order to work as transformation function argument below
    private final MutableLiveData<Integer> mNumber = new MutableLiveData<>();

    // Must be Mediator to observe multiple inputs
    private final MediatorLiveData<String> mRange = new MediatorLiveData<>();

    public AppointmentViewModel(@NonNull Application application) {
        super(application);

        ChildRepository mChildRepository = ChildRepository.getInstance(application);
        mChild = mChildRepository.getActiveChild();

        CurrentChild mCurrentChild = CurrentChild.getInstance(application);
        mutterKindRepository = MutterKindRepository.getInstance(application);
        // Each new number swaps in a fresh repository query. The child ID is read when the number
        // changes, so a later change of child has no effect until the number is set again.
        mMutterKindEntry = Transformations.switchMap(mNumber, num -> mutterKindRepository.getMutterKind(num, mCurrentChild.getCurrentChildID()));

        // Observe the two inputs to range calculation
        mRange.addSource(mNumber, new Observer<Integer>() {
            @Override
            public void onChanged(Integer numb) {
                if (mChild != null && mChild.getValue() != null && numb != null) {
                    setTimeRange();
                }
            }
        });
        mRange.addSource(mChild, new Observer<Child>() {
            @Override
            public void onChanged(Child birth) {
                if (mNumber != null && mNumber.getValue() != null && birth != null) {
                    setTimeRange();
                }
            }
        });
    }

    /**
     * Passes the active child's birthday and the current number to MutterKindRangeCalc. Both
     * observers check these values for null before calling this method.
     */
    private void setTimeRange() {
        mRange.setValue(
                MutterKindRangeCalc.getTimeRange(mChild.getValue().getBirthday(), mNumber.getValue())
        );
    }

    public MediatorLiveData<String> getTimeRange() {
        return mRange;
    }

    /**
     * Marks the loaded entry as done, using the id of the entry currently held by
     * mMutterKindEntry.
     */
    public void onAppointmentDone() {
        mutterKindRepository.setState(mMutterKindEntry.getValue().mID, MutterKind.AppointmentState.Done);
    }

    public void appointmentNumChanged(int num) {
        mNumber.setValue(num);
    }

    public MutableLiveData<Integer> getAppointmentNum() {
        return mNumber;
    }

    public LiveData<MutterKind> getMutterKindEntry() {
        return mMutterKindEntry;
    }

    /**
     * Stores the picked date on the loaded entry through setToPending.
     */
    public void dateChanged(Date date) {
        mutterKindRepository.setToPending(mMutterKindEntry.getValue().mID, date);
    }

    /**
     * Clears the date of the loaded entry through setToNone.
     */
    public void onDeleteDate() {
        mutterKindRepository.setToNone(mMutterKindEntry.getValue().mID);
    }

    /**
     * Puts the loaded entry back into the Pending state.
     */
    public void onDoctorVisitReset() {
        mutterKindRepository.setState(mMutterKindEntry.getValue().mID, MutterKind.AppointmentState.Pending);
    }
}
