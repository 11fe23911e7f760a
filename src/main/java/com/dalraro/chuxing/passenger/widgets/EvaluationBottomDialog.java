/*
 * Shows a bottom sheet where a passenger rates a finished trip with stars and tag chips, then
 * submits the rating to the server. The host calls getInstance, then setTradeNo with the trip
 * numbers and any saved evaluation, before the view is created. The rating listener drives the
 * grid: fewer than five stars load the str_evaluation_bad tags and five stars load the
 * str_evaluation_good tags, and both preselect tags found in the saved text. Submitting sends the
 * score and the comma-joined tags through Retrofit. A success code sets statetp to 1 and dismisses
 * the dialog, and onDismiss passes statetp to the registered listener.
 */
package com.dalraro.chuxing.passenger.widgets;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialogFragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dalraro.chuxing.passenger.Bean.EvaluationBean;
import com.dalraro.chuxing.passenger.Bean.NoDataBean;
import com.dalraro.chuxing.passenger.R;
import com.dalraro.chuxing.passenger.base.BaseActivity;
import com.dalraro.chuxing.passenger.request.RetrofitError;
import com.dalraro.chuxing.passenger.request.RetrofitUtil;
import com.dalraro.chuxing.passenger.request.ServiceApi;
import com.dalraro.chuxing.passenger.utils.Functions;
import com.dalraro.chuxing.passenger.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * <p>Description  : 评价dialog.
 * 行程结束 点击评价 弹出的dialog
 * 当评价过后 将显示已保存的评价 并且评价星星不能可点击并且评价按钮不可点击</p>
 */
public class EvaluationBottomDialog extends BottomSheetDialogFragment implements View.OnClickListener {

    @BindView(R.id.ratingbar_evaluation)
    RatingBar ratingbar_evaluation;
    @BindView(R.id.gridView)
    GridView gridView;
    @BindView(R.id.tvCommit)
    TextView tvCommit;
    @BindView(R.id.tvEvaluationTips)
    TextView tvEvaluationTips;

    private onDismissListener onDismissListener;
    /**
     * Value passed to the dismiss listener. It stays 0 unless a submit returns code 2000, which
     * sets it to 1.
     */
    int statetp = 0;

    // 小于5星时 的数据集合
    private String[] evaluationBad;
    // 五星时 的数据集合
    private String[] evaluationGood;
    // 评价星级的tips
    private String[] tips;
    // gridview 展示的数据集合
    private List<EvaluationBean> dataList;
    private EvaluationAdapter adapter;
    private Unbinder unbinder;
    // 选中的评星数
    private int selectScore;
    // 乘客 tradeNo
    private String passengerTradeNo;
    // 司机 tradeNo
    private String driverTradeNo;
    // 已保存的评价数据
    private String evaluationContent;
    /**
     * Saved star count from setTradeNo. A value above 0, or non-empty saved content, makes
     * onViewCreated open the dialog read-only, and it also blocks tag clicks.
     */
    private int evaluationScore;
    /**
     * Static so that getInstance can set it before the fragment exists. onAttach overwrites it
     * with the real host and onDetach may clear it, so commitEvaluation copies it to a local
     * before the async call.
     */
    private static BaseActivity mContext;

    /**
     * Use this instead of the constructor.
     */
    public static EvaluationBottomDialog getInstance(BaseActivity context) {
        mContext = context;
        return new EvaluationBottomDialog();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // This runs on attach, before any view exists. It loads the star tips and both tag
        // lists from the host activity.
        mContext = (BaseActivity) context;
        tips = mContext.getResources().getStringArray(R.array.str_evaluation_tips);
        evaluationBad = mContext.getResources().getStringArray(R.array.str_evaluation_bad);
        evaluationGood = mContext.getResources().getStringArray(R.array.str_evaluation_good);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clears the shared reference only while it still points at this fragment's activity, so a
        // host set by another instance is kept.
        if (mContext == getActivity()) {
            mContext = null;
        }
    }

