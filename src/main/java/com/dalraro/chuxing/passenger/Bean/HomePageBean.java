package com.dalraro.chuxing.passenger.Bean;

import android.support.v4.app.Fragment;

/**
 * One tab of a tab bar: its title, whether it is selected and the fragment it shows.
 */
public class HomePageBean {

    private String title;
    private boolean select;
    private Fragment fragment;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean getSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public Fragment getFragment() {
        return fragment;
    }

    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }
}
