/*
 * Shows the contents of a bundled text file in a scrolling layout. The file is read through
 * UtilFile.read2 with a Context supplied as binding variable 4. Two dirty bits split the work: bit
 * 1 (set by setContext) only reloads the text, while bit 2 (set by invalidateAll) also applies the
 * fixed title and content sizes. Because invalidateAll sets only bit 2, its pass still reads the
 * file, even if setContext was never called and mContext is still null.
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
import com.priledor.binding.adapter.SizeBindingAdapters;

public class TextFileBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final TextView contentText;
    @NonNull
    private final ScrollView scrollView;
    @NonNull
    private final TextView titleView;
    /**
     * Read by each pass that reloads the text and passed as is to UtilFile.read2; null until
     * setContext runs.
     */
    @Nullable
    private Context mContext;
    /**
     * Bit 1 means the context changed and bit 2 means a full refresh; the mask 3 tests both.
     */
    private long mDirtyFlags;

    public TextFileBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        this.contentText = (TextView) bindings[2];
        this.contentText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Stores exactly 2, which discards a pending bit 1, but 2 & 3 is nonzero, so the next
            // pass still reloads the text.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Id 4 is the only variable handled; any other id returns false so the caller knows it was
        // not applied.
        if (4 != variableId) {
            return false;
        }
        setContext((Context) variable);
        return true;
    }

    /**
     * Stores the context, sets bit 1, notifies listeners with id 4 and schedules a pass.
     */
    public void setContext(@Nullable Context Context) {
        this.mContext = Context;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long pendingFlags;
        String str = null;
        synchronized (this) {
            pendingFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Context context = this.mContext;
        // With flags 1 (after setContext) the file is reloaded and the sizes are skipped, since 1
        // & 2 is 0; with flags 2 (after invalidateAll) both parts run.
        long dirtyFlags = pendingFlags & 3;
        if (dirtyFlags != 0) {
            str = UtilFile.read2(context, "text2.txt");
        }
        if ((2 & pendingFlags) != 0) {
            SizeBindingAdapters.setTextSize(this.titleView, 32);
            SizeBindingAdapters.setLayoutHeight(this.titleView, 110);
            SizeBindingAdapters.setMarginLeft(this.contentText, 30);
            SizeBindingAdapters.setMarginRight(this.contentText, 30);
            SizeBindingAdapters.setTextSize(this.contentText, 28);
        }
        // Tested again so setText runs only when str was actually computed in this pass.
        if (dirtyFlags != 0) {
            TextViewBindingAdapter.setText(this.contentText, str);
        }
    }
}
