/*
 * Holds the add or edit state for one child and writes it to the repositories on save or delete.
 * editChild loads an existing child, while addChild resets everything for a new one, and one of
 * them is called before the form observes. Both create fresh LiveData objects, so observers
 * attached earlier stay on the old ones. Saving either updates the loaded child or inserts a new
 * one. For an insert, the repository calls childInserted with the new id, where the picture is
 * saved and the child made active. Deleting removes the child's activities, MutterKind entries,
 * row and preferences, and first moves the active flag to another child when needed.
 */
package com.my.baby.tracker.profile.addbaby;

import android.app.Application;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.my.baby.tracker.database.activities.ActivityRepository;
import com.my.baby.tracker.database.child.Child;
import com.my.baby.tracker.database.child.ChildRepository;
import com.my.baby.tracker.database.mutterkindpass.MutterKindRepository;
import com.my.baby.tracker.utilities.ImageStorage;
import com.my.baby.tracker.utilities.SharedPrefHelper;

import java.util.Date;

public class AddBabyViewModel extends AndroidViewModel implements ChildRepository.InsertChildCallback {

    private final ChildRepository mRepository;
    private final MutterKindRepository mMutterKindRepository;
    private final ActivityRepository mActivityRepository;
    private final SharedPrefHelper mSharedPrefHelper;
    private MutableLiveData<String> mName = new MutableLiveData<>();
    private MutableLiveData<Date> mDate = new MutableLiveData<>();
    private final LiveData<Boolean> mShowDeleteButton;
    /**
     * Not final because editChild and addChild replace it, so an old BirthdayInput with showInput
     * true is not replayed to a new observer, which would reopen the picker.
     */
    private MutableLiveData<BirthdayInput> mBirthdayInput = new MutableLiveData<>();
    private final MutableLiveData<Boolean> mCorrectInput = new MutableLiveData<>();
    /**
     * Null means a new child is being added, which changes what saveChild and deleteChild do.
     */
    private Child mChild;
    private MutableLiveData<Integer> mChildID = new MutableLiveData<>();
    private MutableLiveData<Bitmap> mCurrentImage = new MutableLiveData<>();
    private final MutableLiveData<Boolean> mNewChildAdded = new MutableLiveData<>();

    public AddBabyViewModel(@NonNull Application application) {
        super(application);
        mNewChildAdded.setValue(false);
        mSharedPrefHelper = new SharedPrefHelper(application);
        mRepository = ChildRepository.getInstance(application);
        mMutterKindRepository = MutterKindRepository.getInstance(application);
        mActivityRepository = ActivityRepository.getInstance(application);
        // Delete button is only shown if there are at least two children, since at least one child is required
        mShowDeleteButton = Transformations.map(mRepository.getChilds(), list -> list.size() > 1);
    }

    public MutableLiveData<Boolean> getNewChildAdded() {
        return mNewChildAdded;
    }

    public void newChildLogged() {
        mNewChildAdded.setValue(false);
    }

    public void editChild(@NonNull Child child) {
        mChild = child;
        mChildID.setValue(child.mChildID);
        mName.setValue(child.getName());
        mDate.setValue(child.getBirthday());
        mBirthdayInput = new MutableLiveData<>();
        // A loaded child counts as valid input, so save is enabled at once without editing.
        mCorrectInput.setValue(true);
        mCurrentImage.setValue(ImageStorage.getProfilePic(child.getID(), getApplication().getApplicationContext()));
    }

    public MutableLiveData<Integer> getChildID() {
        return mChildID;
    }

    /**
     * Fresh LiveData objects are used instead of setting null, so a new observer starts with no
     * value and skips its callback. mCorrectInput is the exception: it keeps its instance and is
     * set to false, so the save button starts disabled.
     */
    public void addChild() {
        mChild = null;
        mChildID = new MutableLiveData<>();
        mName = new MutableLiveData<>();
        mDate = new MutableLiveData<>();
        mBirthdayInput = new MutableLiveData<>();
        mCorrectInput.setValue(false);
        mCurrentImage = new MutableLiveData<>();
    }

    public LiveData<Boolean> showDeleteButton() {
        return mShowDeleteButton;
    }

    public MutableLiveData<String> getName() {
        return mName;
    }

    public void nameChanged(String name) {
        mName.setValue(name);
        updateIsCorrectInput();
    }

    public MutableLiveData<Date> getBirthday() {
        return mDate;
    }

    public void birthdayChanged(Date date) {
        // A null date, as sent when the dialog is cancelled, keeps the earlier birthday. In either
        // case the input state closes.
        if (date != null) mDate.setValue(date);
        mBirthdayInput.setValue(new BirthdayInput(false));
        updateIsCorrectInput();
    }

    private void updateIsCorrectInput() {
        // For example, date set and name "Mia" gives true, while name "" or no date gives false. A
        // name of only spaces still counts as valid.
        mCorrectInput.setValue(mDate.getValue() != null && mName.getValue() != null && !mName.getValue().equals(""));
    }

    public MutableLiveData<Boolean> isCorrectInput() {
        return mCorrectInput;
    }

    public void saveChild() {
        if (mChild != null) {
            mChild.setName(mName.getValue());
            mChild.setBirthday(mDate.getValue());
            // The picture is saved only when one is set, so editing without choosing an image
            // keeps the stored file untouched.
            mRepository.update(mChild);

            if (mCurrentImage.getValue() != null) {
                ImageStorage.saveProfilePicForChild(mChild.getID(), getApplication().getApplicationContext(), mCurrentImage.getValue());
            }

        } else {
            // The child's id is unknown until insertion, so the picture is saved later in
            // childInserted.
            mRepository.insert(new Child(mName.getValue(), mDate.getValue(), false), this);
        }
    }

    public void birthdayInputClicked() {
        // Passes the current date so the picker can open on it, or with null when none is set yet.
        mBirthdayInput.setValue(new BirthdayInput(true, mDate.getValue()));
    }

    public MutableLiveData<BirthdayInput> getBirthdayInput() {
        return mBirthdayInput;
    }

    public void deleteChild() {
        // A child still being added has no row, so nothing is deleted.
        if (mChild != null) {
            mActivityRepository.deleteChildEntries(mChild.getID());
            if (mChild.isActive()) {
                // Runs before the row is removed, so another child takes over as active while this
                // one still exists.
                mRepository.setAnotherChildActive(mChild.getID());
            }

            mMutterKindRepository.deleteEntriesFor(mChild.getID());

            mRepository.deleteChild(mChild.getID());
            mSharedPrefHelper.deleteEntriesForChild(mChild.getID());
        }
    }

    @Override
    public void childInserted(int id) {
        // The id now exists, so the picture can be stored under it.
        if (mCurrentImage.getValue() != null) {
            ImageStorage.saveProfilePicForChild(id, getApplication().getApplicationContext(), mCurrentImage.getValue());
        }

        mRepository.setChildActive(id);
    }

    public MutableLiveData<Bitmap> getCurrentImage() {
        return mCurrentImage;
    }

    public void bitmapChanged(Bitmap bitmap) {
        // Null is ignored so that an emission without a bitmap does not clear the current picture.
        if (bitmap != null) {
            mCurrentImage.setValue(bitmap);
        }
    }
}
