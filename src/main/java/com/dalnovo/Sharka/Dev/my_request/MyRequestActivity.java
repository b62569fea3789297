/*
 * Hosts the "my services" screens in a single container and keeps state its fragments read and
 * write. onCreate sets the layout, toolbar and view bindings, then adds the filter list fragment
 * as the first screen. Fragments move forward through switchContent, which pushes each step onto
 * the back stack. Back is blocked on the done and feedback screens and closes the activity at a
 * fixed stack depth.
 */
package com.dalnovo.Sharka.Dev.my_request;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;

import com.dalnovo.Sharka.Dev.bean.Application_payment.Savedetail.TransactionListBean;
import com.dalnovo.Sharka.Dev.happiness_feedback.HappinessFeedbackFragment;
import com.dalnovo.Sharka.Dev.plan.CustomActionBarActivity;
import com.dalnovo.Sharka.Dev.renewal_of_granted_maps.PaymentInfo;
import com.dalnovo.Sharka.R;
import com.selbetor.networklayer.models.myservices.MyServicesFilterListRequestModel;

public class MyRequestActivity extends CustomActionBarActivity {
    /**
     * Payment data and the selected transaction are held here so fragments can exchange them
     * through the getters and setters.
     */
    private PaymentInfo paymentInfo;
    private TransactionListBean beanTransactionList;
    /**
     * Created eagerly, so it is never null; its fields stay at their defaults until something
     * fills them.
     */
    MyServicesFilterListRequestModel currentFilterValue = new MyServicesFilterListRequestModel();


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

    /////////////////////////////// lifecycle start ///////////////////////////////

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set first, because the toolbar lookup and the view binding below both
        // search it.
        setContentView(R.layout.activity_my_request);
        setupActionbarViews();
        initViews();
        initObj();
        // After a recreation the fragment manager restores the existing fragment, so adding again
        // would stack a duplicate.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.containerMain, new MyServicesFullFilterListFragment())
                    .commit();
        }
    }


    // to change fragment
    public static void switchContent(Fragment fragmentToMove, FragmentActivity activity) {
        // Each switch replaces the container and records a back stack entry, so back returns to
        // the previous screen.
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.containerMain, fragmentToMove)
                .addToBackStack(null).commit();

    }

    ////////////////////////// action bar methods /////////////////////////////////

    private void setupActionbarViews() {
        this.setupCustomActionbar((Toolbar) findViewById(R.id.toolbar));
        this.setActionbarTitle(getResources().getString(R.string.eservice_myservices));
    }


////////////////////////////// binding views /////////////////////////////

    // binding the views
    private void initViews() {
        // Binds this activity's annotated view fields from the layout already set.
        ButterKnife.inject(this);
    }

    ////////////////////////// data methods ///////////////////////////////

    // to init the objects
    @Override
    public void initObj() {
        super.initObj();

    }

    @Override
    public void onBackPressed() {


        if ((getSupportFragmentManager().findFragmentById(R.id.containerMain) instanceof MyRequestDoneFragment) || getSupportFragmentManager().findFragmentById(R.id.containerMain) instanceof HappinessFeedbackFragment) {

            // back is ignored on the done and feedback screens

        } else {

            // The first fragment is added without a back stack entry, so after two switchContent
            // calls the count is 2 and back finishes the activity instead of popping one screen.
            if (getSupportFragmentManager().getBackStackEntryCount() == 2) {
                finish();
            } else {
                super.onBackPressed();
            }
        }
    }

    /**
     * Marks the services tab as active (green) and the transactions tab as inactive (gray).
     */
    public void setHeaderBackground(TextView tvMyservices, TextView tvTransactions){
        tvMyservices.setBackgroundResource(R.drawable.bg_green_arrow);
        tvTransactions.setBackgroundResource(R.drawable.bg_gray_arrow);
    }
}
