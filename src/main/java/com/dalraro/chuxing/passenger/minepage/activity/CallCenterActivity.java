package com.dalraro.chuxing.passenger.minepage.activity;

import com.dalraro.chuxing.passenger.activities.CustomServiceListActivity;

/**
 * 客服中心 of the mine page: the customer service numbers, as CustomServiceListActivity lists them.
 */
public class CallCenterActivity extends CustomServiceListActivity {
}
