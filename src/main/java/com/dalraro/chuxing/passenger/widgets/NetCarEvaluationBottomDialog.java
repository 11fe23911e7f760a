/*
 * A bottom sheet where a passenger rates a ride with stars and picks tag phrases, then submits
 * them over Retrofit. The caller passes the trade number, earlier content and earlier score
 * through setTradeNo before the view is created, because onViewCreated calls equals on
 * evaluationContent. onAttach loads the string arrays, and onViewCreated wires the rating bar,
 * which swaps the tag list between the bad and good sets and toggles the commit button. dataList
 * is shared with the adapter. When the sheet is dismissed, statetp is reported to an optional
 * listener.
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
import com.dalraro.chuxing.passenger.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NetCarEvaluationBottomDialog extends BottomSheetDialogFragment implements View.OnClickListener {
    @BindView(R.id.ratingbar_evaluation)
    RatingBar ratingbar_evaluation;
    @BindView(R.id.tvEvaluationTips)
    TextView tvEvaluationTips;
    @BindView(R.id.gridView)
    GridView gridView;
    @BindView(R.id.tvCommit)
    TextView tvCommit;


    /**
     * The score this order already has; any value above 0 puts the sheet into read-only mode.
     */
    private int evaluationScore;
    /**
     * Earlier tag text for the order. Tags whose text appears in it are preselected, and a value
     * of "1" also counts as already rated.
     */
    private String evaluationContent;
    private String passengerTradeNo;
    /**
     * The current whole-star score taken from the rating bar; it is submitted as the rating.
     */
    private int selectScore;
    /**
     * Stays 0 until a submit succeeds, then becomes 1 and is passed to the dismiss listener.
     */
    int statetp = 0;

    /**
     * A static field shared by every instance. getInstance and onAttach set it, and onDetach
     * clears it.
     */
    private static BaseActivity mContext;

    private EvaluationAdapter adapter;
    private List<EvaluationBean> dataList;

    private String[] tips;
    private String[] evaluationBad;
    private String[] evaluationGood;

    /**
     * The activity is also stored here, but onAttach overwrites it with the context the fragment
     * actually attaches to.
     */
    public static NetCarEvaluationBottomDialog getInstance(BaseActivity context) {
        mContext = context;
        NetCarEvaluationBottomDialog dialog = new NetCarEvaluationBottomDialog();
        return dialog;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The tips and tag arrays are filled from the host activity when the dialog attaches.
        mContext = (BaseActivity) context;
        tips = mContext.getResources().getStringArray(R.array.str_evaluation_tips);
        evaluationBad = mContext.getResources().getStringArray(R.array.str_evaluation_bad);
        evaluationGood = mContext.getResources().getStringArray(R.array.str_evaluation_good);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // The static is cleared only while it still refers to this fragment's activity, so a
        // reference set by another instance is left alone.
        if (mContext == getActivity()) {
            mContext = null;
        }
    }

    private Unbinder unbinder;

    public void setTradeNo(String passengerTradeNo,String evaluationContent,int evaluationScore) {
        this.passengerTradeNo = passengerTradeNo;
        this.evaluationContent=evaluationContent;
        this.evaluationScore=evaluationScore;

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

        //设置监听
        ratingbar_evaluation.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
            // At five stars the commit button turns on even with no tag chosen, matching
            // commitEvaluation, which accepts empty tags only at 5.
            if(rating==Float.parseFloat("5")){
                tvCommit.setBackgroundColor(getActivity().getResources().getColor(R.color.color_theme));
                tvCommit.setClickable(true);
            }
                // The int cast truncates, so 3.5 becomes 3. That value indexes tips, so tips needs
                // an entry for every score from 0 up to the bar's maximum.
                selectScore = (int) rating;

                tvEvaluationTips.setText(tips[selectScore]);

                //如果是0颗星
                if (selectScore == 0) {
                    tvEvaluationTips.setTextColor(getActivity().getResources().getColor(R.color.color_text_gray));
                    gridView.setVisibility(View.GONE);
                    tvCommit.setBackgroundColor(getResources().getColor(R.color.color_text_gray));
                    tvCommit.setClickable(false);
                } else {
                    tvEvaluationTips.setTextColor(getActivity().getResources().getColor(R.color.color_theme));
                    gridView.setVisibility(View.VISIBLE);
                }

                // Scores 0 to 4 load the bad tags and 5 loads the good ones. At 0 the list is
                // loaded but the grid is hidden.
                if (selectScore < 5) {
                    badData();
                } else {
                    goodData();
                }

                // The adapter holds this same dataList instance, so refilling it in place and
                // notifying redraws the grid.
                adapter.notifyDataSetChanged();
            }
        });

        tvEvaluationTips.setText(tips[0]);
        dataList = new ArrayList<>();
        // dataList starts empty; tags appear only once the rating changes, including the setRating
        // call below for orders already rated.
        adapter = new EvaluationAdapter(mContext, dataList);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // When the order is already rated, clicks do nothing, so the preselected tags stay
                // as loaded.
                if(evaluationScore>0||evaluationContent.equals("1")){

                }else{

                    EvaluationBean bean = dataList.get(i);
                    bean.setSelect(!bean.getSelect());
                    adapter.notifyDataSetChanged();
                    // The first selected tag turns the button on and ends the loop. With none
                    // selected, the button is turned off only below five stars; at 5 it keeps the
                    // state set by the rating listener.
                    for(int j=0;j < dataList.size();j++){
                        if(dataList.get(j).getSelect()){
                            tvCommit.setBackgroundColor(getResources().getColor(R.color.color_theme));
                            tvCommit.setClickable(true);
                            break;
                        }else{
                            if(selectScore < 5){
                                tvCommit.setBackgroundColor(getResources().getColor(R.color.color_text_gray));
                                tvCommit.setClickable(false);
                            }
                        }

                    }
                }

            }
        });

        // An earlier rating is shown as a read-only indicator. Setting the rating fires the
        // listener, which loads and preselects the matching tags.
        if(evaluationScore>0||evaluationContent.equals("1")){//如果已经评论过了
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
        // Releases the ButterKnife bindings made in onCreateView.
        unbinder.unbind();
    }

    @OnClick({R.id.ivBack, R.id.tvCommit})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                dismiss();
                break;

            case R.id.tvCommit:
                commitEvaluation(selectScore);
                break;
        }
    }

    public void goodData() {
        dataList.clear();
        for (int i = 0; i < evaluationGood.length; i++) {
            EvaluationBean bean = new EvaluationBean();
            bean.setEvaluation(evaluationGood[i]);
            // Matching uses substring containment. For example, content "A,B," preselects tags "A"
            // and "B".
            if (!TextUtils.isEmpty(evaluationContent) && evaluationContent.contains(evaluationGood[i])) {
                bean.setSelect(true);
            } else {
                bean.setSelect(false);
            }
            dataList.add(bean);
        }
    }

    public void badData() {
        dataList.clear();
        for (int i = 0; i < evaluationBad.length; i++) {
            EvaluationBean bean = new EvaluationBean();
            bean.setEvaluation(evaluationBad[i]);
            // Same preselection rule as goodData, applied to the bad-tag set.
            if (!TextUtils.isEmpty(evaluationContent) && evaluationContent.contains(evaluationBad[i])) {
                bean.setSelect(true);
            } else {
                bean.setSelect(false);
            }
            dataList.add(bean);
        }
    }

    /**
     * 评价
     *
     * @param rating
     */
    private void commitEvaluation(int rating) {
        if (rating > 0) {
            // Selected tags are joined with a trailing comma, so selecting X and Y sends "X,Y,".
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < dataList.size(); i++) {
                EvaluationBean evaluationBean = dataList.get(i);
                if (evaluationBean.getSelect()) {
                    sb.append(dataList.get(i).getEvaluation());
                    sb.append(",");
                }
            }
            // An empty tag string is rejected unless the rating is five stars.
            if (TextUtils.isEmpty(sb.toString())&&rating!=5) {
                Toast.makeText(mContext, "请选择评价", Toast.LENGTH_SHORT).show();
            } else {
                mContext.showLoadingDialog();
                // The activity is captured in a final local so the callbacks still reach it even
                // if onDetach clears the static mContext while the request is pending.
                final BaseActivity activity = mContext;
                tvCommit.setBackgroundColor(getResources().getColor(R.color.color_theme));
                RetrofitUtil.createBeanService(ServiceApi.class).netCarEvaluation(SPUtils.getToken(activity), passengerTradeNo, rating, sb.toString()).enqueue(new Callback<NoDataBean>() {
                    @Override
                    public void onResponse(Call<NoDataBean> call, Response<NoDataBean> response) {
                        activity.hiddenLoadingDialog();
                        // A non-successful HTTP response only hides the loading dialog; it shows
                        // no message.
                        if (response.isSuccessful()) {
                            NoDataBean body = response.body();
                            int code = body.getCode();
                            // Only code 2000 counts as success. It sets statetp to 1 before
                            // dismissing, so onDismiss reports 1.
                            if (code == 2000) {
                                statetp=1;
                                activity.showToast("评价成功");
                                dismiss();
                            } else {
                                RetrofitError.showErrorToast(activity, code, body.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<NoDataBean> call, Throwable t) {
                        activity.hiddenLoadingDialog();
                        // The loading dialog is hidden first so a failed request does not leave it
                        // showing.
                        RetrofitError.showErrorToast(activity, 0, t.toString());
                    }
                });
            }
        } else {
            // Reached when the rating is 0, meaning no star was chosen.
            Toast.makeText(mContext, "请选择评价", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // The listener is optional. It receives statetp, which is 0 for a plain close and 1 after
        // a successful submit.
        if(onDismissListener!=null){
            onDismissListener.onDismiss(statetp);
        }
    }

    private onDismissListener onDismissListener;
    /**
     * The interface and the field above share the name onDismissListener; the field's type refers
     * to this interface.
     */
    public interface onDismissListener{
        void onDismiss(int state);
    }

    public void setOnDismissListener(onDismissListener onDismissListener){
        this.onDismissListener=onDismissListener;
    }
}
