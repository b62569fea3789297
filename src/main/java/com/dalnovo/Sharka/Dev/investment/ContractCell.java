/*
 * Shows one contract row in a recycler list and opens its detail screen on tap. updateCell casts
 * the bound object to MyContractList, fills the views with Arabic or English text based on the app
 * language, and works out the end date by adding the lease duration in months to the start date.
 * onClick then passes the row position and the displayed end date to
 * InvestmentContractsDetailFragment, so the detail screen depends on updateCell having run for
 * this row.
 */
package com.dalnovo.Sharka.Dev.investment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.InjectView;

import com.dalnovo.Sharka.Dev.widget.DsTpsTextView;
import com.dalnovo.Sharka.R;
import com.dalnovo.Sharka.SharkaController;
import com.dalnovo.Sharka.base.BaseCellRecyclerView;
import com.selbetor.networklayer.models.investment.new_contracts.terms_and_condition.MyContractList;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class ContractCell extends BaseCellRecyclerView implements View.OnClickListener {

    @InjectView(R.id.tv_contract_title)
    DsTpsTextView tv_contract_title;

    @InjectView(R.id.tv_contract_status)
    DsTpsTextView tv_contract_status;

    @InjectView(R.id.tv_investor_name)
    DsTpsTextView tv_investor_name;

    @InjectView(R.id.tv_contract_type)
    DsTpsTextView tv_contract_type;

    @InjectView(R.id.tv_contract_amount)
    DsTpsTextView tv_contract_amount;

    @InjectView(R.id.tv_contract_start_date)
    DsTpsTextView tv_contract_start_date;

    @InjectView(R.id.tv_contract_end_date)
    DsTpsTextView tv_contract_end_date;

    @InjectView(R.id.ll_bg_cell)
    LinearLayout llBgCell;

    /**
     * The whole row view is the click target, so a tap anywhere on the cell reaches onClick.
     */
    public ContractCell(View itemView) {
        super(itemView);
        itemView.setOnClickListener(this);
    }

    @Override
    public void updateCell(Object dataSourceObj) {
        // Stored on the base-class field before the cast, so the cast throws ClassCastException if
        // the adapter binds anything other than a MyContractList.
        mDataSource = dataSourceObj;
        MyContractList mCell = (MyContractList) mDataSource;

        // The language code is compared exactly with "ar"; every other value, including null-free
        // variants such as "AR", falls back to English text.
        if (SharkaController.getLang().equals("ar")) {
            tv_contract_type.setText(mCell.getContractTypeAr());
            tv_contract_title.setText(mCell.getLeaseUsageEn());
        } else {
            tv_contract_type.setText(mCell.getContractTypeEn());
            tv_contract_title.setText(mCell.getLeaseUsageEn());
        }
        if (SharkaController.getLang().equals("ar")) {
            tv_contract_status.setText(mCell.getStatusAr());
        } else {
            tv_contract_status.setText(mCell.getStatusEn());
        }

        tv_investor_name.setText(mCell.getTextAttribute3());
        tv_contract_amount.setText(mCell.getLeaseDurationInMonths());
        tv_contract_start_date.setText(mCell.getDurationDateFrom());

        // The end date is derived here rather than read from the model: start "dd-MM-yyyy" plus
        // the month count. For example, a start of 10-03 with 6 months gives 10-09 of the same
        // year; Calendar clamps the day when the target month is shorter, so day 31 plus one month
        // into a 30-day month lands on day 30.
        try {
            // A null or non-numeric duration throws NumberFormatException here, which the catch
            // below turns into an empty end date.
            int months = Integer.parseInt(mCell.getLeaseDurationInMonths());
            if (mCell.getDurationDateFrom() != null) {
                Calendar cal = Calendar.getInstance();
                String dateStringFrom = mCell.getDurationDateFrom();
                String format = "dd-MM-yyyy";
                SimpleDateFormat sdf = new SimpleDateFormat(format);
                // Parsing requires the day-month-year form with dashes; any other layout throws
                // ParseException and the end date is left blank.
                Date dateFrom = sdf.parse(dateStringFrom);
                Date currentDate = cal.getTime();
                cal.setTime(dateFrom);
                cal.add(Calendar.MONTH,months);
                Date dateTo = cal.getTime();
                // Day, month and year are formatted separately and rejoined with dashes, producing
                // the same dd-MM-yyyy form as the input.
                String day = new SimpleDateFormat("dd").format(dateTo);
                String month = new SimpleDateFormat("MM").format(dateTo);
                String year = new SimpleDateFormat("yyyy").format(dateTo);
                tv_contract_end_date.setText(day+"-"+month+"-"+year);
            } else {
                tv_contract_end_date.setText("");
            }
        } catch (Exception e) {
            tv_contract_end_date.setText("");
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {

        // The end date is read back from the view instead of recomputed, so it is empty whenever
        // updateCell could not derive it.
        InvestmentContractsDetailFragment fragment = new InvestmentContractsDetailFragment();
        Bundle b = new Bundle();
        // getLayoutPosition is the row's index in the current layout, which the detail fragment
        // receives under the "pos" key.
        b.putInt("pos", getLayoutPosition());
        b.putString("endDate", tv_contract_end_date.getText().toString());
        fragment.setArguments(b);

        ((InvestmentActivity) getBaseActivity()).switchScreen(fragment, R.id.container_main_investment);
    }
}
