/*
 * Fills a shared header in an activity. Each method finds a back button and a centre title by
 * fixed view IDs, makes the button finish the activity and sets the title text; one method uses
 * the Common_head IDs and the other the blue_head IDs.
 */
package com.allavio.smartlife.util;

import android.app.Activity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.allavio.smartlife.xth.R;

/**
 * @typeName：工具类
 */
public class XTHIncludeHeadLayoutContentUtil {
    
    /**
     * 设置通用头部布局的文字信息
     * @param activity
     * @param content
     */
    public static void setRedContentAndListener(final Activity activity,String content) {
	// The activity's content view must already contain these IDs, because findViewById returns
	// null otherwise and the calls below then fail.
	ImageButton imgBtnHeadback = (ImageButton) activity.findViewById(R.id.Common_head_backImageButton);
	TextView tvHead = (TextView) activity.findViewById(R.id.Common_head_layout_center_tv);
	imgBtnHeadback.setOnClickListener(new View.OnClickListener() {
	    @Override
	    public void onClick(View v) {
		activity.finish();
	    }
	});
	tvHead.setText(content);
    }
    
    public static void setBlueContentAndListener(final Activity activity,String content){
	ImageButton imgBtnHeadback = (ImageButton) activity.findViewById(R.id.blue_head_backImageButton);
	TextView tvHead = (TextView) activity.findViewById(R.id.blue_head_layout_center_tv);
	imgBtnHeadback.setOnClickListener(new View.OnClickListener() {
	    @Override
	    public void onClick(View v) {
		activity.finish();
	    }
	});
	tvHead.setText(content);
    }
}
