/*
 * Displays one entry of a my-services list in a RecyclerView row and opens its detail screen when
 * the row is tapped. updateCell and onClick both work on the stored data source, a MyServicesList
 * that carries either an Sdtps record or a Notsdtps record, with Sdtps checked first.
 * getStatusText and getTypeText turn status and type ids into display names by searching the
 * static statusList and trxTypeList held by MyServicesFullFilterListFragment, so those lists must
 * be filled before rows are bound. Navigation casts the base activity to CustomActionBarActivity
 * and swaps a fragment into containerMain.
 */
package com.dalnovo.Sharka.Dev.my_request;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;

import com.dalnovo.Sharka.Dev.physical_planning_statement.PhysicalPlanningMyServiceDetail;
import com.dalnovo.Sharka.Dev.plan.CustomActionBarActivity;
import com.dalnovo.Sharka.Dev.property_numbering.PropertyNumberingMyServiceDetail;
import com.dalnovo.Sharka.Dev.request_for_info.MyServiceDetailRequestForInfo;
import com.dalnovo.Sharka.R;
import com.dalnovo.Sharka.base.BaseCellRecyclerView;
import com.dalnovo.utils.CommonObjects;
import com.selbetor.networklayer.models.myservices.MyServicesList;
import com.selbetor.utils.logger.Log4a;

public class MyServicesFullFilterListCell extends BaseCellRecyclerView implements View.OnClickListener
{
    @InjectView(R.id.tv_transaction_no)
    TextView tvTransactionNo;
    @InjectView(R.id.tv_date)
    TextView tvDate;
    @InjectView(R.id.tv_status)
    TextView tvStatus;
    @InjectView(R.id.tv_type)
    TextView tvType;

    public MyServicesFullFilterListCell(View itemView)
    {
        super(itemView);
        // The cell itself handles taps on the whole row, using whatever data source updateCell
        // last stored.
        itemView.setOnClickListener(this);
    }

    @Override
    public void updateCell(Object dataSource)
    {
        // The source is stored before the type check so that a later tap uses it. A source that is
        // not a MyServicesList leaves the views unchanged and makes taps do nothing.
        mDataSource = dataSource;
        try
        {
            if (mDataSource instanceof MyServicesList)
            {
                MyServicesList fullData = (MyServicesList) mDataSource;
                if (fullData != null)
                {
                    // Sdtps takes priority: when both parts are present only the Sdtps fields are
                    // shown, and when neither is present nothing is written.
                    if (fullData.getSdtps() != null)
                    {
                        tvTransactionNo.setText(fullData.getSdtps().getTrxNo());
                        // Sdtps dates come from getSubmissionDate and Notsdtps dates from
                        // getCreateDate, each through its own timestamp converter before the
                        // shared formatDate call.
                        tvDate.setText(CommonObjects.formatDate(4, CommonObjects.getFormattedDateFromTimestamp(fullData.getSdtps().getSubmissionDate())));
                        tvStatus.setText(getStatusText(fullData.getSdtps().getStatusId()));
                        tvType.setText(getTypeText(fullData.getSdtps().getTrxTypeId()));
                    } else if (fullData.getNotsdtps() != null)
                    {
                        tvTransactionNo.setText(fullData.getNotsdtps().getTrxNo());
                        tvDate.setText(CommonObjects.formatDate(4, CommonObjects.getFormattedDateFromTimestampNotSdtps(fullData.getNotsdtps().getCreateDate())));
                        tvStatus.setText(getStatusText(fullData.getNotsdtps().getStatusID()));
                        // module "15" is shown with the type of transaction type "102"
                        if ("15".equals(fullData.getNotsdtps().getModuleID()))
                        {
                            tvType.setText(getTypeText("102"));
                        } else
                        {
                            tvType.setText(getTypeText(fullData.getNotsdtps().getModuleID()));
                        }
                    }
                }
            }
        } catch (Exception e)
        {
            // Any exception is only logged. Views set before the
            // failure keep their new text.
            Log4a.printException(e);
        }
    }


