package com.my.baby.tracker.utilities;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Keeps one profile picture per child as a PNG file in the app's private files.
 */
public class ImageStorage {

    /**
     * Versions before several children existed kept their one picture under this name.
     */
    private static final String OLD_PROFILE_IMAGE = "profile.png";

    private static File getFile(int childID, Context context) {
        return new File(context.getFilesDir(), "profile_" + childID + ".png");
    }

    /**
     * @return the child's picture, or null if none was saved
     */
    public static Bitmap getProfilePic(int childID, Context context) {
        File file = getFile(childID, context);
        if (!file.exists()) {
            return null;
        }
        return android.graphics.BitmapFactory.decodeFile(file.getPath());
    }

    public static void saveProfilePicForChild(int childID, Context context, Bitmap bitmap) {
        try (FileOutputStream out = new FileOutputStream(getFile(childID, context))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            Log.e("test", "Profile picture not saved", e);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * One-time migration: the old single picture becomes the picture of the current child, which
     * the preferences' migration has set to the old install's child.
     */
    public static void renameExistingProfileImage(Context context) {
        File old = new File(context.getFilesDir(), OLD_PROFILE_IMAGE);
        if (old.exists() && !old.renameTo(getFile(new SharedPrefHelper(context).getCurrentChild(), context))) {
            Log.e("test", "Old profile picture not moved");
        }
    }
}
