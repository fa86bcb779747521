package com.calrero.xy.widget.wheel;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Text items for a WheelView, each inflated from one item layout. The current item is drawn at
 * maxsize, the others at minsize; every text view made is kept in getTestViews() so that callers
 * can restyle them when the selection moves.
 */
public abstract class AbstractWheelTextAdapter {

    protected final Context context;
    private final int itemResourceId;
    private int itemTextResourceId;
    private final int textColor;
    private final int currentIndex;
    private String currentText;
    private int maxsize;
    private int minsize;
    private final ArrayList<View> testViews = new ArrayList<View>();

    protected AbstractWheelTextAdapter(Context context, int itemResource, int itemTextResource, int textColor,
                                       int currentIndex, int maxsize, int minsize) {
        this.context = context;
        this.itemResourceId = itemResource;
        this.itemTextResourceId = itemTextResource;
        this.textColor = textColor;
        this.currentIndex = currentIndex;
        this.maxsize = maxsize;
        this.minsize = minsize;
    }

    public abstract int getItemsCount();

    protected abstract CharSequence getItemText(int index);

    public View getItem(int index, View convertView, ViewGroup parent) {
        if (index < 0 || index >= getItemsCount()) {
            return null;
        }
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(itemResourceId, parent, false);
        TextView textView = (TextView) (itemTextResourceId == 0 ? view : view.findViewById(itemTextResourceId));
        if (!testViews.contains(textView)) {
            testViews.add(textView);
        }
        CharSequence text = getItemText(index);
        textView.setText(text);
        textView.setTextColor(textColor);
        boolean current = currentText != null ? currentText.equals(String.valueOf(text)) : index == currentIndex;
        textView.setTextSize(current ? maxsize : minsize);
        return view;
    }

    public void setItemTextResource(int itemTextResourceId) {
        this.itemTextResourceId = itemTextResourceId;
    }

    /**
     * Items made from now on are drawn as current when their text equals this one.
     */
    public void setCurrentIndex(String currentText) {
        this.currentText = currentText;
    }

    public ArrayList<View> getTestViews() {
        return testViews;
    }

    public int getMaxsize() {
        return maxsize;
    }

    public void setMaxsize(int maxsize) {
        this.maxsize = maxsize;
    }

    public int getMinsize() {
        return minsize;
    }

    public void setMinsize(int minsize) {
        this.minsize = minsize;
    }
}
