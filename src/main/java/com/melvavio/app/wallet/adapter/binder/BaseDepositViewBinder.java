/*
 * Fills one deposit product row. bindData writes the product's name, rate, minimum investment,
 * sale progress and gift text, then applyStatusStyle recolours the row and sets the buy label for
 * one status. Rows are recycled, so each branch sets visibility, colour and text both ways instead
 * of relying on the layout defaults. Styling follows the product's availability, except that a
 * schedule of 100 or more forces the sold-out style. The view fields are assigned by
 * BaseDepositViewBinder$$ViewBinder.bind and must be set before bindData runs.
 */
package com.melvavio.app.wallet.adapter.binder;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;

import com.melvavio.app.wallet.R;
import com.melvavio.app.wallet.bean.DepositProduct;

public class BaseDepositViewBinder extends AbstractItemViewBinder<DepositProduct> {

    /**
     * Each field is looked up by id in item_deposit_product, the layout that getLayoutId returns.
     */
    @Bind(R.id.deposit_product_name)
    TextView depositProductName;

    @Bind(R.id.deposit_given)
    TextView depositGiven;

    @Bind(R.id.deposit_discount)
    TextView depositDiscount;

    @Bind(R.id.deposit_seven_day_profit_rate_title)
    TextView depositSevenDayProfitRateTitle;

    @Bind(R.id.deposit_seven_day_profit_rate)
    TextView depositSevenDayProfitRate;

    @Bind(R.id.deposit_seven_day_profit_rate_percentage)
    TextView depositSevenDayProfitRatePercentage;

    @Bind(R.id.deposit_mini_invest_title)
    TextView depositMiniInvestTitle;

    @Bind(R.id.deposit_mini_invest)
    TextView depositMiniInvest;

    @Bind(R.id.deposit_item_inner_container)
    FrameLayout depositItemInnerContainer;

    @Bind(R.id.deposit_buy)
    TextView depositBuy;

    @Bind(R.id.deposit_schedule_progress_bar)
    ProgressBar depositScheduleProgressBar;

    @Bind(R.id.deposit_schedule_percentage)
    TextView depositSchedulePercentage;

    @Bind(R.id.recommend_reason)
    TextView recommendReason;

    @Bind(R.id.deposit_item_container)
    LinearLayout depositItemContainer;


    @Override
    public int getLayoutId() {
        // BinderListAdapter inflates this layout once per new row before calling bindView.
        return R.layout.item_deposit_product;
    }

