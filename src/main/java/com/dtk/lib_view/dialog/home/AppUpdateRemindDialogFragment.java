/*
 * Shows an update notice whose text and two button listeners are handed in through setters and put
 * into the inflated layout once, in onCreateView.
 */
package com.dtk.lib_view.dialog.home;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1233527.R;

/**
 * Tells of a newer version of the app: its text, a confirm button (update) and a cancel button.
 */
public class AppUpdateRemindDialogFragment extends DialogFragment {

    /**
     * Held only in fields, not in the arguments bundle, so a fragment the system recreates starts
     * with no text and no listeners.
     */
    private CharSequence content;
    private View.OnClickListener confirmListener;
    private View.OnClickListener cancelListener;

    public static AppUpdateRemindDialogFragment newInstance() {
        return new AppUpdateRemindDialogFragment();
    }

    public void setContent(CharSequence content) {
        this.content = content;
    }

    public void setOnConfirmClickListener(View.OnClickListener listener) {
        this.confirmListener = listener;
    }

    public void setOnCancelClickListener(View.OnClickListener listener) {
        this.cancelListener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_app_update_remind, container, false);
        ((TextView) view.findViewById(R.id.tv_update_content)).setText(content);
        // These buttons do not dismiss the dialog on their own; the listeners decide what a click
        // does, and a null one leaves the button inert.
        view.findViewById(R.id.tv_update_confirm).setOnClickListener(confirmListener);
        view.findViewById(R.id.tv_update_cancel).setOnClickListener(cancelListener);
        return view;
    }
}
