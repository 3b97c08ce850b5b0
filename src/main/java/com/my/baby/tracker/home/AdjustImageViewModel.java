/*
 * Loads a picture from a content Uri into a down-scaled bitmap on a background thread and
 * publishes it as a temporary value for the adjust screen. On confirm, it stores the bitmap as the
 * current child's profile picture and then publishes it as the final bitmap. tempBitmapChanged
 * must run before the adjust screen has anything to show, and bitmapChanged feeds getBitmap.
 * bitmapConsumed swaps in a fresh LiveData so that observers who fetch it afterwards do not
 * receive the old picture.
 */
package com.my.baby.tracker.home;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.my.baby.tracker.CurrentChild;
import com.my.baby.tracker.utilities.ImageStorage;

import java.io.IOException;
import java.io.InputStream;

public class AdjustImageViewModel extends AndroidViewModel {
    private final CurrentChild mCurrentChild;
    private final MutableLiveData<Bitmap> mTempBitmap = new MutableLiveData<>();
    /**
     * Not final because bitmapConsumed replaces it; observers still attached to the old instance
     * get no further values.
     */
    private MutableLiveData<Bitmap> mBitmap = new MutableLiveData<>();

    public AdjustImageViewModel(@NonNull Application application) {
        super(application);
        mCurrentChild = CurrentChild.getInstance(application);
    }

    MutableLiveData<Bitmap> getTempBitmap() {
        return mTempBitmap;
    }

    protected void bitmapChanged(Bitmap bitmap) {
        Log.d("test", "bitmapChanged " + bitmap);
        // The file write runs off the main thread, so the value is published with postValue and
        // only after the save returns.
        new Thread(() -> {
            ImageStorage.saveProfilePicForChild(
                    mCurrentChild.getCurrentChildID(),
                    getApplication().getApplicationContext(),
                    bitmap);

            mBitmap.postValue(bitmap);
        }).start();
    }

    public MutableLiveData<Bitmap> getBitmap() {
        return mBitmap;
    }

    public void tempBitmapChanged(Uri uri) {
        new Thread(() -> {
            try {
                // A null from getBitmap, meaning the header could not be read, is posted too and
                // clears the preview.
                mTempBitmap.postValue(getBitmap(uri));
            } catch (Exception e) {
                FirebaseCrashlytics.getInstance().recordException(e);
                e.printStackTrace();
            }
        }).start();
    }



    /**
     * Decodes twice: first only the bounds, then the pixels with a sample size. The stream is
     * reopened because the first decode consumed it. Example: 1600x1200 has a longest side of
     * 1600, a ratio of 4 and a sample size of 4, giving about 400x300. A 1000 px side gives a
     * ratio of 2, so the result is 500 px.
     */
    private Bitmap getBitmap(Uri image) throws IOException, NullPointerException {
        InputStream inputStream = getApplication().getContentResolver().openInputStream(image);
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeStream(inputStream, null, options);
        inputStream.close();

        // The decoder leaves -1 here when it cannot read the image header.
        if(options.outWidth == -1 || options.outHeight == -1)
            return null;

        //max Height and width values of the compressed image is taken as 400px
        double originalSize = (options.outHeight > options.outWidth) ? options.outHeight : options.outWidth;
        double maxSize = 400;
        //setting inSampleSize value allows to load a scaled down version of the original image
        int inSampleSize = originalSize > maxSize ? (int) (originalSize / maxSize) : 1;
        final BitmapFactory.Options decodeOptions = new BitmapFactory.Options();

        decodeOptions.inSampleSize = getPowerOfTwoForSampleRatio(inSampleSize);
        inputStream = getApplication().getContentResolver().openInputStream(image);
        Bitmap resultBitmap = BitmapFactory.decodeStream(inputStream, null, decodeOptions);
        inputStream.close();

        return  resultBitmap;

    }

    /**
     * Rounds the ratio down to a power of two, so 6 becomes 4; anything below 1 yields 1.
     */
    private int getPowerOfTwoForSampleRatio(double ratio){
        int k = Integer.highestOneBit((int)Math.floor(ratio));
        if(k==0) return 1;
        return k;
    }

    public void bitmapConsumed() {
        mBitmap = new MutableLiveData<>();
    }
}
