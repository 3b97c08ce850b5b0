/*
 * Lets the user add, edit or live-record a feeding entry (breastfeed, bottle or complementary
 * food), keeping the entry's inputs in an activity-scoped AddFoodViewModel. Each input follows the
 * same loop: the fragment pushes user edits to the view model on focus loss, button selection or
 * picker result, and LiveData observers write the values back into the views, skipping writes that
 * would not change the text. The add mode, food type and timer-or-manual choice are cached in
 * fields and combined in updateView, which sets which panels are visible and does nothing until
 * all three have arrived. The breastfeeding timer panel runs two side timers whose selection
 * starts a live feeding in the view model; save either finishes that feeding from the elapsed
 * seconds or saves the activity, then leaves the screen.
 */
package com.my.baby.tracker.home.add.food;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.format.DateFormat;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import androidx.lifecycle.ViewModelProvider;

import com.github.florent37.singledateandtimepicker.SingleDateAndTimePicker;
import com.github.florent37.singledateandtimepicker.dialog.SingleDateAndTimePickerDialog;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.transition.MaterialContainerTransform;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.my.baby.tracker.MainActivity;
import com.my.baby.tracker.R;
import com.my.baby.tracker.database.activities.Food;
import com.my.baby.tracker.home.add.AddMode;
import com.my.baby.tracker.ui.radioImageButton.OnSelectionChangedListener;
import com.my.baby.tracker.ui.radioImageButton.RadioImageButton;
import com.my.baby.tracker.ui.radioImageButton.RadioImageButtonGroup;
import com.my.baby.tracker.ui.radioImageButton.RadioTimerButton;
import com.my.baby.tracker.utilities.DateFormatter;
import com.my.baby.tracker.utilities.Duration;
import com.my.baby.tracker.utilities.RealtimeChronometer;
import com.my.baby.tracker.utilities.units.WeightUnit;
import com.my.baby.tracker.utilities.units.converter.LiquidFactory;
import com.my.baby.tracker.utilities.units.converter.WeightFactory;

import java.util.Date;

import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt;

/**
 * Also acts as the date picker listener (onDateSelected) and as the selection listener of the
 * breastfeeding timer group (onSelectionChanged).
 */
public class AddFoodFragment extends Fragment implements SingleDateAndTimePickerDialog.Listener, OnSelectionChangedListener {

    /**
     * Obtained from the activity's ViewModelProvider, so its state outlives this fragment's view
     * and is shared with anything else using the same activity scope.
     */
    private AddFoodViewModel mViewModel;

    /**
     * Set at the start of save so that updateView ignores the LiveData changes that saving causes
     * while the screen is closing.
     */
    private boolean isSaving = false;
    /**
     * Cached copies of the last food type and add mode received from the view model; the observers
     * compare against them so that updateView runs only on a real change.
     */
    private Food.FoodType mFoodType;
    private AddMode mAddMode;
    private Button saveButton;
    private EditText mComplementaryFood, mAmount, mTime, mDurLeft, mDurRight, mNote;

    private TextView totalDuration;
    private RadioTimerButton mLeftRadioButton, mRightRadioButton;
    /**
     * Mirrors the view model's isFeeding value; onSelectionChanged reads it so that switching
     * breasts during a running feeding does not start a new one.
     */
    private boolean mTimerRunning = false;
    /**
     * Timer (true) or manual (false) entry for breastfeeding in add mode; null until the view
     * model first delivers it, which keeps updateView from running.
     */
    private Boolean curTimerSelection;
    // time of the last click on the timer selection, used to ignore repeated clicks
    private long mLastBottomSheetClickTime = 0;
    private View mScrim;

    private TimerBottomSheet mTimerBottomSheet;

    private View mCompFoodLayout, mAmountLayout, mTimerPanelLayout, mDurLeftLayout, mDurRightLayout;

