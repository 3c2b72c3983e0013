/*
 * Stand-in for PickerView's IPickerViewData (picker dialog, not served by Maven Central): an item
 * that names the text a picker wheel shows for it; other items show their toString().
 */
package com.bigkoo.pickerview.model;

public interface IPickerViewData {

    String getPickerViewText();
}
