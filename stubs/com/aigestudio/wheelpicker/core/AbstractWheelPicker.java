// Small working replacement for the wheel picker library's base: a view holding a list of items, one selected, that tells its listener the item chosen.
package com.aigestudio.wheelpicker.core;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractWheelPicker extends View {
    protected final List<String> data = new ArrayList<>();
    protected int itemIndex;
    private OnWheelChangeListener listener;

    /** The items come from the layout: android:entries="@array/...". */
    public AbstractWheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.entries});
        CharSequence[] entries = a.getTextArray(0);
        a.recycle();
        if (entries != null) {
            for (CharSequence entry : entries) {
                data.add(entry.toString());
            }
        }
    }

    public void setOnWheelChangeListener(OnWheelChangeListener listener) {
        this.listener = listener;
    }

    /** Selects the item at index (clamped to the list) and tells the listener. */
    public void setItemIndex(int index) {
        if (data.isEmpty()) {
            return;
        }
        itemIndex = Math.max(0, Math.min(index, data.size() - 1));
        invalidate();
        if (listener != null) {
            listener.onWheelSelected(data.get(itemIndex));
        }
    }

    public interface OnWheelChangeListener {
        void onWheelSelected(String data);
    }
}