    @Override
    public void bindData(DepositProduct data, int position, int count) {

        // Null data leaves the row exactly as it was, including any state from an earlier product.
        if (data == null) {
            return;
        }

        // Any bound view would serve here; the context is only used to read strings, colours and
        // drawables.
        Context context = depositBuy.getContext();
        depositProductName.setText(data.getName());
        depositSevenDayProfitRate.setText(data.getRate());

        // The deposit_mini_invest string is a format pattern that receives getMinInvest() as its
        // single argument.
        depositMiniInvest.setText(String.format(context.getResources().getString(R.string.deposit_mini_invest), data.getMinInvest()));

        // Read once here. The raw value feeds the percentage text, and a clamped copy drives the
        // bar, the sold-out test and the gift test.
        int schedule = data.getSchedule();

        // 尚未开放的时候，隐藏进度条，文字的颜色也变化
        if (data.getAvailable() == DepositProduct.AVAILABLE_PRE) {
            // The preview availability matches the preview case in applyStatusStyle; the bar is hidden here
            // but setProgress below still runs.
            depositSchedulePercentage.setVisibility(View.GONE);
            depositScheduleProgressBar.setVisibility(View.GONE);
            // Preview uses its own pair of colours for the gift and reason text, and the else
            // branch restores the regular ones, since a recycled row may arrive styled for
            // preview.
            depositGiven.setTextColor(context.getResources().getColor(R.color.orange_7dff9900));
            recommendReason.setTextColor(context.getResources().getColor(R.color.gray_7d9c9c9c));
        } else {
            depositGiven.setTextColor(context.getResources().getColor(R.color.orange_ff9900));
            depositScheduleProgressBar.setVisibility(View.VISIBLE);
            // The text is formatted from the unclamped schedule, so a schedule of 0 is formatted
            // as 0 while the bar shows 1, and 120 is formatted as 120 while the bar shows 100.
            depositSchedulePercentage.setText(String.format(context.getResources().getString(R.string.deposit_buy_count_percentage), schedule));
            depositSchedulePercentage.setVisibility(View.VISIBLE);
            recommendReason.setTextColor(context.getResources().getColor(R.color.gray_9c9c9c));
        }

        // This clamp is for the bar: 0 becomes 1 and anything over 100 becomes 100, while negative
        // values pass through unchanged.
        if (schedule == 0) {
            schedule = 1;
        } else if (schedule > 100) {
            schedule = 100;
        }
        // Example: a raw schedule of 150 is clamped to 100 and takes this branch.
        if (schedule == 100) {
            // fully sold: use the sold-out style regardless of availability
            applyStatusStyle(context, DepositProduct.SOLD_OUT);
        } else {
            applyStatusStyle(context, data.getAvailable());
        }
        depositScheduleProgressBar.setProgress(schedule);
        // All three must hold: a positive gift amount, a clamped schedule below 100, and
        // needShowGiven(). For example, a gift of 10 with a schedule of 100 stays hidden, so
        // sold-out rows never show it.
        boolean hasExperience = data.getSendTiyanjinGold() > 0
                && schedule < 100
                && data.needShowGiven();
        depositGiven.setVisibility(hasExperience ? View.VISIBLE : View.GONE);
        if (hasExperience) {
            // The text is only set when the view is shown, so a hidden depositGiven may still hold
            // an older product's text.
            depositGiven.setText(data.getSendexplainShort());
        }
    }

