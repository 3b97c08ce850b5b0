/*
 * Shows a picture held in a shared view model, lets the user rotate it in ninety-degree steps, and
 * on confirm hands the result back to that view model before leaving. The view model comes from
 * the activity scope, so the screen that started the load and this one share the same temporary
 * bitmap. setupToolbar runs before the view model is fetched; this works because its click
 * handlers read the field only when tapped.
 */
package com.my.baby.tracker.home;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.my.baby.tracker.MainActivity;
import com.my.baby.tracker.R;

public class AdjustImageFragment extends Fragment {
    private Bitmap mBitmap;
    private AdjustImageViewModel mAdjustImageViewModel;
    private ImageView mPreviewImage;
    private View root;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        root = inflater.inflate(R.layout.fragment_adjust_image, container, false);
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupToolbar();
        mPreviewImage = root.findViewById(R.id.preview_image);
        // Scoped to the activity, so this observes the bitmap that tempBitmapChanged posted from
        // an earlier screen; subclasses pick the class through getViewModelClass.
        mAdjustImageViewModel = new ViewModelProvider(requireActivity()).get(getViewModelClass());
        // Each new value replaces the local copy, so a post arriving late from the loader thread
        // discards any rotations made before it.
        mAdjustImageViewModel.getTempBitmap().observe(getViewLifecycleOwner(), bitmap -> {
            mBitmap = bitmap;
            mPreviewImage.setImageBitmap(bitmap);
        });
        View rightButton = root.findViewById(R.id.rotate_right_button);
        rightButton.setOnClickListener(clicked -> rotateBitmap());
        ((MainActivity)requireActivity()).recordScreenView("AdjustImageFragment");
    }

    /**
     * The view model holding the picture; the profile's adjust screen uses its own.
     */
    protected Class<? extends AdjustImageViewModel> getViewModelClass() {
        return AdjustImageViewModel.class;
    }

    private void rotateBitmap() {
        Matrix matrix = new Matrix();
        matrix.setRotate(90);
        if(mBitmap == null) {
            Toast.makeText(getContext(), getString(R.string.error_unexpected_info), Toast.LENGTH_SHORT).show();
            return;
        }
        // With the rotation applied, createBitmap swaps the dimensions, so a 300x200 image becomes
        // 200x300. Each tap rotates the latest mBitmap, so four taps return the original
        // orientation.
        Bitmap bitmap = Bitmap.createBitmap(mBitmap, 0, 0, mBitmap.getWidth(), mBitmap.getHeight(), matrix, true);
        mBitmap = bitmap;
        mPreviewImage.setImageBitmap(bitmap);
    }

    private void setupToolbar() {
        Button action = root.findViewById(R.id.action_button);
        action.setOnClickListener(view -> {
            // Passes the current, possibly rotated, bitmap; this is null if nothing has loaded
            // yet.
            mAdjustImageViewModel.bitmapChanged(mBitmap);
            close();
        });
        ImageButton close = root.findViewById(R.id.close_button);
        close.setOnClickListener(view -> close());
    }

    private void close() {
        // Both buttons leave through back navigation, so confirm and cancel end the same way.
        requireActivity().onBackPressed();
    }
}
