/*
 * Checks the new call-in entry when the save button is tapped. If every check passes, it shows the
 * loading dialog and saves on a background CallInSaveThread. The handler made in the constructor
 * binds to the looper of the thread that builds this listener. The thread posts its result to that
 * handler.
 */
package com.branora.app;

import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import com.branora.qgjzqqt.model.TimeRange;
import com.branora.app.tools.PublicMethod;

import java.text.SimpleDateFormat;
import java.util.Date;

final class CallInSaveClickListener implements View.OnClickListener {
	final CallInAddActivity activity;
	Handler handler;

	CallInSaveClickListener(CallInAddActivity activity) {
		this.activity = activity;
		this.handler = new CallInSaveHandler(this);
	}

	@Override
	public final void onClick(View v) {
		// Each failed check below shows one toast and clears this flag, and the save starts only
		// if no check failed.
		boolean valid = true;
		SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
		// Compares each pair of segments once, because j starts after i, and the whole click stops
		// at the first overlap found.
		for (int i = 0; i < this.activity.callTimes.getSegmentCount(); i++) {
			TimeRange range = this.activity.callTimes.getSegment(i);

			// If any time fails to parse as HH:mm, the empty catch below ends the pair checks for
			// this i and moves on to the next segment.
			try {
				Date startDate1, endDate1, startDate2, endDate2;
				startDate1 = sdf.parse(range.getStart().format());
				endDate1 = sdf.parse(range.getEnd().format());

				for (int j = i + 1; j < this.activity.callTimes
						.getSegmentCount(); j++) {
					TimeRange later = this.activity.callTimes.getSegment(j);
					startDate2 = sdf.parse(later.getStart().format());
					endDate2 = sdf.parse(later.getEnd().format());
					// 开始时间或结束时间落在后面某个时间段内，或后面时间段的开始时间落在本时间段内，则视为重叠
					if ((startDate1.getTime() >= startDate2.getTime() && startDate1.getTime() <= endDate2
							.getTime())
							|| (endDate1.getTime() >= startDate2.getTime() && endDate1.getTime() <= endDate2
									.getTime())
							|| (startDate2.getTime() >= startDate1.getTime() && startDate2.getTime() <= endDate1
									.getTime())) {
						// Bounds count as inclusive, so 08:00-10:00 and 10:00-12:00 overlap: the
						// first end, 10:00, equals the second start.
						Toast.makeText(
								this.activity.getApplicationContext(),
								R.string.mixtime, Toast.LENGTH_SHORT)
								.show();
						return;
					}

				}

			} catch (Exception e) {
			}
		}
		// The checks run in this order: name present, name free of illegal words, number present,
		// trimmed number at least three characters, and at most five segments.
		String name = this.activity.nameInput.getText().toString();
		if (name != null
				&& !"".equals(this.activity.nameInput.getText().toString())) {
			if (PublicMethod.containsIllegalWord(this.activity.getApplication(),
					name)) {
				Toast.makeText(
						this.activity.getApplicationContext(),
						this.activity.getResources().getString(
								R.string.illegalwarming), Toast.LENGTH_LONG)
						.show();
				valid = false;
			} else if (this.activity.numberInput.getText() != null
					&& !"".equals(this.activity.numberInput.getText()
							.toString())) {
				// Emptiness is tested on the untrimmed text, so an input of two spaces passes that
				// test, trims to length 0, and then fails the length check.
				String number = this.activity.numberInput.getText().toString()
						.trim();
				if (number.length() < 3) {
					Toast.makeText(this.activity.getApplicationContext(),
							"号码格式不正确！", Toast.LENGTH_SHORT).show();
					valid = false;
				} else if (this.activity.callTimes.getSegmentCount() > 5) {
					Toast.makeText(this.activity.getApplicationContext(),
							"最多只能添加五个时间段！", Toast.LENGTH_SHORT).show();
					valid = false;
				}
			} else {
				Toast.makeText(this.activity.getApplicationContext(), "请输入号码！",
						Toast.LENGTH_SHORT).show();
				valid = false;
			}
		} else {
			Toast.makeText(this.activity.getApplicationContext(), "请输入称谓！",
					Toast.LENGTH_SHORT).show();
			valid = false;
		}
		if (valid) {
			this.activity.loadingDialog.show(this.activity, R.id.main);
			(new CallInSaveThread(this)).start();
		}
	}
}
