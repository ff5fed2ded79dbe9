package com.branora.app.tools;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * The list of menu switches. Each row's SlipSwitch4Conflict is given this list as its parent and
 * asks it not to intercept, so a horizontal drag stays with the switch.
 */
public class ListView4SlipSwitch extends ListView {

	public ListView4SlipSwitch(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
