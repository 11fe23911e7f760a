/*
 * Reads a train number and two station names, and on tap sends them with the date fixed when the
 * view was built. The answer either fills the result text or surfaces the server's message as a
 * toast. One request runs per accepted tap, with a loading dialog open until either callback
 * fires.
 */
package com.dalraro.chuxing.passenger.fragment.trainfragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.dalraro.chuxing.passenger.R;
import com.dalraro.chuxing.passenger.base.BaseFragment;
import com.dalraro.chuxing.passenger.request.RetrofitError;
import com.dalraro.chuxing.passenger.utils.DateStyle;
import com.dalraro.chuxing.passenger.utils.DateUtil;
import com.dalraro.chuxing.passenger.utils.Functions;
import com.dalraro.chuxing.passenger.utils.SPUtils;

import java.util.Date;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 正晚点查询: today's on-time or late state of a train between two stations. The answer's "data"
 * text is shown as it comes.
 */
public class TrainLateFragment extends BaseFragment {
    private EditText edtLateTrainNo;
    private EditText edtLateFrom;
    private EditText edtLateTo;
    private TextView tvLateResult;
    /**
     * Formatted once in onViewCreated as YYYY_MM_DD; the same string is displayed and sent, so a
     * screen left open past midnight still queries the earlier day.
     */
    private String queryDate;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_train_late, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        edtLateTrainNo = view.findViewById(R.id.edtLateTrainNo);
        edtLateFrom = view.findViewById(R.id.edtLateFrom);
        edtLateTo = view.findViewById(R.id.edtLateTo);
        tvLateResult = view.findViewById(R.id.tvLateResult);
        queryDate = DateUtil.DateToString(new Date(), DateStyle.YYYY_MM_DD);
        ((TextView) view.findViewById(R.id.tvLateDate)).setText(queryDate);
        view.findViewById(R.id.tvLateInqury).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The query runs only when Functions.isFastClick() returns true.
                if (Functions.isFastClick()) {
                    inquryLate();
                }
            }
        });
    }

    private void inquryLate() {
        // Trimmed and upper-cased, so an entry of " g123 " is sent as "G123"; station names are
        // only trimmed.
        String trainNum = edtLateTrainNo.getText().toString().trim().toUpperCase();
        String from = edtLateFrom.getText().toString().trim();
        String to = edtLateTo.getText().toString().trim();
        // All three fields are required; any blank one stops here with a toast and no request.
        if (TextUtils.isEmpty(trainNum) || TextUtils.isEmpty(from) || TextUtils.isEmpty(to)) {
            showToast("请输入车次、出发站和到达站");
            return;
        }
        showLoadingDialog();
        // The argument order is token, from, to, train number, date.
        serviceStringApi.getStopOverLateInfo(SPUtils.getToken(getContext()), from, to, trainNum, queryDate)
                .enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        // The dialog is closed first so that every outcome, including a non-2xx
                        // reply that shows nothing, clears it.
                        hiddenLoadingDialog();
                        if (!response.isSuccessful()) {
                            return;
                        }
                        int code = Functions.getCodeFromJSon(response.body(), "code");
                        // 2000 is the success code; the "data" text replaces the result text as a
                        // whole.
                        if (code == 2000) {
                            tvLateResult.setText(Functions.getStringFromJSon(response.body(), "data"));
                        } else {
                            // Any other code goes to RetrofitError with the server's own "message"
                            // text.
                            RetrofitError.showErrorToast(getContext(), code, Functions.getStringFromJSon(response.body(), "message"));
                        }
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        hiddenLoadingDialog();
                        // Network or parsing failures pass code 0 and the throwable's text.
                        RetrofitError.showErrorToast(getContext(), 0, t.toString());
                    }
                });
    }
}
