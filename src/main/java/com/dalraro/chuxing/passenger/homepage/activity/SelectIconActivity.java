/*
 * Lets the user pick a preset avatar or upload a photo of their own. onCreate builds a four-column
 * grid and fetches the preset avatars from the server. It shows tvMore only when the response's
 * isDefine is 1. Tapping a cell marks it and records its avatar id, and the confirm button sends
 * that id through upAvatar. tvMore opens a SelectPhoto dialog whose camera and album choices go
 * through TakePhotoUtils. For that flow, the activity forwards activity results and permission
 * results to it. A successful photo comes back in takePhotoSuccess and is uploaded as multipart by
 * avatarPhoto. Either upload closes the screen on code 2000.
 */
package com.dalraro.chuxing.passenger.homepage.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.dalraro.chuxing.passenger.Bean.BaseBean;
import com.dalraro.chuxing.passenger.Bean.IconBean;
import com.dalraro.chuxing.passenger.Bean.NoDataBean;
import com.dalraro.chuxing.passenger.R;
import com.dalraro.chuxing.passenger.base.BaseActivity;
import com.dalraro.chuxing.passenger.homepage.adapter.IconAdapter;
import com.dalraro.chuxing.passenger.request.RetrofitError;
import com.dalraro.chuxing.passenger.request.RetrofitUtil;
import com.dalraro.chuxing.passenger.request.ServiceApi;
import com.dalraro.chuxing.passenger.utils.Functions;
import com.dalraro.chuxing.passenger.utils.SPUtils;
import com.dalraro.chuxing.passenger.utils.TakePhotoUtils;
import com.dalraro.chuxing.passenger.widgets.SelectPhoto;
import com.dalraro.chuxing.passenger.widgets.ToastHelper;
import com.orhanobut.logger.Logger;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SelectIconActivity extends BaseActivity implements TakePhotoUtils.TakePhotoListener {


    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvMore)
    TextView tvMore;
    @BindView(R.id.title)
    RelativeLayout title;
    @BindView(R.id.rc_list)
    RecyclerView rcList;
    @BindView(R.id.tv_confirm_avatar)
    TextView tvConfirm;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    /**
     * Runs the camera and album flow and reports back through the TakePhotoListener methods of
     * this activity.
     */
    private TakePhotoUtils takePhotoUtils;
    /**
     * The same list instance is handed to IconAdapter, so appending to it and then notifying the
     * adapter shows the new items.
     */
    private List<IconBean.DataBean.AvatarInfoBean> avatarInfoBeans;
    private IconAdapter iconAdapter;
    /**
     * Holds at most one view, the mark of the last tapped cell, so it can be hidden on the next
     * tap.
     */
    private ArrayList<View> views;
    /**
     * Adapter position of the picked cell, so a recycled cell shows the mark only for that item.
     */
    private int selectedPosition = RecyclerView.NO_POSITION;
    /**
     * The avatar id of the picked cell. It stays 0 until a cell is tapped, and upAvatar sends it
     * as it is.
     */
    private int id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_icon);
        ButterKnife.bind(this);
        initDate();
    }

    private void initDate() {
        takePhotoUtils = new TakePhotoUtils();
        takePhotoUtils.setTakePhotoListener(this);
        avatarInfoBeans = new ArrayList<>();
        // Four avatars per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        rcList.setLayoutManager(gridLayoutManager);
        iconAdapter = new IconAdapter(R.layout.item_icon, avatarInfoBeans);
        rcList.setAdapter(iconAdapter);
        views = new ArrayList<>();
        // Recycled cells keep the visibility set for their previous item, so the mark is reapplied
        // on each attach. For example, if position 5 is picked and its cell is reused for position
        // 13, the mark is hidden again.
        rcList.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
                View mark = view.findViewById(R.id.img_mark);
                mark.setVisibility(rcList.getChildAdapterPosition(view) == selectedPosition ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
            }
        });
        iconAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Hides the previous mark directly, because that cell may still be on screen and
                // gets no attach event.
                if(views.size()>0){
                    views.get(0).setVisibility(View.GONE);
                    views.clear();
                }
                View img_mark = view.findViewById(R.id.img_mark);
                views.add(img_mark);
                // Recorded so that the attach listener shows the mark again when this item is
                // scrolled back into view.
                selectedPosition = position;
                img_mark.setVisibility(View.VISIBLE);
                id = avatarInfoBeans.get(position).getId();

            }
        });
        ServiceApi serviceApi = RetrofitUtil.createRetrofit(ServiceApi.class);
        Call<String> call = serviceApi.selectAvatar(SPUtils.getToken(this));
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {

                if (response.isSuccessful()) {
                    String body = response.body();
                    Logger.i("touxiang" + body);
                    IconBean iconBean = new Gson().fromJson(body, IconBean.class);
                    // 2000 is the success code; other codes leave the grid empty with no message.
                    if (iconBean.getCode() == 2000) {
                        if(iconBean.getData().getIsDefine()==1){
                        tvMore.setVisibility(View.VISIBLE);
                        }else{
                            tvMore.setVisibility(View.GONE);
                        }
                        List<IconBean.DataBean.AvatarInfoBean> avatarInfoBeanlist = iconBean.getData().getAvatarInfo();
                        // The list is only filled from this single load in onCreate, so appending
                        // does not duplicate items.
                        avatarInfoBeans.addAll(avatarInfoBeanlist);
                        iconAdapter.notifyDataSetChanged();
                    }

                }
            }


            @Override
            public void onFailure(Call<String> call, Throwable t) {
                ToastHelper.getInstance()._toast("加载失败，请重试");
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // TakePhotoUtils gets the camera or album result first, and may then call takePhotoSuccess
        // or takePhotoFailed.
        takePhotoUtils.onActivityResult(this, requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Lets TakePhotoUtils continue opening the camera or album once the needed permission is
        // granted.
        takePhotoUtils.onRequestPermissionsResult(this, requestCode, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @OnClick({R.id.ivBack, R.id.tv_confirm_avatar, R.id.tvMore})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.tv_confirm_avatar:

                upAvatar();
                break;
            case R.id.tvMore:

                final SelectPhoto selectPhoto = new SelectPhoto();
                // The listener is set after show; the dialog is drawn later, so a choice made in
                // it still reaches this listener.
                selectPhoto.show(getSupportFragmentManager(), null);
                selectPhoto.setOnClickedListener(new SelectPhoto.OnClickedListener() {
                    @Override
                    public void takePhoto() {

                        takePhotoUtils.openCameraForPhoto(SelectIconActivity.this);
                    }

                    @Override
                    public void pickPhoto() {
                        takePhotoUtils.openAlbumForPhoto(SelectIconActivity.this);
                    }
                });
                break;
        }
    }

    private void upAvatar() {
        ServiceApi serviceApi = RetrofitUtil.createRetrofit(ServiceApi.class);
        // The id is sent as a decimal string.
        Call<String> call = serviceApi.upAvatar(SPUtils.getToken(this), id + "");
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.isSuccessful()) {
                    String body = response.body();
                    BaseBean baseBean = new Gson().fromJson(body, BaseBean.class);
                    // The server's message is shown in both cases, but only code 2000 closes the
                    // screen.
                    if (baseBean.getCode() == 2000) {
                        ToastHelper.getInstance()._toast(baseBean.getMessage());

                        finish();
                    } else {
                        ToastHelper.getInstance()._toast(baseBean.getMessage());
                    }
                }

            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                ToastHelper.getInstance()._toast("上传失败");
            }
        });
    }

    @Override
    public void getPhoto() {

    }

    @Override
    public void takePhotoSuccess(File file, Uri iconUri) {
        // Any exception while building or sending the upload is only logged, with no message to
        // the user.
        try {
            avatarPhoto(file);
        } catch (Exception e) {
            Log.i("info", "选择图片：" + e.toString());
        }
    }

    @Override
    public void takePhotoFailed(String msg) {

    }
    private void avatarPhoto(File file) {
        // The file is wrapped as a multipart part by Functions.fileChangePart before the request
        // is built.
        MultipartBody.Part part = Functions.fileChangePart(file);
        serviceApi.updateHeadImage(SPUtils.getToken(this), part, 1)
                .enqueue(new Callback<NoDataBean>() {
                    @Override
                    public void onResponse(Call<NoDataBean> call, Response<NoDataBean> response) {
                        if (response.isSuccessful()) {
                            NoDataBean noDataBean = response.body();
                            int code = noDataBean.getCode();
                            // On success the user is told that the photo awaits review before the
                            // screen closes.
                            if (code == 2000) {
                                Toast.makeText(SelectIconActivity.this, "上传成功，请等待审核", Toast.LENGTH_SHORT).show();
                                finish();
                            } else {
                                // Other codes are handed to RetrofitError, which shows a toast for
                                // the code and message.
                                RetrofitError.showErrorToast(SelectIconActivity.this, code, noDataBean.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<NoDataBean> call, Throwable t) {
                        Toast.makeText(SelectIconActivity.this, "上传失败，请重试", Toast.LENGTH_SHORT).show();
                    }
                });
    }

}
