/*
 * Holds the items shown in a ListView or GridView and reports their count and elements to the
 * widget, while subclasses supply getView. setItems replaces the contents and addItems appends to
 * them; both copy elements into the adapter's own list and call notifyDataSetChanged so the widget
 * redraws.
 */
package com.melvavio.app.wallet.adapter;

import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import com.melvavio.app.wallet.util.ListUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Base adapter for ListView & GridView
 */
public abstract class BaseListAdapter<T> extends BaseAdapter {

    protected LayoutInflater inflater;

    protected List<T> items;

    public BaseListAdapter(LayoutInflater inflater) {
        this.items = new ArrayList<>();
        this.inflater = inflater;
    }

    /**
     * @param newItems will replace all items in current adapter
     */
    public void setItems(List<T> newItems) {
        // Clearing comes first, so a null or empty list empties the adapter and still notifies.
        items.clear();
        if (ListUtils.isNotEmpty(newItems)) {
            items.addAll(newItems);
        }
        notifyDataSetChanged();
    }

    /**
     * @param newItems will be added to the current adapter's items
     */
    public void addItems(List<T> newItems) {
        if (ListUtils.isNotEmpty(newItems)) {
            items.addAll(newItems);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an item's id shifts when items are inserted before it.
        return position;
    }
}
