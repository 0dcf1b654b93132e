/*
 * A small stand-in for the Android data-binding runtime library (android.databinding.DataBinderMapper),
 * written for this project: the lookups that the project's DataBinderMapperImpl implements.
 */
package android.databinding;

import android.view.View;

public abstract class DataBinderMapper {
    /** Builds the binding of layoutId over its inflated root view, or null for a layout it does not know. */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId);

    /** Builds the binding of a layout whose root is a merge of several views. */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId);

    /** The layout id of a root tag "layout/name_0", or 0. */
    public abstract int getLayoutId(String tag);

    /** The property name of a binding id, or null. */
    public abstract String convertBrIdToString(int id);
}
