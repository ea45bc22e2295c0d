/*
 * Renders each row by pairing a row view with a binder object. The binder is created once per new
 * row view, stored in the view's tag, and reused when the list hands the view back for recycling.
 */
package com.melvavio.app.wallet.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melvavio.app.wallet.adapter.binder.AbstractItemViewBinder;

public abstract class BinderListAdapter<T> extends BaseListAdapter<T> {

    public BinderListAdapter(LayoutInflater inflater) {
        super(inflater);
    }

    protected abstract AbstractItemViewBinder<T> createBinder();

    @SuppressWarnings("unchecked")
    @Override
    public View getView(int position, View view, ViewGroup container) {

        AbstractItemViewBinder<T> binder;
        if (view == null) {
            binder = createBinder();
            view = inflater.inflate(binder.getLayoutId(), container, false);
            binder.bindView(view);
            view.setTag(binder);
        } else {
            // The cast relies on every recycled view having come from the branch above, which tags
            // each new view with its binder.
            binder = (AbstractItemViewBinder<T>) view.getTag();
        }
        T item = getItem(position);
        if (item != null) {
            binder.bindData(item, position, getCount());
        }
        return view;
    }


}
