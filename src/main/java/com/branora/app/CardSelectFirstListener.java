/*
 * First of two card choices in a view that holds two card images. It sets cardNumbers[0] as
 * lastPhone and swaps the images so only the first one shows as selected.
 */
package com.branora.app;

import android.view.View;
import android.widget.ImageView;

final class CardSelectFirstListener implements View.OnClickListener {
	final BusinessProcessingActivity activity;
	private final View root;

	CardSelectFirstListener(BusinessProcessingActivity businessProcessingActivity, View root) {
		this.activity = businessProcessingActivity;
		this.root = root;
	}

	@Override
	public void onClick(View v) {
		this.activity.lastPhone = (activity.cardNumbers[0]);
		((ImageView)this.root.findViewById(R.id.main_card_img_1)).setImageResource(R.drawable.card_selected);
		((ImageView)this.root.findViewById(R.id.main_card_img_2)).setImageResource(R.drawable.card_unselect);
	}
}
