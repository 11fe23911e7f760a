/*
 * Shows the check_dialog layout as a dialog with no title bar and with the dialogAnim window
 * animation style.
 */
package com.dalraro.chuxing.passenger.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.dalraro.chuxing.passenger.R;

public class PushDialogFragment extends DialogFragment {
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Inflated with no parent, so the root's layout params are not resolved against a
        // container.
        View view = inflater.inflate(R.layout.check_dialog, null);

        // The title feature has to be requested before the dialog's content is set, which happens
        // only after onCreateView returns.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);

        Window window = getDialog().getWindow();

        WindowManager.LayoutParams attributes = window.getAttributes();

        // The animation style is set on the window's own attributes object.
        attributes.windowAnimations = R.style.dialogAnim;
        return view;
    }

}
