/*
 * Fills a text view inside a scroll view with what UtilFile.read2 returns for "text1.txt", once a
 * Context is available. setContext, reached directly or through setVariable with id 4, stores the
 * Context, sets bit 0x1 and requests a rebind; invalidateAll sets bit 0x2 instead. executeBindings
 * takes and clears the flags under the lock, then reads the file only if one of those bits was set
 * and the Context is non-null.
 */
package com.evvitia.iousave.www.binding;

import android.content.Context;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import com.evvitia.iousave.www.util.UtilFile;

/**
 * Shows the platform introduction (activity_intro): the contents of "text1.txt", read through
 * UtilFile.read2 with the bound Context.
 */
public class FileTextBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final ScrollView mboundView0;
    @NonNull
    private final TextView contentText;
    // variables
    @Nullable
    private Context mContext;

    /**
     * Bit 0x1 is the Context and 0x2 a full invalidation; either re-reads the file.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FileTextBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Two slots: bindings[0] is the root scroll view and bindings[1] the text view that
        // receives the file contents.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.contentText = (TextView) bindings[1];
        this.contentText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setContext(@Nullable Context Context) {
        this.mContext = Context;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners under id 4, the same id setVariable maps to the Context; the
        // text itself changes only when the requested pass runs.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (4 == variableId) {
            setContext((Context) variable);
        } else {
            // Any id other than 4 is refused with false, and the binding is left untouched.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and zeroing under one lock means a setContext arriving during the pass sets
            // a fresh bit and gets a pass of its own.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: the constructor leaves 0x2 with no Context, so the first pass clears the flags
        // and reads nothing; a later setContext sets 0x1 and the next pass reads the file. Two
        // setContext calls before a pass still leave only 0x1, so the file is read once, with the
        // last Context.
        Context context = this.mContext;
        // Without a Context there is no asset to read yet; setContext brings another pass.
        if ((dirtyFlags & 0x3L) != 0 && context != null) {
            TextViewBindingAdapter.setText(this.contentText, UtilFile.read2(context, "text1.txt"));
        }
    }
}
