/*
 * Logout screen. On create it calls AppData's logout, removes a fixed set of keys from the shared
 * preference store and then shows the activity_dialog layout. The confirm button gets a click
 * listener with an empty body, and every key press is reported as unhandled.
 */
package com.galvonex.merchant.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.galvonex.merchant.R;
import com.galvonex.merchant.common.AppData;
import com.galvonex.merchant.utils.SharePreferenceHelper;

public class DialogActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_dialog);

		AppData.instance().logout();

		SharePreferenceHelper.getInstance().remove("Head");

		SharePreferenceHelper.getInstance().remove("logout");

		SharePreferenceHelper.getInstance().remove("membersearch_list");

		SharePreferenceHelper.getInstance().remove("repairdressingchangesearch_list");

		SharePreferenceHelper.getInstance().remove("passwormd5_list");

		SharePreferenceHelper.getInstance().remove("selectShopId");

		SharePreferenceHelper.getInstance().remove("update_time");

		SharePreferenceHelper.getInstance().remove("cardorldsearch_list");

		showExitDialog();
	}

	private void showExitDialog() {
		// button_confirm is looked up as a TextView, so the layout may use any TextView subclass
		// for it.
		TextView buttonConfirm = findViewById(R.id.button_confirm);
		buttonConfirm.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v){
			}
		});
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return false; // Activity不处理该事件，交给别的view处理
	}
}