    private TextView mTimerSelection;
    /**
     * Only set from onDateSelected, so the future-date check in setupTimeInput is skipped until
     * the user has picked a date in the dialog.
     */
    private Date mFoodDate;

    private WeightFactory mWeightFactory;
    private LiquidFactory mLiquidFactory;

    private View root;

    public AddFoodFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The animation flag is read from the navigation arguments; with no arguments the shared
        // element transition is not set.
        boolean animate = getArguments() != null && AddFoodFragmentArgs.fromBundle(getArguments()).getAddFoodAnimation();
        if (animate) {
            setSharedElementEnterTransition(new MaterialContainerTransform());
        }
    }

    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_add_food, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        root = view;
        // Scoped to the activity, not the fragment, so reopening this screen finds the values
        // already entered.
        mViewModel = new ViewModelProvider(requireActivity()).get(AddFoodViewModel.class);

        // Both unit factories must exist before the observers fire, because updateView reads their
        // units for the amount suffix.
        mWeightFactory = new WeightFactory(requireActivity().getApplication());
        mLiquidFactory = new LiquidFactory(requireActivity().getApplication());

        mDurLeftLayout = root.findViewById(R.id.breastfeed_duration_left_layout);
        mDurRightLayout = root.findViewById(R.id.breastfeed_duration_right_layout);
        mTimerPanelLayout = root.findViewById(R.id.timer_panel);
        mCompFoodLayout = root.findViewById(R.id.food_comp_layout);
        mAmountLayout = root.findViewById(R.id.food_amount_layout);
        mScrim = root.findViewById(R.id.scrim);

        // The setup calls find the views and register listeners and observers; the mode, type and
        // feeding observers are registered after them because their callbacks use fields such as
        // saveButton and mTimerSelection that these calls assign.
        setupToolbar();
        setupSaveButton();
        setupFoodTypeChooserPanel();
        setupTimerPanel();
        setupTimeInput();
        setupNoteInput();
        setupDescriptionInput();
        setupAmountInput();
        setupDurationInput();

        mViewModel.getAddMode().observe(getViewLifecycleOwner(), addMode -> {
            FirebaseCrashlytics.getInstance().log("AddFoodFragment, addMode: " + addMode);
            // Only a changed mode updates the title (edit versus add) and the visible panels.
            if (mAddMode == null || mAddMode != addMode) {
                mAddMode = addMode;
                ((CollapsingToolbarLayout) root.findViewById(R.id.collapsing_toolbar)).setTitle(getString(addMode == AddMode.EDIT_MODE ? R.string.edit_food : R.string.add_food));
                updateView();
            }
        });

        mViewModel.getType().observe(getViewLifecycleOwner(), foodType -> {
            onFoodTypeChanged(foodType);
        });

        mViewModel.getIsFeeding().observe(getViewLifecycleOwner(), started -> {
            timerStarted(started);
        });

        MainActivity mainActivity = (MainActivity) requireActivity();
        mainActivity.recordScreenView("AddFoodFragment");
    }

    /**
     * Show breastfeeding layout intro
     */
    private void showBreastfeedIntro() {
        // The view model decides whether the intro is still needed; it is told when the prompt
        // ends through promptFinished.
        if (mViewModel.introNeeded()) {
            showPrompt();
        }
    }

    private void showPrompt() {
        new MaterialTapTargetPrompt.Builder(requireActivity())
                .setTarget(root.findViewById(R.id.dummy_intro))
                .setBackgroundColour(getResources().getColor(R.color.colorPrimary))
                .setIcon(R.drawable.ic_close_black_24dp)
                .setPrimaryText(getString(R.string.info_breastfeed_timer_close_view))
                .setCaptureTouchEventOutsidePrompt(true)
                .setFocalColour(getResources().getColor(R.color.pie_chart_whole))
                .setPrimaryTextColour(getResources().getColor(R.color.text_primary_white))
                .setSecondaryTextColour(getResources().getColor(R.color.text_secondary_white))
                .setAnimationInterpolator(new FastOutSlowInInterpolator())
                .setPromptStateChangeListener((prompt, state) -> {
                    // Both finishing and dismissing count as having seen the intro, so either one
                    // calls promptFinished.
                    if (state == MaterialTapTargetPrompt.STATE_FINISHED || state == MaterialTapTargetPrompt.STATE_DISMISSED)
                        mViewModel.promptFinished();
                }).show();
    }

    /**
     * Timer started/stopped event
     *
     * @param started true = timer started
     */
    private void timerStarted(boolean started) {
        // The flag is stored for every value; the view changes below only happen for a started
        // timer.
        mTimerRunning = started;
        final TextInputLayout dateInput = root.findViewById(R.id.date_input);
        // Once a timer runs in live or add mode, the date can no longer be changed and the action
        // button becomes the enabled Finish button.
        if (started && (mAddMode == AddMode.LIVE_MODE || mAddMode == AddMode.ADD_MODE)) {
            dateInput.setEnabled(false);
            dateInput.setAlpha(0.36f);
            saveButton.setEnabled(true);
            saveButton.setText(getString(R.string.action_finish));
        }
        // In add mode the food type chooser, the timer/manual selector and the date input fade to
        // 0.36 alpha over 50 ms and are made non-clickable or disabled when each fade ends,
        // locking the type and date of the running feeding.
        if (started && mAddMode == AddMode.ADD_MODE) {
            final RadioImageButtonGroup mFoodChoice = root.findViewById(R.id.food_type_chooser);
            mFoodChoice.animate()
                    .alpha(0.36f)
                    .setDuration(50)
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            mFoodChoice.setClickable(false);
                        }
                    });
            mTimerSelection.animate()
                    .alpha(0.36f)
                    .setDuration(50)
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            mTimerSelection.setClickable(false);
                        }
                    });
            dateInput.animate()
                    .alpha(0.36f)
                    .setDuration(50)
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            dateInput.setEnabled(false);
                        }
                    });
            // The breastfeed intro prompt is only considered here, when a timer starts in add
            // mode.
            showBreastfeedIntro();
        }
    }

    private void setupFoodTypeChooserPanel() {
        RadioImageButtonGroup mImageGroup = root.findViewById(R.id.food_type_chooser);
        // A chooser click goes to the view model only; the type observer then calls
        // onFoodTypeChanged, which updates the chooser and the layout.
        mImageGroup.setOnSelectionChangedListener(button -> setFoodTypeChanged(button.getId()));
    }

    /**
     * Observer on the food type.
     *
     * @param foodType food type of the input
     */
    private void onFoodTypeChanged(Food.FoodType foodType) {
        // Repeated deliveries of the same type are ignored, so the chooser and panels are rebuilt
        // only on a real change.
        if (mFoodType == null || foodType != mFoodType) {
            mFoodType = foodType;
            updateFoodChooser();
            updateView();
        }
    }

    /**
     * Update food type chooser panel to the selected food type.
     */
    private void updateFoodChooser() {
        // Marks the button for the current type as selected and sets the matching heading; types
        // not listed leave both unchanged.
        switch (mFoodType) {
            case Breastfeed:
                root.findViewById(R.id.button_breastfeeding).setSelected(true);
                ((TextView) root.findViewById(R.id.food_heading)).setText(R.string.food_breastfeed);
                break;
            case Bottle:
                root.findViewById(R.id.button_bottle).setSelected(true);
                ((TextView) root.findViewById(R.id.food_heading)).setText(R.string.food_bottle);
                break;
            case Complementary:
                root.findViewById(R.id.button_solid).setSelected(true);
                ((TextView) root.findViewById(R.id.food_heading)).setText(R.string.food_solid);
                break;
            default:
                break;
        }
    }

    /**
     * Set new food type for the input.
     *
     * @param id id of the button
     */
    private void setFoodTypeChanged(int id) {
        // Maps chooser button ids to food types; any other id is ignored and no type change is
        // sent.
        switch (id) {
            case R.id.button_bottle:
                mViewModel.typeChanged(Food.FoodType.Bottle);
                break;
            case R.id.button_solid:
                mViewModel.typeChanged(Food.FoodType.Complementary);
                break;
            case R.id.button_breastfeeding:
                mViewModel.typeChanged(Food.FoodType.Breastfeed);
                break;
            default:
                break;
        }
    }

    private void setupDescriptionInput() {
        mComplementaryFood = ((TextInputLayout) root.findViewById(R.id.food_comp)).getEditText();
        mViewModel.getFoodDescription().observe(getViewLifecycleOwner(), s -> {
            // The text is only replaced when it differs, so an observer delivery that echoes the
            // user's own typing does not reset the field.
            if (!s.equals(mComplementaryFood.getText().toString()))
                mComplementaryFood.setText(s);
        });
        // The description reaches the view model only when the field loses focus, not on each
        // keystroke.
        mComplementaryFood.setOnFocusChangeListener((view, hasFocus) -> {
                    if (!hasFocus)
                        mViewModel.foodDescriptionChanged(mComplementaryFood.getText().toString());
                }
        );
        // Returning false leaves the editor action to the default handling after hiding the
        // keyboard.
        mComplementaryFood.setOnEditorActionListener((v, actionId, event) -> {
            ((MainActivity) requireActivity()).hideKeyboard();
            return false;
        });
    }

    private void setupAmountInput() {
        mAmount = ((TextInputLayout) root.findViewById(R.id.food_amount)).getEditText();
        mViewModel.getAmount().observe(getViewLifecycleOwner(), amount -> {
            // don't change the text if same value is typed in.(to keep the decimal dot in the end)
            String currentString = mAmount.getText().toString();
            // A zero amount shows an empty field rather than "0.0".
            if (amount == 0)
                mAmount.setText("");
            else {
                try {
                    // The text is kept when it already parses to the same value; for example "2."
                    // parses to 2.0, which equals an amount of 2.0, so the trailing dot the user
                    // is typing survives, while an amount of 2.5 over the text "2" replaces it
                    // with "2.5".
                    if (currentString.equals("") || !(amount == Float.parseFloat(currentString)))
                        mAmount.setText(String.valueOf(amount));
                } catch (NumberFormatException e) {
                    mAmount.setText(String.valueOf(amount));
                }
            }
        });
        // The typed text is sent as a string on focus loss; parsing it into the amount is left to
        // the view model.
        mAmount.setOnFocusChangeListener((view, hasFocus) -> {
                    if (!hasFocus)
                        mViewModel.amountChanged(mAmount.getText().toString());
                }
        );
        mAmount.setOnEditorActionListener((v, actionId, event) -> {
            ((MainActivity) requireActivity()).hideKeyboard();
            return false;
        });
    }

    private void setupDurationInput() {
        mDurLeft = ((TextInputLayout) root.findViewById(R.id.breastfeed_duration_left)).getEditText();
        mViewModel.getDurationLeft().observe(getViewLifecycleOwner(), integer -> {
            // don't change the text if same value is typed in
            String currentString = mDurLeft.getText().toString();
            // Zero shows an empty field; otherwise the text is replaced only when it does not
            // already read as the same number of minutes, for example "15" for a value of 15 stays
            // as typed.
            if (integer == 0)
                mDurLeft.setText("");
            else if (currentString.equals("") || !(integer == Integer.parseInt(currentString)))
                mDurLeft.setText(Integer.toString(integer));
        });
        mDurLeft.setOnFocusChangeListener((view, hasFocus) -> {
                    if (!hasFocus)
                        mViewModel.durLeftChanged(mDurLeft.getText().toString());
                }
        );
        mDurLeft.setOnEditorActionListener((v, actionId, event) -> {
            ((MainActivity) requireActivity()).hideKeyboard();
            return false;
        });

        // The right-side duration field repeats the left-side logic against durationRight and
        // durRightChanged.
        mDurRight = ((TextInputLayout) root.findViewById(R.id.breastfeed_duration_right)).getEditText();
        mViewModel.getDurationRight().observe(getViewLifecycleOwner(), integer -> {
            // don't change the text if same value is typed in
            String currentString = mDurRight.getText().toString();
            if (integer == 0)
                mDurRight.setText("");
            else if (currentString.equals("") || !(integer == Integer.parseInt(currentString)))
                mDurRight.setText(Integer.toString(integer));
        });
        mDurRight.setOnFocusChangeListener((view, hasFocus) -> {
                    if (!hasFocus)
                        mViewModel.durRightChanged(mDurRight.getText().toString());
                }
        );
        mDurRight.setOnEditorActionListener((v, actionId, event) -> {
            ((MainActivity) requireActivity()).hideKeyboard();
            return false;
        });
    }

    private void setupNoteInput() {
        mNote = ((TextInputLayout) root.findViewById(R.id.note_input)).getEditText();
        mViewModel.getNote().observe(getViewLifecycleOwner(), s -> {
            // The note is only written back when it differs from the current text, so the cursor
            // is not reset while typing.
            if (!s.equals(mNote.getText().toString()))
                mNote.setText(s);
        });
        mNote.setOnFocusChangeListener((view, hasFocus) -> {
                    if (!hasFocus)
                        mViewModel.noteChanged(mNote.getText().toString());
                }
        );
        mNote.setOnEditorActionListener((v, actionId, event) -> {
            ((MainActivity) requireActivity()).hideKeyboard();
            return false;
        });
    }

    private void updateView() {
        // Nothing changes until mode, food type and timer selection have all been delivered, and
        // nothing changes while saving.
        if (!isSaving && mFoodType != null && mAddMode != null && curTimerSelection != null) {
            // The action reads Finish only for a live breastfeeding; every other combination reads
            // Save.
            if (mFoodType == Food.FoodType.Breastfeed && mAddMode == AddMode.LIVE_MODE)
                ((Button) root.findViewById(R.id.action_button)).setText(getString(R.string.action_finish));
            else
                ((Button) root.findViewById(R.id.action_button)).setText(getString(R.string.action_save));

            // Live and edit entries have a fixed type, so the type chooser is hidden for them.
            if (mAddMode == AddMode.LIVE_MODE || mAddMode == AddMode.EDIT_MODE) {
                root.findViewById(R.id.food_type_chooser).setVisibility(View.GONE);
                mTimerSelection.setVisibility(View.GONE);
            } else {
                root.findViewById(R.id.food_type_chooser).setVisibility(View.VISIBLE);
                mTimerSelection.setVisibility(View.VISIBLE);
            }

            // The timer/manual selector is finally shown only for breastfeeding in add mode,
            // overriding the visibility set just above, and its label shows the current choice.
            if (mFoodType == Food.FoodType.Breastfeed && mAddMode == AddMode.ADD_MODE) {
                mTimerSelection.setVisibility(View.VISIBLE);
                mTimerSelection.setText(getString(curTimerSelection ? R.string.timer : R.string.manual));
            } else
                mTimerSelection.setVisibility(View.GONE);

            // Breastfeeding shows the timer panel in live mode or add mode with timer, and the two
            // manual duration fields in edit mode or add mode with manual; other food types show
            // neither.
            if (mFoodType == Food.FoodType.Breastfeed && ((mAddMode == AddMode.ADD_MODE && curTimerSelection) || mAddMode == AddMode.LIVE_MODE)) {
                mTimerPanelLayout.setVisibility(View.VISIBLE);
                mDurLeftLayout.setVisibility(View.GONE);
                mDurRightLayout.setVisibility(View.GONE);
            } else if (mFoodType == Food.FoodType.Breastfeed && ((mAddMode == AddMode.ADD_MODE && !curTimerSelection) || mAddMode == AddMode.EDIT_MODE)) {
                mTimerPanelLayout.setVisibility(View.GONE);
                mDurLeftLayout.setVisibility(View.VISIBLE);
                mDurRightLayout.setVisibility(View.VISIBLE);
            } else {
                mTimerPanelLayout.setVisibility(View.GONE);
                mDurLeftLayout.setVisibility(View.GONE);
                mDurRightLayout.setVisibility(View.GONE);
            }

            // complementary food info layout
            mCompFoodLayout.setVisibility(mFoodType == Food.FoodType.Complementary ? View.VISIBLE : View.GONE);

            // amount layout
            mAmountLayout.setVisibility(mFoodType == Food.FoodType.Breastfeed ? View.GONE : View.VISIBLE);

            String amountUnit;
            // Complementary food shows grams when the weight unit is Kilogram and the pounds
            // abbreviation otherwise; bottle feeding shows the abbreviation of the liquid unit.
            if (mFoodType == Food.FoodType.Complementary) {
                amountUnit = getString(mWeightFactory.getUnit() == WeightUnit.Kilogram ? R.string.abbr_gramm : R.string.abbr_pounds);
            } else {
                amountUnit = getString(mLiquidFactory.getUnit().getAbbrStringResource());
            }
            final TextInputLayout amountLayout = root.findViewById(R.id.food_amount);
            amountLayout.setSuffixText(amountUnit);
        }
    }

    private void setupToolbar() {
        Toolbar toolbar = root.findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(view -> cancel());

    }

    /**
     * Initialize the Save button.
     */
    private void setupSaveButton() {
        saveButton = root.findViewById(R.id.action_button);
        saveButton.setOnClickListener(view -> save());
        // The save button is enabled only while the view model reports the input as correct;
        // timerStarted also enables it once a timer runs.
        mViewModel.getIsCorrectInput().observe(getViewLifecycleOwner(), saveButton::setEnabled);
    }

    private void save() {
        // Set first so the LiveData updates triggered by saving do not rearrange the layout before
        // the screen closes.
        isSaving = true;

        FirebaseCrashlytics.getInstance().log("AddFoodFragment save - foodType: " + mFoodType.toString() + ", addMode: " + mAddMode);
        // A non-edit breastfeeding with any time on either timer is finished as a live feeding
        // with both elapsed seconds, and the timers are reset; every other case saves the entered
        // values as they are.
        if (mFoodType == Food.FoodType.Breastfeed && mAddMode != AddMode.EDIT_MODE && (mLeftRadioButton.getElapsedSeconds() > 0 || mRightRadioButton.getElapsedSeconds() > 0)) {
            mViewModel.finishLiveBreastfeeding(mLeftRadioButton.getElapsedSeconds(), mRightRadioButton.getElapsedSeconds());
            resetTimerPanel(root.findViewById(R.id.breastfeed_radio_group));
        } else
            mViewModel.saveActivity();

        // Logs an add_activity analytics event with the food type, then closes the screen through
        // the activity's back handling.
        Bundle addFoodBundle = new Bundle();
        addFoodBundle.putString("add_action", "manual");
        addFoodBundle.putString("activity_type", "food");
        addFoodBundle.putString("food_type", mFoodType.toString());
        FirebaseAnalytics.getInstance(requireContext()).logEvent("add_activity", addFoodBundle);

        requireActivity().onBackPressed();
    }

    private void resetTimerPanel(@NonNull RadioImageButtonGroup mImageGroup) {
        // Deselects both side buttons and clears their elapsed times, so the next feeding starts
        // from zero.
        mImageGroup.deselectAll();
        mLeftRadioButton.resetTimer();
        mRightRadioButton.resetTimer();
    }

    /**
     * Cancel and close the screen.
     */
    private void cancel() {
        requireActivity().onBackPressed();
    }

    /**
     * show scrim view
     * @param show true = show
     */
    public void showScrim(boolean show) {
        // The scrim covers the form while the date and time picker is displayed.
        mScrim.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * request focus
     */
    public void requestFocus() {
        root.requestFocus();
    }

    /**
     * initialize the breastfeeding timer panel.
     */
    private void setupTimerPanel() {
        RadioImageButtonGroup mImageGroup = root.findViewById(R.id.breastfeed_radio_group);
        // Allowing deselection lets a tap on the running side clear the selection, which
        // onSelectionChanged treats as stopping both timers.
        mImageGroup.setDeselectionAllowed(true);
        mImageGroup.setOnSelectionChangedListener(this);
        totalDuration = root.findViewById(R.id.total_duration);
        mLeftRadioButton = root.findViewById(R.id.timer_left);
        mRightRadioButton = root.findViewById(R.id.timer_right);
        // Each tick of either side's timer recomputes the total shown below the timers.
        mLeftRadioButton.setTimerListener((RealtimeChronometer chrono) -> updateTotalDuration());
        mRightRadioButton.setTimerListener((RealtimeChronometer chrono) -> updateTotalDuration());
        updateTotalDuration();

        // timer manual selector setup
        mTimerSelection = root.findViewById(R.id.timer_switcher);
        mViewModel.getTimerSelection().observe(getViewLifecycleOwner(), timerSelection -> {
            // Only a changed timer/manual choice triggers updateView.
            if (curTimerSelection == null || curTimerSelection != timerSelection) {
                curTimerSelection = timerSelection;
                updateView();
            }
        });

        mTimerBottomSheet = new TimerBottomSheet();
        // The bottom sheet's choice goes to the view model, and the observer above brings it back
        // to the view.
        mTimerBottomSheet.setListener(selected -> mViewModel.timerSelectionChanged(selected));
        mTimerSelection.setOnClickListener(v -> showBottomSheet());
    }

    /**
     * Show timer options inside a bottom sheet.
     */
    private void showBottomSheet() {
        // A click less than 1000 ms after the last handled click is ignored; elapsedRealtime is
        // used because it is not affected by wall clock changes.
        if (SystemClock.elapsedRealtime() - mLastBottomSheetClickTime < 1000) {
            FirebaseCrashlytics.getInstance().log("AddFoodFragment showBottomSheet on Click: DON'T HANDLE THE CLICK");
            return;
        }
        mLastBottomSheetClickTime = SystemClock.elapsedRealtime();
        // The sheet is shown only when it is not already added, with the current choice passed in;
        // an IllegalStateException from showing it is recorded instead of crashing.
        if (mTimerBottomSheet != null && !mTimerBottomSheet.isAdded()) {
            try {
                mTimerBottomSheet.show(requireActivity().getSupportFragmentManager(), "food_timer_bottom_sheet", curTimerSelection);
            } catch (IllegalStateException e) {
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        }
    }

    /**
     * update the total duration text view to the sum of both timers elapsed time
     */
    private void updateTotalDuration() {
        // Adds both sides' elapsed seconds, for example 90 on the left and 30 on the right gives
        // 120 seconds, which Duration.getHoursMins formats for display.
        long time = mLeftRadioButton.getElapsedSeconds() + mRightRadioButton.getElapsedSeconds();
        totalDuration.setText(Duration.getHoursMins(time));
    }

    @Override
    public void onSelectionChanged(@Nullable RadioImageButton selectedButton) {
        // A null selection means the user deselected the running side, so both timers stop.
        if (selectedButton == null) {
            timerStopped();
        } else {
            if (selectedButton.getId() == R.id.timer_left) {
                // A new live feeding is started in the view model only when no feeding is running;
                // picking the other side during a feeding only switches the active breast.
                if (!mTimerRunning)
                    mViewModel.startLiveBreastfeeding(Food.Breast.Left);
                leftTimerStarted();
            } else if (selectedButton.getId() == R.id.timer_right) {
                if (!mTimerRunning)
                    mViewModel.startLiveBreastfeeding(Food.Breast.Right);
                rightTimerStarted();
            }
        }
    }

    /**
     * The other side is stopped before this one starts, so at most one side's timer runs at a
     * time, and the view model is told the current breast.
     */
    private void rightTimerStarted() {
        mLeftRadioButton.stop();
        mRightRadioButton.start();
        mViewModel.breastChanged(Food.Breast.Right);
    }

    private void leftTimerStarted() {
        mRightRadioButton.stop();
        mLeftRadioButton.start();
        mViewModel.breastChanged(Food.Breast.Left);
    }

    private void timerStopped() {
        mRightRadioButton.stop();
        mLeftRadioButton.stop();
    }

    /**
     * initializes the date and time picker
     */
    private void setupTimeInput() {
        mTime = ((TextInputLayout)root.findViewById(R.id.date_input)).getEditText();
        // Gaining focus opens the date and time picker; losing focus, once a date has been picked,
        // flags a date later than now as an error.
        mTime.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus)
                showDateTimePicker();
            else if (mFoodDate != null) {
                Date now = new Date();
                if (mFoodDate.after(now))
                    mTime.setError(getString(R.string.error_date_in_future));
                else
                    mTime.setError(null);
            }
        });

        // A new DateFormatter is built on each delivery so the text follows the current context's
        // formatting.
        mViewModel.getTime().observe(getViewLifecycleOwner(), date -> {
            DateFormatter dateFormatter = new DateFormatter(requireContext());
            mTime.setText(dateFormatter.getDateAndTime(date));
        });
        // A new entry defaults to the current time; a time already held by the activity-scoped
        // view model is kept.
        if (mViewModel.getTime().getValue() == null)
            mViewModel.timeChanged(new Date());
    }

    private void showDateTimePicker() {
        int color;
        TypedValue typedValue = new TypedValue();
        try {
            // The picker background follows the theme's colorSurface; if this throws
            // IllegalStateException the exception is recorded and white is used.
            requireContext().getTheme().resolveAttribute(R.attr.colorSurface, typedValue, true);
            color = ContextCompat.getColor(requireContext(), typedValue.resourceId);
        } catch (IllegalStateException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            color = getResources().getColor(R.color.white);
        }

        SingleDateAndTimePickerDialog.Builder builder = new SingleDateAndTimePickerDialog.Builder(requireContext())
                .bottomSheet()
                .mainColor(getResources().getColor(R.color.text_primary_black))
                .backgroundColor(color)
                .minutesStep(1)
                .curved()
                .displayAmPm(!DateFormat.is24HourFormat(requireContext()))
                .listener(AddFoodFragment.this)
                .displayListener((SingleDateAndTimePicker picker) -> {
                    showScrim(true);
                    picker.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                        @Override
                        public void onViewAttachedToWindow(View view) {

                        }

                        @Override
                        public void onViewDetachedFromWindow(View view) {
                            dateTimeDialogClosed();
                        }
                    });
                });
        Date date = mViewModel.getTime().getValue();
        // The picker opens on the view model's current time when there is one.
        if (date != null)
            builder.defaultDate(date);
        builder.display();
    }

    /**
     * Scrim view can be dismissed.
     */
    final void dateTimeDialogClosed() {
        // Hides the scrim and asks the root view for focus; when the root takes it, the time field
        // loses focus, which runs the future-date check, and the next tap on the field can open
        // the picker again.
        showScrim(false);
        requestFocus();
    }

    @Override
    public void onDateSelected(Date date) {
        // The view model gets the picked date for saving, and mFoodDate keeps it for the
        // future-date check in setupTimeInput.
        mViewModel.timeChanged(date);
        mFoodDate = date;
    }
}
