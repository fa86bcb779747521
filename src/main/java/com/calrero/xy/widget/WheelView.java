/*
 * Wraps the base wheel for a plain list of strings. setItems pads the list with a blank at each
 * end and installs a text adapter that hides both blanks. The listener added in the constructor
 * maps the wheel's index back into the padded list before telling the OnWheelViewListener. The
 * padded list is the one piece of state that the adapter, that listener and getItems all share.
 */
package com.calrero.xy.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import com.calrero.xy.R;
import com.calrero.xy.widget.wheel.AbstractWheelTextAdapter;
import com.calrero.xy.widget.wheel.OnWheelChangedListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The picker wheel over a plain list of strings. getItems() holds the strings with one blank
 * entry before and after them, so item i of the list given to setItems is getItems().get(i + 1);
 * setSeletion and onSelected count from the first string.
 */
public class WheelView extends com.calrero.xy.widget.wheel.WheelView {

    private final List<String> items = new ArrayList<String>();
    private OnWheelViewListener wheelViewListener;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(com.calrero.xy.widget.wheel.WheelView wheel, int oldValue, int newValue) {
                if (wheelViewListener != null) {
                    // newValue counts from the first real string, so adding 1 skips the leading
                    // blank. For example, newValue 0 reads items[1], which is the first string
                    // given to setItems.
                    wheelViewListener.onSelected(newValue, items.get(newValue + 1));
                }
            }
        });
    }

    public void setItems(List<String> list) {
        // Clearing and re-padding in place keeps the same list object that getItems returned
        // earlier and that the adapter reads.
        items.clear();
        items.add("");
        items.addAll(list);
        items.add("");
        // The arguments are black text, current index 0, and 18 for both the large and the small
        // size, so the current item is not drawn larger than the rest.
        setViewAdapter(new AbstractWheelTextAdapter(getContext(), R.layout.item_birth_year, R.id.tempValue,
                Color.BLACK, 0, 18, 18) {
            @Override
            public int getItemsCount() {
                // Subtracting the two blanks means a list of 3 strings gives 5 entries and 3 wheel
                // items. An empty list gives 0 items, and then the wheel ignores touches.
                return items.size() - 2;
            }

            @Override
            protected CharSequence getItemText(int index) {
                return items.get(index + 1);
            }
        });
    }

    public List<String> getItems() {
        return items;
    }

    public void setSeletion(int position) {
        // The base wheel clamps the position into the item range and calls onSelected only when
        // the item actually changes.
        setCurrentItem(position);
    }

    public void setOnWheelViewListener(OnWheelViewListener listener) {
        this.wheelViewListener = listener;
    }

    public interface OnWheelViewListener {
        void onSelected(int selectedIndex, String item);
    }
}