    /**
     * 设置订单号 以及已保存的评价信息
     *
     * @param passengerTradeNo
     * @param driverTradeNo
     */
    public void setTradeNo(String passengerTradeNo, String driverTradeNo, String evaluationContent, int evaluationScore) {
        // Needs to run before the view is created, because onViewCreated reads evaluationScore and
        // evaluationContent once to decide whether the dialog opens read-only.
        this.passengerTradeNo = passengerTradeNo;
        this.driverTradeNo = driverTradeNo;
        this.evaluationContent = evaluationContent;
        this.evaluationScore = evaluationScore;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_evaluation, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // ratingbar 选择时的监听
        ratingbar_evaluation.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                // A full five stars enables submit at once, because commitEvaluation accepts five
                // stars with no tag selected.
                if (rating == (Float.parseFloat("5"))) {
                    tvCommit.setBackgroundColor(getActivity().getResources().getColor(R.color.color_theme));
                    tvCommit.setClickable(true);
                }
                // The float rating is truncated to whole stars, so 3.5 becomes 3. That count
                // indexes tips, so tips needs an entry for every count from 0 up to the bar's
                // maximum.
                selectScore = (int) rating;
                tvEvaluationTips.setText(tips[selectScore]);
                if (selectScore == 0) {
                    tvEvaluationTips.setTextColor(getActivity().getResources().getColor(R.color.color_text_gray));
                    gridView.setVisibility(View.GONE);
                    tvCommit.setBackgroundColor(getResources().getColor(R.color.color_text_gray));
                    tvCommit.setClickable(false);
                } else {
                    tvEvaluationTips.setTextColor(getActivity().getResources().getColor(R.color.color_theme));
                    gridView.setVisibility(View.VISIBLE);
                }

                // The list is rebuilt on every rating change, so tag choices are reset to the
                // saved-text matches. For example, moving from 3 to 4 stars rebuilds the same tags
                // and drops the user's picks.
                if (selectScore < 5) {
                    badData();
                } else {
                    goodData();
                }

                // adapter is created later in this method. The listener fires only afterwards,
                // when the user rates or when setRating runs at the end.
                adapter.notifyDataSetChanged();
            }
        });
        tvEvaluationTips.setText(tips[0]);
        // The adapter holds this same list, so goodData and badData refill it in place instead of
        // replacing it.
        dataList = new ArrayList<>();
        adapter = new EvaluationAdapter(mContext, dataList);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (evaluationScore > 0 || !TextUtils.isEmpty(evaluationContent)) {
                    return;
                }
                EvaluationBean bean = dataList.get(position);
                bean.setSelect(!bean.getSelect());
                adapter.notifyDataSetChanged();

                // Stops at the first selected tag and enables submit. With no tag selected, submit
                // is disabled below five stars but left enabled at five.
                for (int i = 0; i < dataList.size(); i++) {
                    if (dataList.get(i).getSelect()) {
                        tvCommit.setBackgroundColor(getResources().getColor(R.color.color_theme));
                        tvCommit.setClickable(true);
                        break;
                    } else {
                        if (selectScore < 5) {
                            tvCommit.setBackgroundColor(getResources().getColor(R.color.color_text_gray));
                            tvCommit.setClickable(false);
                        }
                    }
                }
            }
        });
        // Read-only mode for a trip that is already rated. When the score is above 0, setRating
        // runs the listener above, which fills the grid with saved tags preselected, so the
        // listener and the adapter must exist first. The grey, unclickable submit set here
        // overrides the listener's enabling at five stars.
        if (evaluationScore > 0 || !TextUtils.isEmpty(evaluationContent)) {
            ratingbar_evaluation.setRating(evaluationScore);
            ratingbar_evaluation.setIsIndicator(true);
            tvCommit.setText("已评价");
            tvCommit.setBackgroundColor(getResources().getColor(R.color.color_text_gray));
            tvCommit.setClickable(false);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Nulls the bound view fields and detaches the click listeners set in onCreateView. A
        // second unbind throws.
        unbinder.unbind();
    }

    @OnClick({R.id.ivBack, R.id.tvCommit})
    @Override
    public void onClick(View v) {
        // Only the bound ivBack and tvCommit reach here. Back dismisses without changing statetp.
        switch (v.getId()) {
            case R.id.ivBack:
                dismiss();
                break;
            case R.id.tvCommit:
                commitEvaluation(selectScore);
                break;
            default:
                break;
        }
    }

    /**
     * Fills dataList with one bean per tag, preselecting each tag whose text occurs in the saved
     * content. For example, saved "A,B," marks tags A and B. The test is a substring match, so a
     * tag contained in another saved tag's text is also marked.
     */
    public void goodData() {
        dataList.clear();

        for (int i = 0; i < evaluationGood.length; i++) {
            EvaluationBean bean = new EvaluationBean();
            bean.setEvaluation(evaluationGood[i]);
            if (!TextUtils.isEmpty(evaluationContent) && evaluationContent.contains(evaluationGood[i])) {
                bean.setSelect(true);
            } else {
                bean.setSelect(false);
            }
            dataList.add(bean);
        }
    }

    /**
     * Same as goodData, but the tags come from evaluationBad. It is used for any rating below
     * five.
     */
    public void badData() {
        dataList.clear();
        for (int i = 0; i < evaluationBad.length; i++) {
            EvaluationBean bean = new EvaluationBean();
            bean.setEvaluation(evaluationBad[i]);
            if (!TextUtils.isEmpty(evaluationContent) && evaluationContent.contains(evaluationBad[i])) {
                bean.setSelect(true);
            } else {
                bean.setSelect(false);
            }
            dataList.add(bean);
        }
    }

    /**
     * commit
     *
     * @param score 评分
     */
    private void commitEvaluation(int score) {
        if (score <= 0) {
            Toast.makeText(mContext, "请选择评价", Toast.LENGTH_SHORT).show();
            return;
        }
        // Appends a comma after each selected tag, so tags A and C give "A,C,". This string is
        // sent as the evaluation content.
        StringBuilder sbu = new StringBuilder();
        for (int i = 0; i < dataList.size(); i++) {
            if (dataList.get(i).getSelect()) {
                sbu.append(dataList.get(i).getEvaluation() + ",");
            }
        }

        // An empty tag string is accepted only at five stars. For example, 4 stars with no tag
        // shows a toast and stops, while 5 stars with no tag is sent.
        if (TextUtils.isEmpty(sbu.toString()) && score != 5) {
            Toast.makeText(mContext, "请选择评价", Toast.LENGTH_SHORT).show();
            return;
        }

        mContext.showLoadingDialog();
        // Captured locally because onDetach or another instance can clear or replace the static
        // mContext before the callback runs.
        final BaseActivity activity = mContext;
        tvCommit.setBackgroundColor(getResources().getColor(R.color.color_theme));
        // Sends the token, both trade numbers, the tag string, the score, the constant 1 and the
        // app version name.
        retrofit2.Call<NoDataBean> call = RetrofitUtil.createBeanService(ServiceApi.class).
                passengerEvaluation(SPUtils.getToken(mContext), passengerTradeNo, driverTradeNo, sbu.toString(),
                        score, 1, Functions.getVersionName());
        call.enqueue(new Callback<NoDataBean>() {
            @Override
            public void onResponse(Call<NoDataBean> call, Response<NoDataBean> response) {
                activity.hiddenLoadingDialog();
                // A non-2xx response hides the loading dialog, shows an error message and leaves
                // the dialog open.
                if (response.isSuccessful()) {
                    NoDataBean noDataBean = response.body();
                    int code = noDataBean.getCode();
                    // Any code other than 2000 shows the server message and leaves the dialog
                    // open.
                    if (code == 2000) {
                        statetp = 1;
                        activity.showToast("评价成功");
                        dismiss();
                    } else {
                        RetrofitError.showErrorToast(activity, code, noDataBean.getMessage());
                    }
                } else {
                    RetrofitError.showErrorToast(activity, 0, response.message());
                }
            }

            @Override
            public void onFailure(Call<NoDataBean> call, Throwable t) {
                // A network or conversion failure shows the throwable's text, and the dialog stays
                // open so the user can submit again.
                activity.hiddenLoadingDialog();
                RetrofitError.showErrorToast(activity, 0, t.toString());
            }
        });
    }


    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Runs on every dismiss, whether from back, after a success or any other way, and reports
        // statetp to the host.
        if (onDismissListener != null) {
            onDismissListener.onDismiss(statetp);
        }
    }

    public void setOnDismissListener(EvaluationBottomDialog.onDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
    }

    /**
     * Receives statetp, which is 1 after a successful submit and 0 otherwise.
     */
    public interface onDismissListener {
        void onDismiss(int value);
    }
}
