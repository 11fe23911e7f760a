/*
 * Builds three tabs, each pairing a title with a child fragment, and shows them in a horizontal
 * strip; tapping a tab runs select, which marks it selected and swaps the visible child. Child
 * fragments are tagged "home_tab_" plus their position when added, and reuse uses that tag to pick
 * up instances the child FragmentManager already holds. That way a recreated view does not add a
 * second copy of each tab. lastFragment remembers the shown child, so tapping the current tab only
 * redraws the strip.
 */
package com.dalraro.chuxing.passenger.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalraro.chuxing.passenger.Bean.HomePageBean;
import com.dalraro.chuxing.passenger.R;
import com.dalraro.chuxing.passenger.base.BaseFragment;
import com.dalraro.chuxing.passenger.homepage.adapter.HomePageTopRecyclerViewAdapter;
import com.dalraro.chuxing.passenger.homepage.fragment.NetMakeCarFragment;
import com.dalraro.chuxing.passenger.homepage.fragment.PCFragment1;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页: a tab strip (HomePageTopRecyclerViewAdapter over HomePageBean items) above the tab's
 * fragment: carpool, ride hailing and public transport. Tabs are added once and then hidden or
 * shown, as PublicTrafficFragment does with its own.
 */
public class HomePageFragment extends BaseFragment {
    /**
     * Tab order here is the position passed to reuse and select, and the index in each fragment's
     * tag, so the three lists must stay in step.
     */
    private List<HomePageBean> homePageBeanList;
    private HomePageTopRecyclerViewAdapter topAdapter;
    /**
     * Null until select first commits; compared by identity to skip a transaction when the chosen
     * tab is already showing.
     */
    private Fragment lastFragment;
    private static final String TAB_TAG = "home_tab_";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home_page, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        homePageBeanList = new ArrayList<>();
        // Each tab builds a new fragment, but reuse keeps it only when no fragment with tag
        // "home_tab_0", "home_tab_1" or "home_tab_2" is registered yet.
        homePageBeanList.add(tab(getString(R.string.home_tab_carpool), reuse(0, new PCFragment1())));
        homePageBeanList.add(tab(getString(R.string.home_tab_net_car), reuse(1, new NetMakeCarFragment())));
        homePageBeanList.add(tab(getString(R.string.home_tab_public_traffic), reuse(2, new PublicTrafficFragment())));

        RecyclerView rvTop = view.findViewById(R.id.rvHomeTop);
        rvTop.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        topAdapter = new HomePageTopRecyclerViewAdapter(R.layout.item_home_page_top, homePageBeanList);
        topAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                select(position);
            }
        });
        rvTop.setAdapter(topAdapter);
        // lastFragment starts null, so on a fresh instance this first call always reaches the
        // transaction and adds the carpool tab.
        select(0);
    }

    /**
     * After a restore the child manager already holds the tabs it saved under their tags;
     * returning that instance keeps isAdded() true in select, so it is shown instead of added
     * again.
     */
    private Fragment reuse(int position, Fragment fragment) {
        Fragment added = getChildFragmentManager().findFragmentByTag(TAB_TAG + position);
        return added != null ? added : fragment;
    }

    private HomePageBean tab(String title, Fragment fragment) {
        HomePageBean homePageBean = new HomePageBean();
        homePageBean.setTitle(title);
        homePageBean.setSelect(false);
        homePageBean.setFragment(fragment);
        return homePageBean;
    }

    /** Marks the tab selected and shows its fragment in home_FrameLayout. */
    private void select(int position) {
        for (int i = 0; i < homePageBeanList.size(); i++) {
            homePageBeanList.get(i).setSelect(i == position);
        }
        // The strip is redrawn before the early return, so a tap on the current tab still
        // refreshes the highlight.
        topAdapter.notifyDataSetChanged();
        Fragment fragment = homePageBeanList.get(position).getFragment();
        if (fragment == lastFragment) {
            return;
        }
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        // Every other added tab is hidden, not just lastFragment, because after a restore
        // lastFragment is null while restored tabs may still be visible.
        for (int i = 0; i < homePageBeanList.size(); i++) {
            Fragment other = homePageBeanList.get(i).getFragment();
            if (i != position && other.isAdded()) {
                transaction.hide(other);
            }
        }
        if (fragment.isAdded()) {
            transaction.show(fragment);
        } else {
            // The tag must match the one reuse looks up, or a restored instance would not be found
            // and a duplicate would be added.
            transaction.add(R.id.home_FrameLayout, fragment, TAB_TAG + position);
        }
        transaction.commit();
        // Set right after commit; the transaction itself runs later on the main thread.
        lastFragment = fragment;
    }
}
