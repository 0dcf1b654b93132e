/*
 * A stand-in for the Android-PickerView library (com.bigkoo.pickerview), which no registry serves: the
 * listener that is told which option the person chose (indexes into the first, second and third column;
 * this stand-in has one column, so the last two are 0).
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
