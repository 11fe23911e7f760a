/*
 * Hosts one of four train-service pages in the fl_container frame, chosen by an integer position
 * from 0 to 3. onCreate builds four fragment holders in a fixed order. It then takes position from
 * the saved state or the launching intent, sets the title from the matching entry of title, and
 * shows the matching fragment. switcFragment adds the new fragment to the container, or hides the
 * current one and shows or adds the new one. position is written to the saved-state bundle so that
 * a recreated activity opens the same page.
 */
package com.dalraro.chuxing.passenger.homepage.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalraro.chuxing.passenger.Bean.HomePageBean;
import com.dalraro.chuxing.passenger.R;
import com.dalraro.chuxing.passenger.base.BaseActivity;
import com.dalraro.chuxing.passenger.fragment.TrainNoInquryFragment;
import com.dalraro.chuxing.passenger.fragment.trainfragment.TrainLateFragment;
import com.dalraro.chuxing.passenger.fragment.trainfragment.TrainNoStationFragment;
import com.dalraro.chuxing.passenger.fragment.trainfragment.TrainServicePhoneFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页列车服务的四个界面
 */

public class TrainServicerControlActivity extends BaseActivity {
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.title)
    TextView tv_title;
    @BindView(R.id.tv_detail)
    TextView tvDetail;
    @BindView(R.id.fl_container)
    FrameLayout flContainer;

    /**
     * One HomePageBean per page, where the list index equals position; its order must match the
     * title array and the positions sent by TrainServicerManger.
     */
    private List<HomePageBean> homePageBeanList;
    private FragmentManager fragmentManager;
    /**
     * Only assigned in onCreate; switcFragment begins its own local transaction each time.
     */
    private FragmentTransaction transaction;
    private int position;
    /**
     * Indexed by position: 0 train-number lookup, 1 on-time/late lookup, 2 station lookup, 3 rail
     * service phone lookup, the same order as initFragmentsInfo.
     */
    private static final String[] title = {"车次查询", "正晚点查询", "车站车次查询", "铁路客服电话查询"};

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_train_servicer_control);
        ButterKnife.bind(this);
        homePageBeanList = new ArrayList<>();
        initFragmentsInfo();

        // Both fields are still null on a new instance, so the FragmentManager is fetched here
        // before any switcFragment call.
        if (fragmentManager == null && transaction == null) {
            fragmentManager = getSupportFragmentManager();
            transaction = fragmentManager.beginTransaction();
        }
        if (savedInstanceState != null) {
            // fall back to the launching intent when no position was stored
            int position1 = savedInstanceState.getInt("position", getIntent().getIntExtra("position", 0));
            System.out.println("当前页面" + position1);
            tv_title.setText(title[position1]);
            position = position1;
            // The restored fragment is reused when the container already holds one.
            if (fragmentManager.findFragmentById(R.id.fl_container) == null) {
                // Only here is a freshly built fragment from initFragmentsInfo attached after
                // recreation; otherwise the new instances stay unused.
                switcFragment(homePageBeanList.get(position1).getFragment());
            }
        } else {
            // On first launch the page comes only from the intent; a missing extra defaults to 0,
            // the train-number lookup page.
            position = getIntent().getIntExtra("position", 0);
            System.out.println("当前页面" + "---" + position);
            tv_title.setText(title[position]);
            switcFragment(homePageBeanList.get(position).getFragment());
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Adds the four fragments in a fixed order, so that the index in homePageBeanList matches both
     * position and the title array.
     */
    private void initFragmentsInfo() {
        TrainNoInquryFragment trainNoInquryFragment = new TrainNoInquryFragment();
        HomePageBean homePageBean = new HomePageBean();
        homePageBean.setFragment(trainNoInquryFragment);
        homePageBeanList.add(homePageBean);

        TrainLateFragment trainLateFragment = new TrainLateFragment();
        HomePageBean homePageBean0 = new HomePageBean();
        homePageBean0.setFragment(trainLateFragment);
        homePageBeanList.add(homePageBean0);

        TrainNoStationFragment trainNoStationFragment = new TrainNoStationFragment();
        HomePageBean homePageBean1 = new HomePageBean();
        homePageBean1.setFragment(trainNoStationFragment);
        homePageBeanList.add(homePageBean1);


        TrainServicePhoneFragment trainServicePhoneFragment = new TrainServicePhoneFragment();
        HomePageBean homePageBean2 = new HomePageBean();
        homePageBean2.setFragment(trainServicePhoneFragment);
        homePageBeanList.add(homePageBean2);
    }

    /**
     * 切换fragment
     */
    public void switcFragment(Fragment fragment) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        Fragment currentFragment = fragmentManager.findFragmentById(R.id.fl_container);
        System.out.println("当前有fragment" + currentFragment);
        // The three cases: an empty container gets a plain add; a fragment not yet added is added
        // while the current one is hidden; an already added fragment is shown again while the
        // current one is hidden.
        if (currentFragment == null) {
            transaction.add(R.id.fl_container, fragment).commit();
        } else if (!fragment.isAdded()) {
            transaction.hide(currentFragment).add(R.id.fl_container, fragment).commit();
        } else {
            transaction.hide(currentFragment).show(fragment).commit();
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle outState) {
        super.onRestoreInstanceState(outState);
        outState.putInt("position", position);
    }

    /**
     * Stores the current page under "position", the key onCreate reads first when
     * savedInstanceState is non-null.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("position", position);
    }

    @OnClick(R.id.ivBack)
    public void onViewClicked() {
        finish();
    }
}
