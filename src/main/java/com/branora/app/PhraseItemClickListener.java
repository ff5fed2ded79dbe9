/*
 * When a phrase row is tapped, opens EditTextActivity for result with request code 1, passing the
 * phrase flag, the row index, a title string id and the slot's current text.
 */
package com.branora.app;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.branora.qgjzqqt.model.SlotNames;

final class PhraseItemClickListener implements android.widget.AdapterView.OnItemClickListener {
    final PhraseActivity activity;
    private final Intent intent;

    PhraseItemClickListener(PhraseActivity activity, Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }

    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        // Row 0 is skipped. Row n edits slot n-1, so tapping row 3 sends index 3 and the text of
        // slot 2.
        if(position > 0) {
            intent.setClass(activity.getApplicationContext(), EditTextActivity.class);
            intent.putExtra("flag", "phrase");
            intent.putExtra("index", position);
            intent.putExtra("headStr", R.string.frequentlyPhrases);
            intent.putExtra("context", SlotNames.getSlotName(position - 1));
            activity.startActivityForResult(intent, 1);
        }
    }
}
