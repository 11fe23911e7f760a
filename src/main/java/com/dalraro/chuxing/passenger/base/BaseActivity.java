/*
 * Gives every screen a ServiceApi made in onCreate, one lazily built loading dialog, short toasts,
 * empty-text checks, fragment swapping into fl_container and a close-by-name registry kept in
 * MyApplication. Subclasses must call super.onCreate before they use serviceApi. onDestroy hides
 * the dialog so it is not left showing for a destroyed screen.
 */
package com.dalraro.chuxing.passenger.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.widget.Toast;

import com.dalraro.chuxing.passenger.R;
import com.dalraro.chuxing.passenger.request.RetrofitUtil;
import com.dalraro.chuxing.passenger.request.ServiceApi;

/**
 * Parent of the app's screens: the backend service, a loading dialog, toasts, and the helpers the
 * screens share.
 */
public class BaseActivity extends AppCompatActivity {
    protected ServiceApi serviceApi;
    /**
     * Built on the first showLoadingDialog call and reused after that, so repeated calls show one
     * dialog instead of stacking several.
     */
    private ProgressDialog loadingDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        serviceApi = RetrofitUtil.createBeanService(ServiceApi.class);
    }

    public void showLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this);
            loadingDialog.setMessage("加载中...");
            loadingDialog.setCanceledOnTouchOutside(false);
        }
        // Skipped while the screen is finishing; the dialog is still created, and
        // hiddenLoadingDialog stays harmless because it checks isShowing.
        if (!isFinishing()) {
            loadingDialog.show();
        }
    }

    public void hiddenLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    public boolean isEmpty(String text) {
        return TextUtils.isEmpty(text);
    }

    public boolean isNotEmpty(String text) {
        return !TextUtils.isEmpty(text);
    }

    /** Registers a screen to be closed by name; see MyApplication.destoryActivity. */
    public void addDestroyActivity(Activity activity, String activityName) {
        MyApplication.addDestoryActivity(activity, activityName);
    }

    public static void destroyActivity(String activityName) {
        MyApplication.destoryActivity(activityName);
    }

    /**
     * Shows a new fragment of the given class in fl_container, with the bundle as its arguments.
     */
    public void switchFragment(FragmentTransaction transaction, Class<? extends Fragment> fragmentClass, Bundle bundle) {
        try {
            // newInstance needs a public no-argument constructor; a fragment class without one
            // makes this throw an IllegalStateException that wraps the cause.
            Fragment fragment = fragmentClass.newInstance();
            fragment.setArguments(bundle);
            // commit runs later on the main thread, and calling it after the activity has saved
            // its state throws, so call this only while the screen is active.
            transaction.replace(R.id.fl_container, fragment).commit();
        } catch (InstantiationException | IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    protected void onDestroy() {
        hiddenLoadingDialog();
        super.onDestroy();
    }
}
