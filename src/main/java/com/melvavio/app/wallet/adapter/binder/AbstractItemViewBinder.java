/*
 * Base for list-row binders: a subclass names its row layout, bindView attaches its annotated view
 * fields to an inflated row, then bindData fills them for each item.
 */
package com.melvavio.app.wallet.adapter.binder;

import android.support.annotation.LayoutRes;
import android.view.View;

import butterknife.ButterKnife;

public abstract class AbstractItemViewBinder<T> {

    @LayoutRes
    public abstract int getLayoutId();

    public final void bindView(View itemView) {
        ButterKnife.bind(this, itemView);
    }

    public abstract void bindData(T data, int position, int totalCount);

}
