/*
 * Hosts four child fragments in one container and switches among them with a RadioGroup.
 * onViewCreated drops any child fragments restored from saved state, builds homePageBeanList in a
 * fixed order, attaches the listener and shows the first entry. switchFragment adds a fragment on
 * its first visit and later only hides the previous one and shows the next, tracking the visible
 * one in lastFragment. The listener picks list entries by position, so it relies on the order in
 * which initFragment adds them.
 */
package com.dalraro.chuxing.passenger.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import com.dalraro.chuxing.passenger.Bean.HomePageBean;
import com.dalraro.chuxing.passenger.R;
import com.dalraro.chuxing.passenger.base.BaseFragment;
import com.dalraro.chuxing.passenger.homepage.fragment.DBFragment;
import com.dalraro.chuxing.passenger.homepage.fragment.FJPFragment;
import com.dalraro.chuxing.passenger.homepage.fragment.HCPFragment;
import com.dalraro.chuxing.passenger.ui.fragment.TraffictransferFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 公共交通的Fragment
 */

public class PublicTrafficFragment extends BaseFragment {

    /**
     * Maps the train button to index 0 (HCPFragment), coach to 1 (DBFragment), airplane to 2
     * (FJPFragment) and bus to 3 (TraffictransferFragment); it reads homePageBeanList when it
     * fires, so it is attached only after the list is filled.
     */
    private RadioGroup.OnCheckedChangeListener checkedChangeListener = (group, checkedId) -> {
        switch (checkedId) {
            case R.id.public_traffic_train_RadioButton:
                switchFragment(this.homePageBeanList.get(0).getFragment());
                break;
            case R.id.public_traffic_coach_RadioButton:
                switchFragment(this.homePageBeanList.get(1).getFragment());
                break;
            case R.id.public_traffic_airplane_RadioButton:
                switchFragment(this.homePageBeanList.get(2).getFragment());
                break;
            case R.id.public_traffic_bus_RadioButton:
                switchFragment(this.homePageBeanList.get(3).getFragment());
                break;

            // Any other checked id leaves the shown fragment unchanged.
            default:
                break;
        }
    };

    private RadioGroup radioGroup;

    /**
     * The child currently shown; null until the first switchFragment call, which makes that call a
     * plain add.
     */
    private Fragment lastFragment;

    /**
     * Rebuilt with fresh fragment instances on each onViewCreated; the positions define the radio
     * mapping.
     */
    private List<HomePageBean> homePageBeanList;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View fragment = inflater.inflate(R.layout.fragment_public_traffic, container, false);

        radioGroup = fragment.findViewById(R.id.public_traffic_RadioGroup);


        return fragment;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // After recreation the manager restores the old child fragments, but new instances are
        // built below, so the old ones are removed to keep them from stacking in the container.
        if (savedInstanceState != null) {
            FragmentTransaction removeTransaction = getChildFragmentManager().beginTransaction();
            for (Fragment restored : getChildFragmentManager().getFragments()) {
                if (restored != null) {
                    removeTransaction.remove(restored);
                }
            }
            removeTransaction.commit();
        }

        /** 初始化fragmentList */
        homePageBeanList = new ArrayList<>();
        // Must run before the listener is set and before the index 0 lookup below.
        initFragment(homePageBeanList);

        /** 设置radio的监听 */
        radioGroup.setOnCheckedChangeListener(checkedChangeListener);

        // Shows the first entry without checking any radio button, so the group's checked state
        // comes only from the layout.
        switchFragment(homePageBeanList.get(0).getFragment());

    }

    /**
     * Creates the four children in a fixed order, each with a titled bean marked unselected;
     * changing this order changes which button shows which fragment.
     */
    private void initFragment(List<HomePageBean> homePageBeanList) {

        Fragment HCPFragment = new HCPFragment();
        HomePageBean homePageBean = new HomePageBean();
        homePageBean.setTitle(getString(R.string.HCP));
        homePageBean.setSelect(false);
        homePageBean.setFragment(HCPFragment);


        Fragment DBFragment = new DBFragment();
        HomePageBean homePageBean2 = new HomePageBean();
        homePageBean2.setTitle(getString(R.string.DB));
        homePageBean2.setSelect(false);
        homePageBean2.setFragment(DBFragment);


        Fragment FJPFragment = new FJPFragment();
        HomePageBean homePageBean3 = new HomePageBean();
        homePageBean3.setTitle(getString(R.string.FJP));
        homePageBean3.setSelect(false);
        homePageBean3.setFragment(FJPFragment);

        Fragment trafficTransferFragment = new TraffictransferFragment();
        HomePageBean homePageBean4 = new HomePageBean();
        homePageBean4.setTitle(getString(R.string.GJ));
        homePageBean4.setSelect(false);
        homePageBean4.setFragment(trafficTransferFragment);



        // The add order fixes the indexes 0 to 3 that the listener uses.
        homePageBeanList.add(homePageBean);
        homePageBeanList.add(homePageBean2);
        homePageBeanList.add(homePageBean3);
        homePageBeanList.add(homePageBean4);

    }

    /**
     * 切换普通布局
     */
    public void switchFragment(Fragment fragment) {

        /*创建事务管理*/
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();

        /*如果是第一次*/
        if (lastFragment == null) {
            // First call: nothing is visible yet, so there is nothing to hide.
            fragmentTransaction.add(R.id.public_traffic_FrameLayout, fragment).commit();
        } else {
            // A fragment not yet added is added on its first visit; later visits only show it, so
            // its views and state are kept.
            if (!fragment.isAdded()) {
                fragmentTransaction.hide(lastFragment).add(R.id.public_traffic_FrameLayout, fragment).commit();
            } else {
                fragmentTransaction.hide(lastFragment).show(fragment).commit();
            }
        }
        // Recorded even when the fragment was already shown, so the next switch hides the right
        // one.
        lastFragment = fragment;
    }

}
