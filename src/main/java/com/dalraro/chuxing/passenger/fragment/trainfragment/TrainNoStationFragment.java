/*
 * Sends a station name with whole-day time windows, sorted by departure time, as one page. It
 * opens the list screen only when the reply carries at least one train. The reply is read twice:
 * Functions reads its code, and on success Gson parses it into TrainStationNumBean, which travels
 * to NextActivity as a Serializable extra.
 */
package com.dalraro.chuxing.passenger.fragment.trainfragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.dalraro.chuxing.passenger.Bean.TrainStationNumBean;
import com.dalraro.chuxing.passenger.R;
import com.dalraro.chuxing.passenger.base.BaseFragment;
import com.dalraro.chuxing.passenger.homepage.activity.NextActivity;
import com.dalraro.chuxing.passenger.request.RetrofitError;
import com.dalraro.chuxing.passenger.utils.Functions;
import com.dalraro.chuxing.passenger.utils.SPUtils;
import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 车站车次查询: the trains that stop at a station over the whole day, shown by NextActivity
 * (enType 6, TrainStationNumListFragment) from the "trainStationNumBean" extra.
 */
public class TrainNoStationFragment extends BaseFragment {
    /** One page holds the whole day of a station; the list screen does not page. */
    private static final int PAGE_SIZE = 100;
    /**
     * The only input; the search waits for a tap rather than following typing.
     */
    private EditText edtStationName;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_train_no_station, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        edtStationName = view.findViewById(R.id.edtStationName);
        view.findViewById(R.id.tvStationInqury).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // inquryStation runs only when Functions.isFastClick() returns true.
                if (Functions.isFastClick()) {
                    inquryStation();
                }
            }
        });
    }

    private void inquryStation() {
        String station = edtStationName.getText().toString().trim();
        // A blank name after trimming stops here with a toast and no request.
        if (TextUtils.isEmpty(station)) {
            showToast("请输入车站名称");
            return;
        }
        showLoadingDialog();
        // The two "00:00-24:00" values are the two time windows, both set to the full day; results
        // are sorted by "departTime" and requested as page 1 of PAGE_SIZE.
        serviceStringApi.getTrainStationInfos(SPUtils.getToken(getContext()), station, "00:00-24:00", "00:00-24:00",
                "departTime", 1, PAGE_SIZE).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                hiddenLoadingDialog();
                // getActivity() is null once the fragment has detached; the Intent below needs the
                // activity, so a late reply is dropped.
                if (!response.isSuccessful() || getActivity() == null) {
                    return;
                }
                int code = Functions.getCodeFromJSon(response.body(), "code");
                // A non-2000 code shows the server message and skips parsing.
                if (code != 2000) {
                    RetrofitError.showErrorToast(getContext(), code, Functions.getStringFromJSon(response.body(), "message"));
                    return;
                }
                TrainStationNumBean bean = new Gson().fromJson(response.body(), TrainStationNumBean.class);
                // Null data, a null train list and an empty list all end with the same "no data"
                // toast.
                if (bean.getData() == null || bean.getData().getTrains() == null || bean.getData().getTrains().isEmpty()) {
                    showToast("没有数据哦");
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putInt("enType", 6);
                // The bean is passed whole, so TrainStationNumBean and every type it holds must
                // stay Serializable for the Bundle.
                bundle.putSerializable("trainStationNumBean", bean);
                startActivity(new Intent(getActivity(), NextActivity.class).putExtras(bundle));
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                hiddenLoadingDialog();
                // Failures reach RetrofitError with code 0 and the throwable's text.
                RetrofitError.showErrorToast(getContext(), 0, t.toString());
            }
        });
    }
}