    /**
     * @param status 0 closed, 1 on sale, 2 preview, 100 sold out
     */
    private void applyStatusStyle(Context context, int status) {
        // Each case sets the buy label, its right arrow and every text colour it touches, so a
        // recycled row loses the previous status's look. The default case changes nothing and
        // leaves the row as it was last styled.
        switch (status) {
            case DepositProduct.AVAILABLE_PRE:
                depositBuy.setText(context.getResources().getString(R.string.pre));
                // -1 is setRightDrawable's marker for removing the arrow.
                setRightDrawable(depositBuy, -1);
                // Preview leaves the progress drawable as it was; it is only reached when
                // availability is AVAILABLE_PRE, where the bar is hidden.
                depositBuy.setTextColor(context.getResources().getColor(R.color.orange_7dfb5d4f));
                depositSevenDayProfitRate.setTextColor(context.getResources().getColor(R.color.orange_7dfb5d4f));
                depositSevenDayProfitRatePercentage.setTextColor(context.getResources().getColor(R.color.orange_7dfb5d4f));
                depositSevenDayProfitRateTitle.setTextColor(context.getResources().getColor(R.color.gray_7d676767));
                depositMiniInvestTitle.setTextColor(context.getResources().getColor(R.color.gray_7d676767));
                depositMiniInvest.setTextColor(context.getResources().getColor(R.color.orange_7dfb5d4f));
                depositProductName.setTextColor(context.getResources().getColor(R.color.gray_7d333333));
                break;
            case DepositProduct.AVAILABLE_OK:
                depositBuy.setText(context.getResources().getString(R.string.buy_btn_text));
                // The enabled progress drawable is restored here because the sold-out and closed
                // cases replace it.
                setRightDrawable(depositBuy, R.drawable.icon_arrow_right);
                depositBuy.setTextColor(context.getResources().getColor(R.color.orange_fb5d4f));
                depositSevenDayProfitRate.setTextColor(context.getResources().getColor(R.color.orange_fb5d4f));
                depositSevenDayProfitRatePercentage.setTextColor(context.getResources().getColor(R.color.orange_fb5d4f));
                depositScheduleProgressBar.setProgressDrawable(context.getResources().getDrawable(R.drawable.progress_horizontal));
                depositSevenDayProfitRateTitle.setTextColor(context.getResources().getColor(R.color.gray_676767));
                depositMiniInvestTitle.setTextColor(context.getResources().getColor(R.color.gray_676767));
                depositMiniInvest.setTextColor(context.getResources().getColor(R.color.orange_fb5d4f));
                depositProductName.setTextColor(context.getResources().getColor(R.color.gray_333333));
                break;
            // SOLD_OUT and AVAILABLE_STOP differ only in the buy label. Both grey every text with
            // deposit_product_disabled and use the disabled progress drawable.
            case DepositProduct.SOLD_OUT:
                depositBuy.setText(context.getResources().getString(R.string.sold_out));
                setRightDrawable(depositBuy, R.drawable.icon_arrow_right);
                depositBuy.setTextColor(context.getResources().getColor(R.color.deposit_product_disabled));
                depositSevenDayProfitRate.setTextColor(context.getResources().getColor(R.color.deposit_product_disabled));
                depositSevenDayProfitRatePercentage.setTextColor(context.getResources().getColor(R.color.deposit_product_disabled));
                depositScheduleProgressBar.setProgressDrawable(context.getResources().getDrawable(R.drawable.progress_horizontal_disabled));
                depositSevenDayProfitRateTitle.setTextColor(context.getResources().getColor(R.color.deposit_product_disabled));
                depositMiniInvestTitle.setTextColor(context.getResources().getColor(R.color.deposit_product_disabled));
                depositMiniInvest.setTextColor(context.getResources().getColor(R.color.deposit_product_disabled));
                depositProductName.setTextColor(context.getResources().getColor(R.color.deposit_product_disabled));
                break;
            case DepositProduct.AVAILABLE_STOP:
                depositBuy.setText(context.getResources().getString(R.string.closed));
                setRightDrawable(depositBuy, R.drawable.icon_arrow_right);
                depositBuy.setTextColor(context.getResources().getColor(R.color.deposit_product_disabled));
                depositSevenDayProfitRate.setTextColor(context.getResources().getColor(R.color.deposit_product_disabled));
                depositSevenDayProfitRatePercentage.setTextColor(context.getResources().getColor(R.color.deposit_product_disabled));
                depositScheduleProgressBar.setProgressDrawable(context.getResources().getDrawable(R.drawable.progress_horizontal_disabled));
                depositSevenDayProfitRateTitle.setTextColor(context.getResources().getColor(R.color.deposit_product_disabled));
                depositMiniInvestTitle.setTextColor(context.getResources().getColor(R.color.deposit_product_disabled));
                depositMiniInvest.setTextColor(context.getResources().getColor(R.color.deposit_product_disabled));
                depositProductName.setTextColor(context.getResources().getColor(R.color.deposit_product_disabled));
                break;
            default:
                break;
        }
    }

    private void setRightDrawable(TextView textView, @DrawableRes int rightDrawableRes) {
        // Passing -1 clears all four compound drawables, not just the right one.
        if (rightDrawableRes == -1) {
            textView.setCompoundDrawables(null, null, null, null);
        } else {
            Drawable rightArrow = textView.getContext().getResources().getDrawable(rightDrawableRes);
            // setCompoundDrawables draws a drawable only within bounds already set on it, so the
            // arrow is sized to its minimum width and height first.
            rightArrow.setBounds(0, 0, rightArrow.getMinimumWidth(), rightArrow.getMinimumHeight());
            textView.setCompoundDrawables(null, null, rightArrow, null);
        }
    }


}
