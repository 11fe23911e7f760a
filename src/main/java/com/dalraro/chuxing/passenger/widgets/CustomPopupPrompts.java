package com.dalraro.chuxing.passenger.widgets;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.dalraro.chuxing.passenger.R;

/**
 * Shared confirm dialog with a title, a message and two buttons. One instance serves the whole
 * app while it is not shown: callers take it from getInstance(), set the texts and the listener, then show it. Either
 * button reports to the listener and then closes the dialog.
 */
public class CustomPopupPrompts extends DialogFragment {

    /**
     * Request code for the call-phone permission asked before dialling customer service.
     */
    public static final int CALL_PERMISSION_REQUEST_CODE = 0x101;

    private static CustomPopupPrompts sInstance;

    private String mTitle;
    private String mContent;
    private String mConfirm;
    private String mCancel;
    private PopupPromptsOnClinkListener mClinkListener;

    private TextView tvTitle;
    private TextView tvContent;
    private TextView tvConfirm;
    private TextView tvCancel;

    public static CustomPopupPrompts getInstance() {
        if (sInstance == null || sInstance.isAdded()) {
            sInstance = new CustomPopupPrompts();
        }
        return sInstance;
    }

    public void setTitle(String title) {
        mTitle = title;
        applyTexts();
    }

    public void setContent(String content) {
        mContent = content;
        applyTexts();
    }

    public void setConfirm(String confirm) {
        mConfirm = confirm;
        applyTexts();
    }

    public void setCancel(String cancel) {
        mCancel = cancel;
        applyTexts();
    }

    /**
     * Tags what the dialog is shown for; every event type shows the same dialog, so nothing is
     * kept.
     */
    public void setEventType(int eventType) {
    }

    public void setClinkListener(PopupPromptsOnClinkListener clinkListener) {
        mClinkListener = clinkListener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        View view = inflater.inflate(R.layout.dialog_custom_popup, container, false);
        tvTitle = view.findViewById(R.id.tvTitle);
        tvContent = view.findViewById(R.id.tv_content);
        tvConfirm = view.findViewById(R.id.tv_confirm);
        tvCancel = view.findViewById(R.id.tv_cancel);
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mClinkListener != null) {
                    mClinkListener.popupPromptsConfirmOnClink();
                }
                dismiss();
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mClinkListener != null) {
                    mClinkListener.popuCancleOnClick();
                }
                dismiss();
            }
        });
        applyTexts();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mClinkListener = null;
        if (sInstance == this) {
            sInstance = null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        tvTitle = null;
        tvContent = null;
        tvConfirm = null;
        tvCancel = null;
    }

    // Texts set before the view exists are applied when it is created.
    private void applyTexts() {
        if (tvTitle == null) {
            return;
        }
        tvTitle.setText(mTitle);
        tvContent.setText(mContent);
        tvConfirm.setText(mConfirm);
        tvCancel.setText(mCancel);
    }

    public interface PopupPromptsOnClinkListener {
        void popupPromptsConfirmOnClink();

        void popuCancleOnClick();
    }
}
