package com.my.baby.tracker.profile.addbaby;

import android.app.Application;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.my.baby.tracker.home.AdjustImageViewModel;

/**
 * The picture picked on the add/edit child form. It is decoded and rotated as on home's adjust
 * screen, but the result is only held here until the form saves it, instead of being stored for
 * the current child at once.
 */
public class AdjustProfileImageViewModel extends AdjustImageViewModel {

    private final MutableLiveData<Bitmap> mSelectedImage = new MutableLiveData<>();

    public AdjustProfileImageViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Drops the picture of a previous form, so it does not reach the next one.
     */
    public void init() {
        mSelectedImage.setValue(null);
    }

    public LiveData<Bitmap> getSelectedImage() {
        return mSelectedImage;
    }

    @Override
    protected void bitmapChanged(Bitmap bitmap) {
        mSelectedImage.setValue(bitmap);
    }
}
