/*
 * Shows one payment entry of a contract in a recycler list. updateCell casts the bound object to
 * MyContractList.PaymentCollection and writes transaction number, amount, cheque date, bank and
 * cheque number, and a payment method in Arabic or English depending on the app language.
 */
package com.dalnovo.Sharka.Dev.investment;

import android.view.View;

import butterknife.InjectView;

import com.dalnovo.Sharka.Dev.widget.DsTpsTextView;
import com.dalnovo.Sharka.R;
import com.dalnovo.Sharka.SharkaController;
import com.dalnovo.Sharka.base.BaseCellRecyclerView;
import com.selbetor.networklayer.models.investment.new_contracts.terms_and_condition.MyContractList;

public class InstallmentCell extends BaseCellRecyclerView implements View.OnClickListener {

    @InjectView(R.id.tv_trx)
    DsTpsTextView tv_trx;

    @InjectView(R.id.tv_installment_method)
    DsTpsTextView tv_installment_method;

    @InjectView(R.id.tv_installment_amount)
    DsTpsTextView tv_installment_amount;

    @InjectView(R.id.tv_bankname)
    DsTpsTextView tv_bankname;

    @InjectView(R.id.tv_chequedate)
    DsTpsTextView tv_chequedate;

    public InstallmentCell(View itemView) {
        super(itemView);
        itemView.setOnClickListener(this);
    }

    @Override
    public void updateCell(Object dataSourceObj) {
        // The object must be a PaymentCollection; binding any other type throws ClassCastException
        // on the next line.
        mDataSource = dataSourceObj;
        MyContractList.PaymentCollection mCell = (MyContractList.PaymentCollection) mDataSource;
        tv_trx.setText(mCell.getMstrTrxNo());
        tv_installment_amount.setText(mCell.getAmount());
        tv_chequedate.setText(mCell.getChequeDate());
        // Bank and cheque details are shown only when both bank name and cheque number are
        // present, as "bank / number"; if either is null both the bank and cheque-date views show
        // "-", overriding the cheque date set just above.
        if(mCell.getBankName() != null && mCell.getChequeNo() != null) {
            tv_bankname.setText(mCell.getBankName()+" / "+mCell.getChequeNo());
        } else {
            tv_bankname.setText("-");
            tv_chequedate.setText("-");
        }
        // Only an exact "ar" language code selects the Arabic method text; every other value shows
        // the English one.
        if (SharkaController.getLang().equals("ar")) {
            tv_installment_method.setText(mCell.getPaymentMethodAr());
        } else {
            tv_installment_method.setText(mCell.getPaymentMethodEn());
        }
    }

    @Override
    public void onClick(View v) {
        int pos = getLayoutPosition();
    }
}
