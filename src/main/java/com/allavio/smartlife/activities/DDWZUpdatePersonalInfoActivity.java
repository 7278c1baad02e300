/*
 * Shows the personal info edit screen; tapping the profile image opens an AlertDialog with three
 * buttons, two of which start the signature and nickname editing screens. The header is set by the
 * shared helper, and the image button lookup must happen before its listener is bound.
 */
package com.allavio.smartlife.activities;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import com.allavio.smartlife.util.XTHIncludeHeadLayoutContentUtil;
import com.allavio.smartlife.xth.R;

import me.imid.swipebacklayout.lib.app.SwipeBackActivity;

public class DDWZUpdatePersonalInfoActivity extends SwipeBackActivity {
	private ImageButton person_info_imageBtn;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ddwz_update_personal_info_layout);
		
		// 设置蓝色头的内容与监听事件
		XTHIncludeHeadLayoutContentUtil.setBlueContentAndListener(this, "个人信息");

		initFindViewById();

		initListen();
	}

	/**
	 * 绑定组件
	 */
	private void initFindViewById() {
		person_info_imageBtn = (ImageButton) findViewById(R.id.electric_needle_update_page_person_info_image);
	}

	/**
	 * 设置监听
	 */
	private void initListen() {

		// 设置点击图片事件
		person_info_imageBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// A new builder, layout and dialog are made on every tap, so each listener belongs
				// to the buttons of that tap's dialog only.
				AlertDialog.Builder buidler = new AlertDialog.Builder(
						DDWZUpdatePersonalInfoActivity.this);

				View update_person_info_dialog_layout = getLayoutInflater()
						.inflate(
								R.layout.update_person_info_dialog_layout,
								null);

				Button up_Signature_btn = (Button) update_person_info_dialog_layout
						.findViewById(R.id.update_person_info_dialog_Up_Signature_btn);

				// This button is looked up but gets no listener here.
				Button up_img_btn = (Button) update_person_info_dialog_layout
						.findViewById(R.id.update_person_info_dialog_Up_img_btn);

				Button up_Name_btn = (Button) update_person_info_dialog_layout
						.findViewById(R.id.update_person_info_dialog_Up_Name_btn);
				
				// 修改个性签名
				up_Signature_btn.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Nothing here dismisses the dialog, so it is still showing when the user
						// comes back from the started screen.
						Intent intent=new Intent(getApplicationContext(),DDWZModifySignatureActivity.class);
						startActivity(intent);
					}
				});
				
				// 修改昵称
				up_Name_btn.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent intent=new Intent(getApplicationContext(),DDWZUpdateNickNameActivity.class);
						startActivity(intent);
					}
				});
				
				buidler.setView(update_person_info_dialog_layout);
				// show() both creates and displays the dialog; the returned dialog is not kept.
				buidler.show();
				
			}
		});

	}
}
