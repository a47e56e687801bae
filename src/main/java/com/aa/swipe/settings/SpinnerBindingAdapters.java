/*
 * Data-binding helpers for a Spinner of String items: bindSpinnerSelection moves a bound value
 * into the spinner and reports each selection change, after which getSpinnerSelection reads the
 * chosen item back.
 */
package com.aa.swipe.settings;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import androidx.databinding.InverseBindingListener;

public class SpinnerBindingAdapters {

    // Reports every selection change to the binding and selects the given value, if any.
    public static void bindSpinnerSelection(Spinner spinner, String newSelectedValue, final InverseBindingListener newTextAttrChanged) {
        // Each call installs a fresh listener that replaces any earlier one, so only the latest
        // InverseBindingListener hears changes.
        spinner.setOnItemSelectedListener(
                new AdapterView.OnItemSelectedListener() {

                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        newTextAttrChanged.onChange();
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {
                    }
                });
        if (newSelectedValue != null) {
            // The adapter must be an ArrayAdapter, or this cast throws; getPosition returns -1 for
            // a value it does not hold.
            ArrayAdapter<String> adapter = (ArrayAdapter<String>) spinner.getAdapter();
            int pos = adapter.getPosition(newSelectedValue);
            spinner.setSelection(pos, true);
        }
    }

    // Returns the selected item as the bound value.
    public static String getSpinnerSelection(Spinner spinner) {
        return (String) spinner.getSelectedItem();
    }
}
