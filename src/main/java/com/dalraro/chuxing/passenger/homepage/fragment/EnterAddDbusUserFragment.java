/*
 * Screen for adding a saved passenger from a name, phone number and ID number. The phone number
 * can be filled from a contact picked in the system contacts app. The name and ID number can be
 * filled from a photo of the front of an ID card that BaiduYunDiscernUtil recognizes and reports
 * back through the DiscernListener methods. Confirm posts all three fields with the stored token,
 * and a reply code of 2000 closes the host activity. The scan flow casts the host to
 * EnterTicketOrderActivity and shares the file field between gotoScan and onActivityResult, so a
 * scan has to start before its result arrives.
 */
package com.dalraro.chuxing.passenger.homepage.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.ResponseResult;
import com.baidu.ocr.ui.camera.CameraActivity;
import com.google.gson.Gson;
import com.dalraro.chuxing.passenger.Bean.NameAuthenBean;
import com.dalraro.chuxing.passenger.R;
import com.dalraro.chuxing.passenger.base.BaseFragment;
import com.dalraro.chuxing.passenger.homepage.activity.EnterTicketOrderActivity;
import com.dalraro.chuxing.passenger.utils.BaiduYunDiscernUtil;
import com.dalraro.chuxing.passenger.utils.FileUtil;
import com.dalraro.chuxing.passenger.utils.Functions;
import com.dalraro.chuxing.passenger.utils.PermissionManager;
import com.dalraro.chuxing.passenger.utils.SPUtils;
import com.dalraro.chuxing.passenger.widgets.ToastHelper;

import java.io.File;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 类功能描述：添加常用乘车人
 */
