/*
 * Binds the five views that InvestmentPaymentFragment reads, and clears them again. inject looks
 * up each view by its resource id in the given source through ButterKnife's Finder and casts it to
 * the field's type. reset sets every field back to null.
 */
package com.dalnovo.Sharka.Dev.investment;

import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalnovo.Sharka.R;

public class InvestmentPaymentFragment$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, InvestmentPaymentFragment target, Object source) {
        // findRequiredView throws if the id is missing instead of returning null, and names the
        // quoted field in its message; each cast throws if the layout uses another widget type.
        target.ib_investment_payment_confirm = (Button) finder.findRequiredView(source, R.id.ib_investment_payment_confirm,
                "field 'ib_investment_payment_confirm'");
        target.tv_investment_investor_name = (TextView) finder.findRequiredView(source, R.id.tv_investment_investor_name,
                "field 'tv_investment_investor_name'");
        target.tv_investment_fee = (TextView) finder.findRequiredView(source, R.id.tv_investment_fee,
                "field 'tv_investment_fee'");
        target.tv_investment_total_fee = (TextView) finder.findRequiredView(source, R.id.tv_investment_total_fee,
                "field 'tv_investment_total_fee'");
        target.tv_investment_service_fee = (TextView) finder.findRequiredView(source, R.id.tv_investment_service_fee,
                "field 'tv_investment_service_fee'");
    }

    public static void reset(InvestmentPaymentFragment target) {
        target.ib_investment_payment_confirm = null;
        target.tv_investment_investor_name = null;
        target.tv_investment_fee = null;
        target.tv_investment_total_fee = null;
        target.tv_investment_service_fee = null;
    }
}
