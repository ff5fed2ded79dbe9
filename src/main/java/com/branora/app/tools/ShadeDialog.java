/*
 * Shows a shade layout with a tappable positive image and a second image at a fixed position.
 * Pressing back records the notFirstUse flag before the dialog closes.
 */
package com.branora.app.tools;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.branora.app.R;
import com.branora.qgjzqqt.net.PreferenceStore;

public final class ShadeDialog extends Dialog {

	private ImageView moveImage, positiveImage;

	private Context context;

	public ShadeDialog(Context context) {
		super(context, R.style.shade_family);

		this.context = context;

		View view = LayoutInflater.from(getContext()).inflate(
				R.layout.familylove_shade_2, null);

		view.setLayoutParams(new LinearLayout.LayoutParams(240,
				LinearLayout.LayoutParams.WRAP_CONTENT));

		positiveImage = (ImageView) view.findViewById(R.id.positive);

		moveImage = (ImageView) view.findViewById(R.id.move);

		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		// Places moveImage at fixed margins of 135 pixels from the left and 250 from the top.
		layoutParams.setMargins(135, 250, 0, 0);

		moveImage.setLayoutParams(layoutParams);

		super.setContentView(view);

	}

	public final void setPositiveListener(View.OnClickListener listener) {
		// Tapping this image does not set notFirstUse unless the given listener does so; here only
		// back sets it.
		positiveImage.setOnClickListener(listener);
	}
	
	@Override
	public final void onBackPressed() {
		
		PreferenceStore preferenceStore = new PreferenceStore(context);

		// The flag is stored before super.onBackPressed dismisses the dialog.
		preferenceStore.putFlag("notFirstUse", true);
		
		super.onBackPressed();
	}
}
