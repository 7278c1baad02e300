/*
 * Shows the personal info screen, where tapping the avatar opens a dialog that leads on to other
 * editing screens. The activity itself is the click listener, and onClick tells views apart by id.
 * Each avatar tap inflates a fresh dialog layout and builds and shows a new AlertDialog. In that
 * dialog, the signature button starts XTHModifySignatureActivity and the name button starts
 * XTHUpdateNickNameActivity.
 */
package com.allavio.smartlife.activities;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import com.allavio.smartlife.util.XTHIncludeHeadLayoutContentUtil;
import com.allavio.smartlife.xth.R;

import me.imid.swipebacklayout.lib.app.SwipeBackActivity;

public class XTHUpdatePersonalInfoActivity extends SwipeBackActivity
		implements View.OnClickListener {
	private ImageButton mImgBtnAvatar;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.xth_update_personal_info_layout);
		XTHIncludeHeadLayoutContentUtil.setRedContentAndListener(
				XTHUpdatePersonalInfoActivity.this, "个人信息");
		initFindViewById();
	}

	private void initFindViewById() {
		mImgBtnAvatar = (ImageButton) this
				.findViewById(R.id.prt_littlePeach_update_page_person_info_image);
		// The activity is registered as the handler, so every click it receives goes through the
		// id check in onClick.
		mImgBtnAvatar.setOnClickListener(this);
	}

	@SuppressLint("InflateParams")
	@Override
	public void onClick(View v) {
		int viewId = v.getId();
		// Only the avatar id is handled, and clicks from any other view are ignored.
		if (viewId == mImgBtnAvatar.getId()) {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			// Inflated with a null parent because AlertDialog supplies its own container once
			// setView is called.
			View view = getLayoutInflater().inflate(
					R.layout.update_person_info_dialog_layout,null);
			Button up_Signature_btn = (Button) view
					.findViewById(R.id.update_person_info_dialog_Up_Signature_btn);
			Button up_img_btn = (Button) view
					.findViewById(R.id.update_person_info_dialog_Up_img_btn);
			Button up_Name_btn = (Button) view
					.findViewById(R.id.update_person_info_dialog_Up_Name_btn);
			up_Signature_btn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Built with the application context but started from the activity, so no
					// new-task flag is needed.
					Intent intent = new Intent(
							XTHUpdatePersonalInfoActivity.this
									.getApplicationContext(),
							XTHModifySignatureActivity.class);
					XTHUpdatePersonalInfoActivity.this.startActivity(intent);
				}
			});
			up_Name_btn.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					Intent intent = new Intent(
							XTHUpdatePersonalInfoActivity.this
									.getApplicationContext(),
							XTHUpdateNickNameActivity.class);
					XTHUpdatePersonalInfoActivity.this.startActivity(intent);
				}
			});

			builder.setView(view);
			// show() both creates and displays the dialog, and a new one is built on each avatar
			// tap.
			builder.show();
		}
	}

}
