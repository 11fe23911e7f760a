package com.dalraro.chuxing.passenger.ui.activities;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ListView;

import com.amap.api.services.route.BusPath;
import com.dalraro.chuxing.passenger.R;
import com.dalraro.chuxing.passenger.base.BaseActivity;
import com.dalraro.chuxing.passenger.ui.adapter.BusSegmentDetailListAdapter;

/**
 * One transit plan step by step: the "bus_path" extra (an AMap BusPath) from BusResultListAdapter,
 * listed by BusSegmentDetailListAdapter from the start walk to the final walk.
 */
public class BusRouteDetailActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bus_route_detail);
        findViewById(R.id.ivBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        BusPath busPath = getIntent().getParcelableExtra("bus_path");
        ListView lvBusSegment = findViewById(R.id.lvBusSegment);
        lvBusSegment.setAdapter(new BusSegmentDetailListAdapter(this, busPath.getSteps()));
    }
}
