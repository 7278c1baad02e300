/*
 * Opens the nickname editing screen: it sets the layout, uses the shared header helper to set the
 * title "修改昵称", then puts the fixed hint text under the input.
 */
package com.allavio.smartlife.activities;

import android.os.Bundle;
import android.widget.TextView;

import com.allavio.smartlife.util.XTHIncludeHeadLayoutContentUtil;
import com.allavio.smartlife.xth.R;

import me.imid.swipebacklayout.lib.app.SwipeBackActivity;

public class XTHUpdateNickNameActivity extends SwipeBackActivity {
    private TextView inputHint_textView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.xth_update_nick_name_layout);
        XTHIncludeHeadLayoutContentUtil.setRedContentAndListener(
                XTHUpdateNickNameActivity.this, "修改昵称");
        initFindViewById();
    }

    /**
     * Runs after setContentView so that the hint TextView can be found in the inflated layout.
     */
    private void initFindViewById() {
        inputHint_textView = (TextView) this
                .findViewById(R.id.prtLittlePeach_inputHint_textView);
        inputHint_textView.setText("改个简单易懂的名字，让你的朋友更容易记住你");
    }

}
