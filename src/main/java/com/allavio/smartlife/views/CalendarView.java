/*
 * Creates a dialog styled by R.style.Dialog whose content is the view inflated from
 * dialog_calendar_layout. Callers go through the nested Builder, which keeps only the Context and
 * makes a new dialog on each create call.
 */
package com.allavio.smartlife.views;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.allavio.smartlife.xth.R;

@SuppressLint("InflateParams")
public class CalendarView extends Dialog {

    public CalendarView(Context context) {
        super(context);
    }

    public CalendarView(Context context, int theme) {
        super(context, theme);
    }

    public static class Builder {
        private Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public CalendarView create() {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            CalendarView dialog = new CalendarView(context, R.style.Dialog);
            // The layout is inflated with no parent, so its root's layout params are not applied
            // here; the lint warning this raises is suppressed on the class.
            View layout = inflater.inflate(R.layout.dialog_calendar_layout, null);
            dialog.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            dialog.setContentView(layout);
            return dialog;
        }
    }

}
