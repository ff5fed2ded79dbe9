/*
 * Closes whichever InfoDialog showInfoDialog last stored in InfoDialog.current.
 */
package com.branora.app.tools;

import android.view.View;

final class DismissCurrentListener implements android.view.View.OnClickListener{
	   @Override
	   public final void onClick(View v)
	    {
	      InfoDialog.current.dismiss();
	    }
	  


}
