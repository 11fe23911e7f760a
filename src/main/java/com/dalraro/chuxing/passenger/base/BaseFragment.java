/*
 * Each fragment instance builds both services while it is constructed, before it is attached, so
 * they can be used in any lifecycle method.
 */
package com.dalraro.chuxing.passenger.base;

import android.app.ProgressDialog;
import android.support.v4.app.Fragment;
import android.widget.Toast;

import com.dalraro.chuxing.passenger.request.RetrofitUtil;
import com.dalraro.chuxing.passenger.request.ServiceApi;

/**
 * Parent of the app's fragments: the backend services for raw-text and for bean answers, a loading
 * dialog and toasts.
 */
public class BaseFragment extends Fragment {
    protected ServiceApi serviceStringApi = RetrofitUtil.createRetrofit(ServiceApi.class);
    protected ServiceApi serviceBeanApi = RetrofitUtil.createBeanService(ServiceApi.class);
    private ProgressDialog loadingDialog;

    public void showToast(String message) {
        if (getContext() != null) {
            Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
        }
    }

    public void showLoadingDialog() {
        // With no attached activity there is no window for a dialog, so the call does nothing. The
        // dialog is bound to the first activity seen here and is reused after that.
        if (getActivity() == null) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(getActivity());
            loadingDialog.setMessage("加载中...");
            loadingDialog.setCanceledOnTouchOutside(false);
        }
        loadingDialog.show();
    }

    public void hiddenLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onDestroyView() {
        // Hidden when the view is torn down, so a request still pending cannot leave its dialog
        // over a screen whose fragment view is gone.
        hiddenLoadingDialog();
        super.onDestroyView();
    }
}
