/*
 * Bottom sheet dialog fragment that opens fully expanded over a transparent container and
 * dismisses itself whenever the fragment pauses.
 */
package com.my.baby.tracker.ui.bottomSheet;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.my.baby.tracker.R;

public class ExpandedBottomSheetFragment extends BottomSheetDialogFragment {

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		Dialog dialog = super.onCreateDialog(savedInstanceState);
		// Runs on show, once the dialog's design_bottom_sheet container can be found;
		// STATE_EXPANDED skips the collapsed peek state.
		dialog.setOnShowListener(dlg -> {
			BottomSheetDialog d = (BottomSheetDialog) dlg;
			FrameLayout bottomSheet = d.findViewById(R.id.design_bottom_sheet);
			bottomSheet.setBackgroundColor(getContext().getResources().getColor(android.R.color.transparent));
			BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
		});
		return dialog;
	}

	@Override
	public void onPause() {
		super.onPause();
		// Dismissing on pause means the sheet never outlives leaving the screen, for example when
		// switching apps.
		this.dismiss();
	}
}
