/*
 * Filters ListView item clicks so only data rows reach the subclass's doOnItemClick, while header
 * and footer positions are logged and ignored. setListView must be called first, because the
 * header and footer counts come from that ListView, and while it is null every click is dropped.
 */
package com.melvavio.app.wallet.app;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.melvavio.app.wallet.util.Logger;

/**
 * Forwards clicks on real adapter rows to doOnItemClick and drops clicks on ListView header and
 * footer views.
 */
public abstract class BaseItemClickListener implements AdapterView.OnItemClickListener {

    private static final String TAG = BaseItemClickListener.class.getSimpleName();
    private ListView listView;

    protected abstract void doOnItemClick(AdapterView<?> parent, View view, int position, long id);

    public void setListView(ListView listView) {
        this.listView = listView;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (listView != null) {
            int headerCount = listView.getHeaderViewsCount();
            int footerCount = listView.getFooterViewsCount();
            // With headers or footers, parent's adapter wraps the data and counts them too. For
            // example, one header, three rows and one footer give 5, so positions 0 and 4 are
            // dropped and positions 1 to 3 are forwarded unchanged.
            int itemCount = parent.getAdapter().getCount();
            if (headerCount > 0 && position <= headerCount - 1) {
                Logger.logLongInfo(TAG, "onItemClick() headerCount=" + headerCount +
                        " position=" + position +
                        "  click header view return");
            } else if (footerCount > 0 && position >= itemCount - footerCount) {
                Logger.logLongInfo(TAG, "onItemClick() footerCount=" + footerCount +
                        " position=" + position +
                        "  click footer view return");
            } else {
                Logger.logLongInfo(TAG, "onItemClick() position=" + position + " call doOnItemClick()");
                doOnItemClick(parent, view, position, id);
            }
        }
    }

}
