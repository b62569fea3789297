/*
 * Hosts a multi-step payment flow in the containerMain area, starting with
 * SelectApplicationFragment and moving forward through switchContent. Three header labels show the
 * current step: the active step's label gets the green arrow background and the one after it the
 * gray one. The activity also holds the PaymentInfo and the selected TransactionListBean so that
 * later fragments can read what earlier steps chose, through the getters.
 */
package com.dalnovo.Sharka.Dev.application_payment;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.dalnovo.Sharka.Dev.bean.Application_payment.Savedetail.TransactionListBean;
import com.dalnovo.Sharka.Dev.happiness_feedback.HappinessFeedbackFragment;
import com.dalnovo.Sharka.Dev.plan.CustomActionBarActivity;
import com.dalnovo.Sharka.Dev.renewal_of_granted_maps.PaymentInfo;
import com.dalnovo.Sharka.R;

public class ApplicationPaymentActivity extends CustomActionBarActivity {
    @InjectView(R.id.tv_select_application)
    TextView tvSelectApplication;
    @InjectView(R.id.tv_confirm_payment)
    TextView tvConfirmPayment;
    @InjectView(R.id.tv_done)
    TextView tvDone;

    /**
     * Shared state for the fragments; nothing here fills it, so it stays null until a step calls
     * the setter.
     */
    private PaymentInfo paymentInfo;
    private TransactionListBean beanTransactionList;

    public PaymentInfo getPaymentInfo() {
        return paymentInfo;
    }

    public void setPaymentInfo(PaymentInfo paymentInfo) {
        this.paymentInfo = paymentInfo;
    }

    public TransactionListBean getBeanTransactionList() {
        return beanTransactionList;
    }

    public void setBeanTransactionList(TransactionListBean beanTransactionList) {
        this.beanTransactionList = beanTransactionList;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before initViews, because the ButterKnife binding looks the
        // header views up in this layout.
        setContentView(R.layout.activity_application_payment);
        setupActionbarViews();
        initViews();
        initObj();
        // On recreation the fragment manager restores the existing fragment, so the first step is
        // added only on a fresh start to avoid stacking a duplicate.
        if (savedInstanceState == null)
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.containerMain, new SelectApplicationFragment())
                    .commit();
    }

    /**
     * Each call replaces the current step and pushes a back-stack entry, so the back stack count
     * equals the number of steps moved forward. It then turns the previous header gray and the
     * next one green.
     */
    public static void switchContent(Fragment fragment, FragmentActivity activity, TextView tvViewBefore, TextView tvViewNext) {
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.containerMain, fragment)
                .addToBackStack(null).commit();
        tvViewBefore.setBackgroundResource(R.drawable.bg_gray_arrow);
        tvViewNext.setBackgroundResource(R.drawable.bg_green_arrow);
    }

    private void setupActionbarViews() {
        setupCustomActionbar((Toolbar) findViewById(R.id.toolbar));
        setActionbarTitle(getResources().getString(R.string.actionbar_title_application_payment));
    }

    private void initViews() {
        ButterKnife.inject(this);
    }

    @Override
    public void initObj() {
        super.initObj();
    }

    @Override
    public void onBackPressed() {
        if (!(getSupportFragmentManager().findFragmentById(R.id.containerMain) instanceof DoneFragment) &&
                !(getSupportFragmentManager().findFragmentById(R.id.containerMain) instanceof HappinessFeedbackFragment)) {
            if (getSupportFragmentManager().getBackStackEntryCount() == 2)
                finish();
            else
                super.onBackPressed();
            // The count decides the header colors: with 0 entries, Select Application is green and
            // Confirm Payment gray; with 1 entry, Confirm Payment is green and Done gray.
            if (getSupportFragmentManager().getBackStackEntryCount() == 0)
                setHeaderBackground(tvSelectApplication, tvConfirmPayment);
            else if (getSupportFragmentManager().getBackStackEntryCount() == 1)
                setHeaderBackground(tvConfirmPayment, tvDone);
        }
    }

    /**
     * The first label always gets the green arrow background and the second the gray one, so the
     * order of the arguments matters.
     */
    public void setHeaderBackground(TextView textViewActive,
                                    TextView textViewInactive) {
        textViewActive.setBackgroundResource(R.drawable.bg_green_arrow);
        textViewInactive.setBackgroundResource(R.drawable.bg_gray_arrow);
    }
}
