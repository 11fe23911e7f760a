/*
 * Screen that only inflates activity_order_pager on creation; it binds no views and holds no state
 * of its own.
 */
package com.dalraro.chuxing.passenger.activities;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.dalraro.chuxing.passenger.R;
import com.dalraro.chuxing.passenger.base.BaseActivity;

public class OrderPagerActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_pager);

    }
}
