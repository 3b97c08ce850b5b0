/*
 * Screen for one examination. It reads the appointment number from its arguments, hands it to the
 * activity-scoped AppointmentViewModel and observes that view model's time range and MutterKind
 * entry. Taps on the date field, delete, done and reset only call the view model; the screen
 * changes only when the entry LiveData emits and showEntry runs. The entry's state, None, Pending
 * or Done, decides which step indicators, buttons and texts appear.
 */
package com.my.baby.tracker.mutterkind.appointment;

import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.github.florent37.singledateandtimepicker.dialog.SingleDateAndTimePickerDialog;
import com.my.baby.tracker.R;
import com.my.baby.tracker.database.mutterkindpass.MutterKind;
import com.my.baby.tracker.databinding.FragmentMutterkindTerminBinding;
import com.my.baby.tracker.databinding.StepperFirstBinding;
import com.my.baby.tracker.databinding.StepperSecondBinding;
import com.my.baby.tracker.ui.elements.StepperIndicator;
import com.my.baby.tracker.utilities.DateFormatter;

/**
 * One examination: its window, then two steps: book a date (delete it again), and mark the
 * doctor's visit done (reset it to pending).
 */
public class AppointmentFragment extends Fragment {

    private AppointmentViewModel mViewModel;
    private StepperFirstBinding mFirst;
    private StepperSecondBinding mSecond;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentMutterkindTerminBinding binding = FragmentMutterkindTerminBinding.inflate(inflater, container, false);
        // The two steps are included layouts, bound by id from the inflated root.
        mFirst = StepperFirstBinding.bind(binding.getRoot().findViewById(R.id.stepper_first));
        mSecond = StepperSecondBinding.bind(binding.getRoot().findViewById(R.id.stepper_second));

        int appointmentNum = AppointmentFragmentArgs.fromBundle(requireArguments()).getAppointmentNum();
        // Shown as one less than the internal number, matching the list cards.
        binding.appointmentCaption.setText(getString(R.string.mk_card_title, "" + (appointmentNum - 1)));
        binding.appointmentToolbar.setNavigationOnClickListener(v -> requireActivity().onBackPressed());

        // Scoped to the activity, so the view model outlives this fragment; the number is passed
        // again each time the view is created so the observed data follow this examination.
        mViewModel = new ViewModelProvider(requireActivity()).get(AppointmentViewModel.class);
        mViewModel.appointmentNumChanged(appointmentNum);
        mViewModel.getTimeRange().observe(getViewLifecycleOwner(), binding.appointmentTimeframe::setText);
        mViewModel.getMutterKindEntry().observe(getViewLifecycleOwner(), this::showEntry);

        mFirst.dateInput.getEditText().setOnClickListener(v -> showDatePicker());
        mFirst.deleteDate.setOnClickListener(v -> mViewModel.onDeleteDate());
        mSecond.appointmentDoneButton.setOnClickListener(v -> mViewModel.onAppointmentDone());
        mSecond.appointmentResetButton.setOnClickListener(v -> mViewModel.onDoctorVisitReset());
        return binding.getRoot();
    }

    private void showDatePicker() {
        // Read for the picker's default date; null until the entry has loaded.
        MutterKind entry = mViewModel.getMutterKindEntry().getValue();
        SingleDateAndTimePickerDialog.Builder builder = new SingleDateAndTimePickerDialog.Builder(requireContext())
                .displayAmPm(!DateFormat.is24HourFormat(requireContext()))
                .listener(date -> mViewModel.dateChanged(date));
        // Without a stored date the picker keeps its own default.
        if (entry != null && entry.mDate != null) {
            builder.defaultDate(entry.mDate);
        }
        builder.display();
    }

    /**
     * None: the first step is open. Pending: the date is booked, the visit is open. Done: both
     * steps are done.
     */
    private void showEntry(MutterKind entry) {
        // The entry is created on first request, until then there is none
        if (entry == null) {
            return;
        }
        // A null state is treated as None.
        MutterKind.AppointmentState state = entry.mState == null ? MutterKind.AppointmentState.None : entry.mState;
        // With no date both steps show an empty text.
        String date = entry.mDate == null ? "" : new DateFormatter(requireContext()).getDateAndTime(entry.mDate);

        mFirst.dateInput.getEditText().setText(date);
        // Delete is offered only while Pending; once Done only the reset button remains.
        mFirst.deleteDate.setVisibility(state == MutterKind.AppointmentState.Pending ? View.VISIBLE : View.GONE);
        // The first step is active in None and done in any other state.
        showStep(mFirst.stepperIndicatorFirst, state == MutterKind.AppointmentState.None, state != MutterKind.AppointmentState.None);

        mSecond.appointmentDate.setText(date);
        // The second step's extra content stays hidden until a date is booked.
        mSecond.stepperTwoExtension.setVisibility(state == MutterKind.AppointmentState.None ? View.GONE : View.VISIBLE);
        mSecond.appointmentDoneButton.setVisibility(state == MutterKind.AppointmentState.Pending ? View.VISIBLE : View.GONE);
        mSecond.appointmentResetButton.setVisibility(state == MutterKind.AppointmentState.Done ? View.VISIBLE : View.GONE);
        // The second step is active while Pending and done when Done; in None it is neither and
        // its circle stays unselected.
        showStep(mSecond.stepperIndicatorSecond, state == MutterKind.AppointmentState.Pending, state == MutterKind.AppointmentState.Done);
    }

    private void showStep(StepperIndicator indicator, boolean active, boolean done) {
        // The circle is selected when the step is active or done, and the number gives way to the
        // check mark when done; in Pending the first step shows a selected circle with a check,
        // the second a selected circle with its number.
        indicator.findViewById(R.id.stepper_circle_bg).setSelected(active || done);
        indicator.findViewById(R.id.stepper_num).setVisibility(done ? View.GONE : View.VISIBLE);
        indicator.findViewById(R.id.stepper_done).setVisibility(done ? View.VISIBLE : View.GONE);
    }
}
