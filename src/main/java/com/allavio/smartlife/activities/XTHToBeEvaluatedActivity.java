/*
 * Shows the "待评价" order screen as a list of eight fixed order cards, each holding a nested list of
 * five fixed rows, with no data source behind either list. onCreate sets the layout and the header
 * title, then initFindViewByid attaches ToCommentListViewAdapter to the outer ListView. Each time
 * an outer row is built, its buttons and status text are filled in and a new
 * ToCommentListView_item_Adapter is attached to that row's inner ListView. Both adapters return
 * constant counts and use the position as item and id.
 */
package com.allavio.smartlife.activities;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.allavio.smartlife.util.XTHIncludeHeadLayoutContentUtil;
import com.allavio.smartlife.xth.R;

import me.imid.swipebacklayout.lib.app.SwipeBackActivity;

public class XTHToBeEvaluatedActivity extends SwipeBackActivity {
    private ListView toPay_ListView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.xth_tobe_evaluated_layout);
        XTHIncludeHeadLayoutContentUtil.setRedContentAndListener(
                XTHToBeEvaluatedActivity.this, "待评价");
        // Must follow setContentView, because findViewById only searches the content view that has
        // just been set.
        initFindViewByid();
    }

    private void initFindViewByid() {
        toPay_ListView = (ListView) this
                .findViewById(R.id.prtLittlePeach_mine_vp_mine_fm_toPay_ListView);
        toPay_ListView.setAdapter(new ToCommentListViewAdapter());
    }

    /**
     * 这个ListView的适配器,但是里面也有一个ListView,所以另外创建一个ListView适配器[第一个Item是由第二个ListView组成的]
     *
     */
    class ToCommentListViewAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // Always eight placeholder order cards, whatever the state of the user's orders.
            return 8;
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled row is reused as it is and only a missing one is inflated; the texts
            // below are set again on every call, so reused rows show the same fixed values.
            if (convertView == null) {
                convertView = XTHToBeEvaluatedActivity.this.getLayoutInflater()
                        .inflate(
                                R.layout.prt_little_peach_main_vp_mine_fm_to_pay_listview_item,
                                null);
            }
            TextView redTextView = (TextView) convertView
                    .findViewById(R.id.prtLittlePeach_mine_vp_mine_fm_toPay_ListView_it_RedTextView);
            Button bottom_btn_1 = (Button) convertView
                    .findViewById(R.id.prtLittlePeach_mine_vp_mine_fm_toPay_ListView_it_bottom_btn_1);
            Button bottom_btn_2 = (Button) convertView
                    .findViewById(R.id.prtLittlePeach_mine_vp_mine_fm_toPay_ListView_it_bottom_btn_2);
            bottom_btn_1.setText("查看物流");
            bottom_btn_2.setText("确定收货");
            redTextView.setText("卖家已发货");
            // A new inner adapter is created on every call, including for recycled rows, so the
            // nested list is rebuilt each time the row is shown.
            ListView toPay_ListView_it_ListView = (ListView) convertView
                    .findViewById(R.id.prtLittlePeach_mine_vp_mine_fm_toPay_ListView_it_ListView);
            toPay_ListView_it_ListView
                    .setAdapter(new ToCommentListView_item_Adapter());
            return convertView;
        }

    }

    /**
     * ListView的ListView适配器
     *
     */
    class ToCommentListView_item_Adapter extends BaseAdapter {

        @Override
        public int getCount() {
            // Always five placeholder rows in each nested list.
            return 5;
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Inner rows carry no data, so a recycled view is returned unchanged and only a
            // missing one is inflated.
            if (convertView == null) {
                return XTHToBeEvaluatedActivity.this
                        .getLayoutInflater()
                        .inflate(
                                R.layout.prt_little_peach_main_vp_mine_fm_to_pay_listview_item_lv_item,
                                null);
            }
            return convertView;
        }

    }

}
