/*
 * Keeps one TabInfo record per tab and does all fragment work in onTabChanged, which setup
 * registers as this host's own listener. Calls must come in the order setup, then addTab for each
 * tab, because addTab uses the context and manager that setup stores. On a change, one transaction
 * detaches the old tab's fragment and either adds the new tab's fragment to the container or
 * attaches it again. A fragment instance therefore lives on across tab switches.
 */
package com.melvavio.app.wallet.view;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TabHost;

import java.util.ArrayList;
import java.util.List;

/**
 * TabHost whose tabs are fragments shown in a container outside it. A tab's fragment is created
 * the first time the tab is shown; after that it is detached when another tab is shown and
 * attached again when its tab comes back. The tab bar of the screen is its own view (a radio
 * group).
 */
public class FragmentTabHost extends TabHost implements TabHost.OnTabChangeListener {

  /**
   * Kept in insertion order; onTabChanged searches it by tag.
   */
  private final List<TabInfo> tabs = new ArrayList<TabInfo>();
  private Context context;
  private FragmentManager manager;
  private int containerId;
  /**
   * The tab whose fragment is in the container. It is null until the first onTabChanged and is
   * compared by identity, so selecting it again does nothing.
   */
  private TabInfo currentTab;

  public FragmentTabHost(Context context) {
    super(context);
  }

  public FragmentTabHost(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  /**
   * Must be called before addTab. The layout holds the hidden TabWidget (android:id/tabs) and
   * the FrameLayout (android:id/tabcontent) that TabHost.setup needs.
   *
   * @param containerId id of the view the tab fragments go into
   * @param container   the view that holds that container
   */
  public void setup(Context context, FragmentManager manager, int containerId, View container) {
    super.setup();
    this.context = context;
    this.manager = manager;
    this.containerId = containerId;
    setOnTabChangedListener(this);
  }

  /**
   * Adds a tab whose page is a fragment of class clss with the arguments args. A fragment the
   * manager already holds under the tab's tag (restored state) is taken over and detached until
   * its tab is shown.
   */
  public void addTab(TabSpec tabSpec, Class<?> clss, Bundle args) {
    final Context viewContext = context;
    // The real page is the fragment, so the tab's own content is an empty view.
    tabSpec.setContent(new TabContentFactory() {
      @Override
      public View createTabContent(String tag) {
        return new View(viewContext);
      }
    });
    TabInfo info = new TabInfo(tabSpec.getTag(), clss, args);
    // Looking up by tag lets a restored fragment be reused, so it is not added a second time when
    // its tab is first shown.
    info.fragment = manager.findFragmentByTag(info.tag);
    if (info.fragment != null && !info.fragment.isDetached()) {
      manager.beginTransaction().detach(info.fragment).commit();
    }
    tabs.add(info);
    // The first tab added becomes the current one, which shows its fragment through onTabChanged.
    addTab(tabSpec);
  }

  /**
   * Shows the current tab if it is not shown yet: TabHost.addTab selects the first tab, but a
   * TabHost that does not (Robolectric's) leaves it to this.
   */
  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    onTabChanged(getCurrentTabTag());
  }

  @Override
  public void onTabChanged(String tabId) {
    TabInfo newTab = null;
    // The loop does not stop at a match, so if two tabs share a tag the later one is chosen.
    for (TabInfo tab : tabs) {
      if (tab.tag.equals(tabId)) {
        newTab = tab;
      }
    }
    // An unknown tag, or the tab already shown, changes nothing. This is what makes the extra call
    // from onAttachedToWindow harmless.
    if (newTab == null || newTab == currentTab) {
      return;
    }
    FragmentTransaction transaction = manager.beginTransaction();
    if (currentTab != null && currentTab.fragment != null) {
      transaction.detach(currentTab.fragment);
    }
    if (newTab.fragment == null) {
      // The fragment is created from the class name with the stored args. The tag passed to add is
      // the one addTab looks up after state is restored.
      newTab.fragment = Fragment.instantiate(context, newTab.clss.getName(), newTab.args);
      transaction.add(containerId, newTab.fragment, newTab.tag);
    } else {
      transaction.attach(newTab.fragment);
    }
    // Set before commit. Commit only schedules the transaction, so the fragment appears once the
    // pending transactions run.
    currentTab = newTab;
    transaction.commit();
  }
}
