package com.dalraro.chuxing.passenger.widgets;

import android.content.Context;

import com.dalraro.chuxing.passenger.utils.CityListUtils;

/**
 * City picker for the driver's working city. It is the province, city and district picker of
 * {@link CityListUtils}, which already reads assets/province.json and reports the three names to
 * the listener set with setOnSubmitItemClick.
 */
public class SelectorCity extends CityListUtils {

    public SelectorCity(Context context) {
        super(context);
    }

    public void ShowPickerView2() {
        ShowPickerView();
    }
}
