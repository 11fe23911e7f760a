// Stand-in for the Android-PickerView 3.x library: an option that names its own text in a picker.
package com.bigkoo.pickerview.model;

public interface IPickerViewData {
    String getPickerViewText();
}
