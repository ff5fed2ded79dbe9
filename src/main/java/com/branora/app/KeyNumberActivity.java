/*
 * Shows and edits the family key numbers: four named numbers plus an SOS number. initView shows a
 * loading dialog and starts KeyNumberLoadTask, and the teacher and grandma rows get
 * EditKeyNumberClickListener with slots 3 and 4. onActivityResult writes a returned name and
 * number into keyNumbers and the matching row, then starts KeyNumberLoadThread. saveNumbers hands
 * keyNumbers and the preferences to KeyNumberStore.
 */
package com.branora.app;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.Window;
import android.widget.TextView;

import com.branora.app.tools.CommonActivity;
import com.branora.app.tools.MyLinearLayout;
import com.branora.app.tools.PublicMethod;

public class KeyNumberActivity extends CommonActivity{
	
	private MyLinearLayout leftLayout;
	com.branora.qgjzqqt.model.KeyNumbers keyNumbers;
	ProgressDialog progressDialog;
	Handler handler = new KeyNumberHandler(this);
	private com.branora.qgjzqqt.net.PreferenceStore preferences = new com.branora.qgjzqqt.net.PreferenceStore(this);
	com.branora.qgjzqqt.model.KeyNumberStore numberModel = new com.branora.qgjzqqt.model.KeyNumberStore();
	TextView nameText1,nameText2,nameText3,nameText4,sosNumText;
	TextView numText1,numText2,numText3,numText4;

	@Override
	public final void initData() {
		
		// The title feature has to be requested before setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_family_num);
		leftLayout = (MyLinearLayout) findViewById(R.id.left_layout);
		
		nameText1=(TextView) findViewById(R.id.name_1);
		nameText2=(TextView) findViewById(R.id.name_2);
		nameText3=(TextView) findViewById(R.id.name_3);
		nameText4=(TextView) findViewById(R.id.name_4);
		
		sosNumText=(TextView) findViewById(R.id.num_sos);
		numText1=(TextView) findViewById(R.id.num_1);
		numText2=(TextView) findViewById(R.id.num_2);
		numText3=(TextView) findViewById(R.id.num_3);
		numText4=(TextView) findViewById(R.id.num_4);
	}

	@Override
	public final void initView() {
	     // The loading dialog goes up, then the header with -1 as its third argument, then the
	     // load task with an empty string.
	     progressDialog = PublicMethod.showLoadingDialog(this);
		PublicMethod.getInstance().initHeaderBar(R.string.back, R.string.familyNum, -1, this);
		new KeyNumberLoadTask(this).execute("");
	}

	@Override
	public final void initListener() {
		
		leftLayout.setOnClickListener(new KeyNumberExitListener(this));
		// Slots 3 and 4 are the same numbers as two of the request codes onActivityResult handles.
		findViewById(R.id.teacher_layout).setOnClickListener(new EditKeyNumberClickListener(this, 3));
		findViewById(R.id.grandma_layout).setOnClickListener(new EditKeyNumberClickListener(this, 4));
	}
	
	public final int saveNumbers()  {
	    // Returns the saveNumbers result unchanged.
	    return numberModel.saveNumbers(keyNumbers, preferences);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
		// A null intent, such as from a cancelled picker, is ignored. A result that arrives before
		// keyNumbers is loaded is also dropped.
		if(data!=null){
			String name = data.getStringExtra("name");
			String num = data.getStringExtra("number");
	        
	        if(keyNumbers!=null){
	        	 // Request codes 1 to 4 pick the slot: the name is stored as secondary and the
	        	 // number as primary at that index, and that row's two views show them.
	        	 switch(requestCode){
	             case 1:
	            	 keyNumbers.setSecondary(1, name);
	            	 keyNumbers.setPrimary(1, num);
	            	 nameText1.setText(name);
	 				 numText1.setText(num);
	            	 break;
	             case 2:
	            	 keyNumbers.setSecondary(2, name);
	            	 keyNumbers.setPrimary(2, num);
	            	 nameText2.setText(name);
					 numText2.setText(num);
	            	 break;
	             case 3:
	            	 keyNumbers.setSecondary(3, name);
	            	 keyNumbers.setPrimary(3, num);
	            	 nameText3.setText(name);
					 numText3.setText(num);
	            	 break;
	             case 4:
	            	 keyNumbers.setSecondary(4, name);
	            	 keyNumbers.setPrimary(4, num);
	            	 nameText4.setText(name);
					 numText4.setText(num);
	            	 break;
	             // Any other code changes nothing, yet the thread below still starts.
	             default:
	            	 break;
	         } 
	          	 
	        	 // Starts after every result that has data and a loaded keyNumbers, whatever the
	        	 // request code.
	        	 new KeyNumberLoadThread(KeyNumberActivity.this).start();
	        }
		}
	}

	@Override
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
	    // Back finishes the screen, and the event still goes on to super.
	    if (keyCode == KeyEvent.KEYCODE_BACK) {
	      finish();
	    }

	    return super.onKeyDown(keyCode, event);
	  }
}