public class EnterAddDbusUserFragment extends BaseFragment implements BaiduYunDiscernUtil.DiscernListener {
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_idCard)
    EditText etIdCard;
    @BindView(R.id.tvTranslate)
    TextView tvTranslate;
    @BindView(R.id.selectContacts)
    TextView selectContacts;
    /**
     * Target photo path, assigned in gotoScan and handed to BaiduYunDiscernUtil when request 101
     * returns. It stays null until the first scan starts.
     */
    private File file;
    /**
     * Request code for the contact picker, kept apart from 101, which the camera flow uses.
     */
    private final static int SELECTCONTACTTO = 51;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflating with a null parent means the root's layout_ attributes are not applied against
        // any container.
        View view = inflater.inflate(R.layout.add_dbus_user, null);
        // Fills the @BindView fields and routes taps on the three @OnClick ids to clicked.
        ButterKnife.bind(this, view);
        return view;
    }

    @OnClick({R.id.btnConfirm, R.id.selectContacts, R.id.tvTranslate})
    public void clicked(View view) {
        switch (view.getId()) {
            case R.id.btnConfirm:
                // The field text is sent as typed, even when empty, and there is no local check on
                // the values. The token comes from SPUtils for the application context.
                serviceStringApi.addCommonContacts(SPUtils.getToken(getActivity().getApplicationContext()),
                        etName.getText().toString(), "0", etIdCard.getText().toString(), etPhone.getText().toString(), 1).enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        // A non-success HTTP status falls through without any toast. With a
                        // successful status, only a JSON code of 2000 counts as success and any
                        // other code shows the failure toast.
                        if (response.isSuccessful()) {
                            int code = Functions.getCodeFromJSon(response.body(), "code");
                            if (code == 2000) {
                                ToastHelper.getInstance()._toast("添加成功");
                                // The reply can arrive after the fragment has detached;
                                // getActivity() is then null and finishing is skipped.
                                if (getActivity() != null) {
                                    getActivity().finish();
                                }
                            } else {
                                ToastHelper.getInstance()._toast("添加失败");
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        ToastHelper.getInstance()._toast("添加失败");
                    }
                });
                break;
            case R.id.selectContacts:
                // The toast appears on every tap, before the permission check decides whether the
                // picker opens.
                ToastHelper.getInstance()._toast("选择联系人");
                setSelectContacts();
                break;
            case R.id.tvTranslate:
                gotoScanAndCheckPermission();
                break;
        }
    }

    //选择联系人
    private void setSelectContacts() {
        //判断是否有相机和通讯录权限
        if (PermissionManager.getInstance().checkMultiplePermissions(getActivity(), new String[]
                {Manifest.permission.CAMERA, Manifest.permission.READ_CONTACTS}, 101)) {
            // The contact URI that ACTION_PICK returns comes back in data and is read by
            // getPhoneNameAndNumber.
            Intent intent2 = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
            startActivityForResult(intent2, SELECTCONTACTTO);
        }
    }

    private void gotoScanAndCheckPermission() {
        // The camera starts only when the check returns true; otherwise this tap does nothing
        // further here.
        if (PermissionManager.getInstance().checkMultiplePermissions(getActivity(), new String[]
                {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 101)) {
            gotoScan();
        }

    }

    private void gotoScan() {
        Intent intent = new Intent(getActivity(), CameraActivity.class);
        // The file is named by the current millisecond timestamp, so each scan writes a new file
        // under FileUtil's path.
        file = new File(FileUtil.initPath(), System.currentTimeMillis() + ".jpg");
        intent.putExtra("outputFilePath", file.getAbsolutePath());
        intent.putExtra("contentType", "IDCardFront");
        // The extras tell CameraActivity where to save the picture and which card side to capture.
        // Request code 101 brings the result back to onActivityResult.
        startActivityForResult(intent, 101);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 101) {
            // The result code is not checked here; it goes to BaiduYunDiscernUtil along with the
            // saved file, and the outcome returns through discernSuccess or discernFailed on this
            // fragment.
            BaiduYunDiscernUtil.onActivityResult((EnterTicketOrderActivity) getActivity(),
                    requestCode, resultCode, file, data, this);
        } else if (requestCode == SELECTCONTACTTO && resultCode == Activity.RESULT_OK) {
            // Only a picked contact updates etPhone; if the lookup returns null, setText(null)
            // empties etPhone.
            String contact = getPhoneNameAndNumber(data);
            etPhone.setText(contact);
        }
    }

    /**
     * 根据返回的intent获取联系人的电话号码
     */
    private String getPhoneNameAndNumber(Intent data) {
        // Both cursors are declared outside the try so the finally block can close whichever ones
        // were opened, including when the catch returns early.
        Cursor cursor = null, phones = null;
        String contactString = null;
        try {
            // The query asks only for the contact id and the has-number flag, which are enough to
            // look up the phone rows.
            String[] STAR = {ContactsContract.Contacts._ID, ContactsContract.Contacts.HAS_PHONE_NUMBER};
            Uri result = data.getData();
            cursor = getActivity().getContentResolver().query(result, STAR, null, null, null);//获取一个cursor
            if (cursor != null && cursor.moveToFirst()) {
                //获取联系人Id号
                String idColumn = ContactsContract.Contacts._ID;
                String contactId = cursor.getString(cursor.getColumnIndexOrThrow(idColumn));
                int hasNumColumn = cursor.getColumnIndexOrThrow(ContactsContract.Contacts.HAS_PHONE_NUMBER);
                if (cursor.getInt(hasNumColumn) > 0) {//该联系人是否有电话号码，没有则为0
                    // The selection is built by joining the contact id into the string, e.g.
                    // contact_id=42, with no argument array.
                    phones = getActivity().getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=" + contactId, null, null);//获取该联系人的电话
                    // Each row overwrites contactString, so the last row wins: a contact with
                    // numbers A then B returns B. With no rows the result stays null.
                    while (phones.moveToNext()) {
                        contactString = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));//取出电话号码
                    }
                }
            }
        } catch (Exception e) {
            // Any exception while reading gives null, and the finally block still closes the
            // cursors.
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (phones != null) {
                phones.close();
            }
        }
        return contactString;
    }

    @Override
    public void discernSuccess(int requestCode, ResponseResult result, File file) {
        ((EnterTicketOrderActivity) getActivity()).hiddenLoadingDialog();
        Gson gson = new Gson();
        NameAuthenBean bean = gson.fromJson(result.getJsonRes(), NameAuthenBean.class);
        // Both the words_result object and the 姓名 entry are dereferenced without null checks.
        String name = bean.getWords_result().get姓名().getWords();
        if (TextUtils.isEmpty(name)) {
            etName.setText("");
        } else {
            etName.setText(name);
        }
        // Puts the text cursor at the end of the filled name, or at 0 when the name is empty.
        etName.setSelection(TextUtils.isEmpty(name) ? 0 : name.length());
        // The ID number is filled the same way as the name, but its cursor position is left
        // unchanged.
        String idCard = bean.getWords_result().get公民身份号码().getWords();
        if (TextUtils.isEmpty(idCard)) {
            etIdCard.setText("");
        } else {
            etIdCard.setText(idCard);
        }
    }

    @Override
    public void discernFailed(int requestCode, OCRError e, File file) {
        ((EnterTicketOrderActivity) getActivity()).hiddenLoadingDialog();
        ToastHelper.getInstance()._toast("识别身份证失败!");
    }
}
