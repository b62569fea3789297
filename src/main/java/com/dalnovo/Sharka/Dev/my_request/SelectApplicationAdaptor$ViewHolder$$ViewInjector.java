/*
 * Binds the four TextViews of a SelectApplicationAdaptor.ViewHolder to the row views with ids
 * tv_transaction_no, tv_date, tv_status and tv_type, failing with the field's name when one is
 * absent. reset nulls the same fields. The ViewHolder constructor calls ButterKnife.inject, which
 * runs this binding for each newly inflated row.
 */
package com.dalnovo.Sharka.Dev.my_request;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalnovo.Sharka.R;

public class SelectApplicationAdaptor$ViewHolder$$ViewInjector
{
    public static void inject(ButterKnife.Finder finder, final com.dalnovo.Sharka.Dev.my_request.SelectApplicationAdaptor.ViewHolder target, Object source)
    {
        View view;
        view = finder.findRequiredView(source, R.id.tv_transaction_no, "field 'tvTransactionNo'");
        target.tvTransactionNo = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'");
        target.tvDate = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_status, "field 'tvStatus'");
        target.tvStatus = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_type, "field 'tvType'");
        target.tvType = (TextView) view;
    }

    public static void reset(com.dalnovo.Sharka.Dev.my_request.SelectApplicationAdaptor.ViewHolder target)
    {
        target.tvTransactionNo = null;
        target.tvDate = null;
        target.tvStatus = null;
        target.tvType = null;
    }
}