    public void onClick(View view)
    {
        try
        {
            this.getLayoutPosition();
            if (mDataSource instanceof MyServicesList)
            {
                MyServicesList fullData = (MyServicesList) mDataSource;
                if (fullData != null)
                {
                    if (fullData.getSdtps() != null)
                    {
                        String serviceName = fullData.getSdtps().getTrxTypeId();
                        // Sdtps rows are routed by comparing the transaction type id with the
                        // land-demarcation config integer written as a string. A null type id
                        // throws here, and the tap is only logged.
                        if (serviceName.equals(String.valueOf(getBaseActivity().getResources().getInteger(R.integer.config_land_demarcation_and_specifying_level))))
                        {
                            MyServicesLandDemarcationFragment mMyServicesLandDemarcationFragment = new MyServicesLandDemarcationFragment();
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("full_data", fullData);

                            // reSubmission is set only when the record was not already submitted
                            // and its status id is "6". Otherwise the key is absent, so the
                            // receiving fragment sees its default.
                            if (fullData.getSdtps().getAlreadySubmitted() == 0 && fullData.getSdtps().getStatusId().equals("6"))
                            {
                                bundle.putBoolean("reSubmission", true);
                            }
                            mMyServicesLandDemarcationFragment.setArguments(bundle);
                            ((CustomActionBarActivity) getBaseActivity()).switchScreen(mMyServicesLandDemarcationFragment, R.id.containerMain);
                        } else
                        {
                            // Every other Sdtps transaction type opens the payment confirmation
                            // screen with the same arguments as the land-demarcation branch.
                            MyRequestConfirmPaymentFragment myRequestConfirmPaymentFragment = new MyRequestConfirmPaymentFragment();
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("full_data", fullData);

                            if (fullData.getSdtps().getAlreadySubmitted() == 0 && fullData.getSdtps().getStatusId().equals("6"))
                            {
                                bundle.putBoolean("reSubmission", true);
                            }
                            myRequestConfirmPaymentFragment.setArguments(bundle);
                            ((CustomActionBarActivity) getBaseActivity()).switchScreen(myRequestConfirmPaymentFragment, R.id.containerMain);
                        }
                    } else if (fullData.getNotsdtps() != null)
                    {
                        // Notsdtps rows are routed by module id against three config integers. A
                        // module id that matches none of them makes the tap do nothing.
                        if (fullData.getNotsdtps().getModuleID().equals(String.valueOf(getBaseActivity().getResources().getInteger(R.integer.config_property_numbering))))
                        {
                            // switch view to myservice detail from property numbering
                            PropertyNumberingMyServiceDetail propertyNumberingMyServiceDetail = new PropertyNumberingMyServiceDetail();
                            Bundle bundle = new Bundle();
                            // The record id key differs by target: "record_id" here and for
                            // physical planning, "recordId" for request-for-info.
                            bundle.putSerializable("record_id", fullData.getNotsdtps().getRecordID());
                            propertyNumberingMyServiceDetail.setArguments(bundle);
                            ((CustomActionBarActivity) getBaseActivity()).switchScreen(propertyNumberingMyServiceDetail, R.id.containerMain);
                        } else if (fullData.getNotsdtps().getModuleID().equals(String.valueOf(getBaseActivity().getResources().getInteger(R.integer.config_request_info))))
                        {
                            // Request For Info detail
                            MyServiceDetailRequestForInfo requestForInfoDetailFragment = new MyServiceDetailRequestForInfo();
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("recordId", fullData.getNotsdtps().getRecordID());
                            bundle.putSerializable("StatusName", fullData.getNotsdtps().getStatusName());
                            requestForInfoDetailFragment.setArguments(bundle);
                            ((CustomActionBarActivity) getBaseActivity()).switchScreen(requestForInfoDetailFragment, R.id.containerMain);
                        } else if (fullData.getNotsdtps().getModuleID().equals(String.valueOf(getBaseActivity().getResources().getInteger(R.integer.config_physical_planning))))
                        {
                            PhysicalPlanningMyServiceDetail physicalPlanningMyServiceDetail = new PhysicalPlanningMyServiceDetail();
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("StatusName", fullData.getNotsdtps().getStatusName());
                            bundle.putSerializable("record_id", fullData.getNotsdtps().getRecordID());
                            physicalPlanningMyServiceDetail.setArguments(bundle);
                            ((CustomActionBarActivity) getBaseActivity()).switchScreen(physicalPlanningMyServiceDetail, R.id.containerMain);
                        }
                    }
                }
            }
        } catch (Exception e)
        {
            // Any exception during navigation is logged, and the row stays on screen.
            Log4a.printException(e);
        }
    }

    /**
     * Returns the display name for a status by matching each list entry first by id and then by
     * name, so both an id and an already translated name resolve. For example, if an entry has ID
     * "2" and name "Closed", both "2" and "Closed" return "Closed". An unknown value, an empty or
     * null list, or a null id or name in an entry reached before the match gives "" instead of an
     * exception.
     */
    private String getStatusText(String statusId)
    {
        try
        {
            for (int i = 0; i < MyServicesFullFilterListFragment.statusList.size(); i++)
            {
                if (MyServicesFullFilterListFragment.statusList.get(i).getStatusID().equals(statusId))
                {
                    return MyServicesFullFilterListFragment.statusList.get(i).getStatusName();
                }
                if (MyServicesFullFilterListFragment.statusList.get(i).getStatusName().equals(statusId))
                {
                    return MyServicesFullFilterListFragment.statusList.get(i).getStatusName();
                }
            }
        } catch (Exception ex)
        {
            return "";
        }
        return "";
    }

    /**
     * Performs the same lookup as getStatusText, but over trxTypeList: the first entry whose type
     * id or type name equals trxTypeId supplies the name, and no match or any exception gives "".
     * This is also how the fixed "102" is resolved for module "15".
     */
    private String getTypeText(String trxTypeId)
    {
        try
        {
            for (int i = 0; i < MyServicesFullFilterListFragment.trxTypeList.size(); i++)
            {
                if (MyServicesFullFilterListFragment.trxTypeList.get(i).getTrxTypeID().equals(trxTypeId))
                {
                    return MyServicesFullFilterListFragment.trxTypeList.get(i).getTrxTypeName();
                }
                if (MyServicesFullFilterListFragment.trxTypeList.get(i).getTrxTypeName().equals(trxTypeId))
                {
                    return MyServicesFullFilterListFragment.trxTypeList.get(i).getTrxTypeName();
                }
            }
        } catch (Exception ex)
        {
            return "";
        }
        return "";

    }

}
