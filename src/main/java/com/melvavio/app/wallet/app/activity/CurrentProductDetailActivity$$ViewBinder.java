/*
 * ButterKnife view binder for CurrentProductDetailActivity. bind looks up eleven views by id in
 * source, casts each to its field type and stores it in the activity's package-visible field. On
 * six of them it also sets a click listener built from this binder and the target; those six ids
 * are the ones listed in the activity's @OnClick annotation. unbind undoes only the field
 * assignments.
 */
package com.melvavio.app.wallet.app.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.melvavio.app.wallet.R;

public class CurrentProductDetailActivity$$ViewBinder<T extends com.melvavio.app.wallet.app.activity.CurrentProductDetailActivity> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		// Reused for the six views that need both a field and a click listener, so each found view
		// is cast once and then given its listener.
		View view;
		// findRequiredView fails with an exception carrying the description string when the layout
		// lacks the id, so every bound view must exist in the activity's layout.
		view = finder.findRequiredView(source, R.id.chart_view, "field 'chartView' and method 'onClicks'");
		target.chartView = finder.castView(view, R.id.chart_view, "field 'chartView'");
		view.setOnClickListener(new ChartViewClickListener(this, target));
		// Views without a click handler are found and cast in a single expression.
		target.bannerPager = finder.castView(
				finder.findRequiredView(source, R.id.banner_pager, "field 'bannerPager'")
				, R.id.banner_pager, "field 'bannerPager'"
			);
		target.pagerIndicator = finder.castView(
				finder.findRequiredView(source, R.id.pager_indicator, "field 'pagerIndicator'")
				, R.id.pager_indicator, "field 'pagerIndicator'"
			);
		target.currentRate = finder.castView(
				finder.findRequiredView(source, R.id.current_rate, "field 'currentRate'")
				, R.id.current_rate, "field 'currentRate'"
			);
		view = finder.findRequiredView(source, R.id.today_profit_container, "field 'todayProfitContainer' and method 'onClicks'");
		target.todayProfitContainer = finder.castView(view, R.id.today_profit_container, "field 'todayProfitContainer'");
		view.setOnClickListener(new TodayProfitClickListener(this, target));
		target.currentWanProfit = finder.castView(
				finder.findRequiredView(source, R.id.current_wan_profit, "field 'currentWanProfit'")
				, R.id.current_wan_profit, "field 'currentWanProfit'"
			);
		view = finder.findRequiredView(source, R.id.yesterday_wan_profit_container, "field 'yesterdayWanProfitContainer' and method 'onClicks'");
		target.yesterdayWanProfitContainer = finder.castView(view, R.id.yesterday_wan_profit_container, "field 'yesterdayWanProfitContainer'");
		view.setOnClickListener(new YesterdayWanProfitClickListener(this, target));
		view = finder.findRequiredView(source, R.id.increase_profit, "field 'increaseProfit' and method 'onClicks'");
		target.increaseProfit = finder.castView(view, R.id.increase_profit, "field 'increaseProfit'");
		view.setOnClickListener(new IncreaseProfitClickListener(this, target));
		view = finder.findRequiredView(source, R.id.buy_text_view, "field 'buyTextView' and method 'onClicks'");
		target.buyTextView = finder.castView(view, R.id.buy_text_view, "field 'buyTextView'");
		view.setOnClickListener(new BuyClickListener(this, target));
		target.currentDescImage = finder.castView(
				finder.findRequiredView(source, R.id.current_desc_image, "field 'currentDescImage'")
				, R.id.current_desc_image, "field 'currentDescImage'"
			);
		view = finder.findRequiredView(source, R.id.network_error_container, "field 'networkErrorContainer' and method 'onClicks'");
		target.networkErrorContainer = finder.castView(view, R.id.network_error_container, "field 'networkErrorContainer'");
		view.setOnClickListener(new NetworkErrorClickListener(this, target));
	}

	@Override 
	public void unbind(T target) {
		target.chartView = null;
		target.bannerPager = null;
		target.pagerIndicator = null;
		target.currentRate = null;
		target.todayProfitContainer = null;
		target.currentWanProfit = null;
		target.yesterdayWanProfitContainer = null;
		target.increaseProfit = null;
		target.buyTextView = null;
		target.currentDescImage = null;
		target.networkErrorContainer = null;
	}
}
