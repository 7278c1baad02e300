/*
 * Builds a dialog themed with R.style.Dialog whose content is the inflated dialog_layout. Builder
 * keeps only the Context; create() inflates the layout, puts it in a new ShareToFriendsDialog and
 * returns the dialog without showing it, so callers must call show() themselves.
 */
package com.allavio.smartlife.Dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.allavio.smartlife.xth.R;

public class ShareToFriendsDialog extends Dialog {

    @SuppressWarnings("unused")
    public ShareToFriendsDialog(Context context, int theme) {
        super(context, theme);
    }

    @SuppressWarnings("unused")
    public ShareToFriendsDialog(Context context) {
        super(context);
    }

    @SuppressLint("InflateParams")
    public static class Builder {
        private Context context;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Each call builds a fresh dialog and a fresh view; the Builder holds no other state, so
         * one Builder can create several dialogs.
         */
        public ShareToFriendsDialog create() {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            final ShareToFriendsDialog dialog = new ShareToFriendsDialog(context,
                    R.style.Dialog);
            // With a null parent, the root's own layout params are not applied, so width and
            // height are given when the view is added below.
            View layout = inflater.inflate(R.layout.dialog_layout, null);
            dialog.addContentView(layout, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            dialog.setContentView(layout);
            return dialog;
        }

    }
}
