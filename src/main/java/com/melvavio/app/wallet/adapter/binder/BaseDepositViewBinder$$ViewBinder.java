/*
 * Fills the view fields of a BaseDepositViewBinder from an inflated deposit item row, and clears
 * them again. bind looks up each id with findRequiredView, which fails when the id is absent from
 * the source, and then casts the found view to the field's declared type. unbind sets every one of
 * those fields back to null. Each quoted string names its field and serves as the description in
 * failure messages.
 */
package com.melvavio.app.wallet.adapter.binder;

import android.view.View;

import butterknife.ButterKnife;

import com.melvavio.app.wallet.R;

public class BaseDepositViewBinder$$ViewBinder<T extends BaseDepositViewBinder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Reused as a scratch variable for each lookup before the view is cast into its field.
        View view;
        view = finder.findRequiredView(source, R.id.deposit_product_name, "field 'depositProductName'");
        // castView converts the view to the field's type, so a layout whose deposit_product_name
        // is not a TextView fails here rather than later.
        target.depositProductName = finder.castView(view, R.id.deposit_product_name, "field 'depositProductName'");
        view = finder.findRequiredView(source, R.id.deposit_given, "field 'depositGiven'");
        target.depositGiven = finder.castView(view, R.id.deposit_given, "field 'depositGiven'");
        view = finder.findRequiredView(source, R.id.deposit_discount, "field 'depositDiscount'");
        target.depositDiscount = finder.castView(view, R.id.deposit_discount, "field 'depositDiscount'");
        view = finder.findRequiredView(source, R.id.deposit_seven_day_profit_rate_title, "field 'depositSevenDayProfitRateTitle'");
        target.depositSevenDayProfitRateTitle = finder.castView(view, R.id.deposit_seven_day_profit_rate_title, "field 'depositSevenDayProfitRateTitle'");
        view = finder.findRequiredView(source, R.id.deposit_seven_day_profit_rate, "field 'depositSevenDayProfitRate'");
        target.depositSevenDayProfitRate = finder.castView(view, R.id.deposit_seven_day_profit_rate, "field 'depositSevenDayProfitRate'");
        view = finder.findRequiredView(source, R.id.deposit_seven_day_profit_rate_percentage, "field 'depositSevenDayProfitRatePercentage'");
        target.depositSevenDayProfitRatePercentage = finder.castView(view, R.id.deposit_seven_day_profit_rate_percentage, "field 'depositSevenDayProfitRatePercentage'");
        view = finder.findRequiredView(source, R.id.deposit_mini_invest_title, "field 'depositMiniInvestTitle'");
        target.depositMiniInvestTitle = finder.castView(view, R.id.deposit_mini_invest_title, "field 'depositMiniInvestTitle'");
        view = finder.findRequiredView(source, R.id.deposit_mini_invest, "field 'depositMiniInvest'");
        target.depositMiniInvest = finder.castView(view, R.id.deposit_mini_invest, "field 'depositMiniInvest'");
        view = finder.findRequiredView(source, R.id.deposit_item_inner_container, "field 'depositItemInnerContainer'");
        // The inner container field is a FrameLayout, so this cast checks the layout's view class
        // and not just the id.
        target.depositItemInnerContainer = finder.castView(view, R.id.deposit_item_inner_container, "field 'depositItemInnerContainer'");
        view = finder.findRequiredView(source, R.id.deposit_buy, "field 'depositBuy'");
        target.depositBuy = finder.castView(view, R.id.deposit_buy, "field 'depositBuy'");
        view = finder.findRequiredView(source, R.id.deposit_schedule_progress_bar, "field 'depositScheduleProgressBar'");
        // The layout must hold a ProgressBar under this id for the assignment to succeed.
        target.depositScheduleProgressBar = finder.castView(view, R.id.deposit_schedule_progress_bar, "field 'depositScheduleProgressBar'");
        view = finder.findRequiredView(source, R.id.deposit_schedule_percentage, "field 'depositSchedulePercentage'");
        target.depositSchedulePercentage = finder.castView(view, R.id.deposit_schedule_percentage, "field 'depositSchedulePercentage'");
        view = finder.findRequiredView(source, R.id.recommend_reason, "field 'recommendReason'");
        target.recommendReason = finder.castView(view, R.id.recommend_reason, "field 'recommendReason'");
        view = finder.findRequiredView(source, R.id.deposit_item_container, "field 'depositItemContainer'");
        // The outer container is cast to LinearLayout. All fourteen fields are required, so no
        // lookup here can be skipped.
        target.depositItemContainer = finder.castView(view, R.id.deposit_item_container, "field 'depositItemContainer'");
    }

    @Override
    public void unbind(T target) {
        // Clearing the references lets the row views be released while the binder object itself
        // lives on.
        target.depositProductName = null;
        target.depositGiven = null;
        target.depositDiscount = null;
        target.depositSevenDayProfitRateTitle = null;
        target.depositSevenDayProfitRate = null;
        target.depositSevenDayProfitRatePercentage = null;
        target.depositMiniInvestTitle = null;
        target.depositMiniInvest = null;
        target.depositItemInnerContainer = null;
        target.depositBuy = null;
        target.depositScheduleProgressBar = null;
        target.depositSchedulePercentage = null;
        target.recommendReason = null;
        target.depositItemContainer = null;
    }
}
