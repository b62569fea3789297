/*
 * Binds the four TextViews of a MyServicesFullFilterListCell from its item view and releases them.
 * inject finds each required view by id, names the target field if it is missing, and casts it to
 * TextView. reset nulls the same fields. updateCell writes to these fields, so they must be bound
 * before it runs.
 */
package com.dalnovo.Sharka.Dev.my_request;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalnovo.Sharka.R;

public class MyServicesFullFilterListCell$$ViewInjector
{
    public static void inject(ButterKnife.Finder finder, final com.dalnovo.Sharka.Dev.my_request.MyServicesFullFilterListCell target, Object source)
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

    public static void reset(com.dalnovo.Sharka.Dev.my_request.MyServicesFullFilterListCell target)
    {
        target.tvTransactionNo = null;
        target.tvDate = null;
        target.tvStatus = null;
        target.tvType = null;
    }
}
