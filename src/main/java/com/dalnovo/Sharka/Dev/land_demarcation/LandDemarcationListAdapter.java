/*
 * Binds a list of land demarcation records to RecyclerView rows that show the owner, the
 * appointment weekday, day, month-year and time, the type and the status, and it wires up each
 * row's actions. Calling and opening the details, notify or management screens happen straight
 * away. The drive and site plan actions send a request through one STDPSService shared by all rows
 * and show progress. The service reports back through onResponse on this adapter, which hides the
 * progress and then opens the coordinates in a map, shows the attachment images, or shows a
 * general error toast.
 */
package com.dalnovo.Sharka.Dev.land_demarcation;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.dalnovo.Sharka.Dev.land_demarcation.model.SoapAttachmentModel;
import com.dalnovo.Sharka.Dev.web_services.STDPSService;
import com.dalnovo.Sharka.Dev.web_services.SoapParser;
import com.dalnovo.Sharka.Dev.web_services.SoapResponseListener;
import com.dalnovo.Sharka.R;
import com.dalnovo.Sharka.SharkaController;
import com.dalnovo.Sharka.util.GlobalUtils;
import com.dalnovo.utils.CommonActions;
import com.dalnovo.utils.Tags;
import com.dalnovo.utils.ToastUtils;
import com.selbetor.networklayer.enums.NetworkRequestEnum;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import org.ksoap2.serialization.SoapObject;

/**
 * Acts as both the row binder and the SOAP response listener, so every response from its service
 * arrives in one onResponse, whichever row started it.
 */
public class LandDemarcationListAdapter extends RecyclerView.Adapter<LandDemarcationListAdapter.TemplateItemsListViewHolder> implements SoapResponseListener {

    /**
     * Used to inflate rows, build intents, show toasts and load the font; the management action
     * also casts it to LandDemarcationActivity.
     */
    private Context mContext;
    /**
     * Held by reference, not copied; getItemCount reads its size each time, so changes made by the
     * caller show only after the adapter is notified.
     */
    ArrayList<LandDemarcationListBean.LandDemarcationListItem> mList;

    /**
     * One service serves every row. Because onResponse tells responses apart only by response
     * code, two requests of the same kind in flight cannot be matched to the rows that sent them.
     */
    STDPSService sdtpsService;
    CommonActions ca;
    SoapParser parser ;

    public LandDemarcationListAdapter(Context mContext, ArrayList<LandDemarcationListBean.LandDemarcationListItem> mList) {
        this.mContext = mContext;
        this.mList = mList;
        sdtpsService = new STDPSService(this.mContext);
        parser = new SoapParser();
        // Registered here so that responses to requests made from row clicks come back to
        // onResponse.
        sdtpsService.setResponseListener(this);
        ca = new CommonActions(mContext);
    }

    @Override
    public TemplateItemsListViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        // Inflated against the parent without attaching, so the inflater applies the layout
        // attributes of the item's root element.
        View visitViewItem = LayoutInflater.from(mContext).inflate(
                R.layout.item_land_demarcation_list, parent, false);
        return new TemplateItemsListViewHolder(visitViewItem);
    }

    @Override
    public void onBindViewHolder(TemplateItemsListViewHolder visitViewHolder, int index) {
        // Final so that each click listener below keeps this row's item rather than the position,
        // which can change.
        final LandDemarcationListBean.LandDemarcationListItem item = mList.get(index);

        // A null field clears its view, so a recycled holder does not keep the previous row's text
        // in that view.
        if (item.getOwnerName() != null) {
            visitViewHolder.name.setText(item.getOwnerName());
        } else {
            visitViewHolder.name.setText("");
        }

        // All three date views are blanked first and filled only when the date parses, so a null
        // or unparsable date leaves them empty.
        visitViewHolder.day.setText("");
        visitViewHolder.month_year.setText("");
        visitViewHolder.date.setText("");
        if (item.getAppointmentDate() != null) {

            // Parses day-month-year separated by dashes, with two digits for the day and month and
            // four for the year.
            SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);

            Date tDate = null;
            try {
                tDate = sdf.parse(item.getAppointmentDate());

            } catch (ParseException e) {
                e.printStackTrace();
            }

            if (tDate != null) {


            // weekday of the appointment
            if (SharkaController.getLang().equals("en")) {
                // Both language branches format with Locale.ENGLISH, so the full weekday name is
                // in English whatever SharkaController.getLang() returns.
                SimpleDateFormat sdf_month_day = new SimpleDateFormat("EEEE", Locale.ENGLISH);
                visitViewHolder.day.setText(sdf_month_day.format(tDate.getTime()));
            } else {
                SimpleDateFormat sdf_month_day = new SimpleDateFormat("EEEE", Locale.ENGLISH);
                visitViewHolder.day.setText(sdf_month_day.format(tDate.getTime()));
            }


            // month and year of the appointment
            if (SharkaController.getLang().equals("en")) {
                // MMM-yyyy gives a short month name and the four-digit year joined by a dash.
                SimpleDateFormat sdf_month_day = new SimpleDateFormat("MMM-yyyy", Locale.ENGLISH);
                visitViewHolder.month_year.setText(sdf_month_day.format(tDate.getTime()));
            } else {
                SimpleDateFormat sdf_month_day = new SimpleDateFormat("MMM-yyyy", Locale.ENGLISH);
                visitViewHolder.month_year.setText(sdf_month_day.format(tDate.getTime()));
            }


            if (SharkaController.getLang().equals("en")) {
                // dd gives the day of the month as two digits.
                SimpleDateFormat sdf_month_day = new SimpleDateFormat("dd", Locale.ENGLISH);
                visitViewHolder.date.setText(sdf_month_day.format(tDate.getTime()));
            } else {
                SimpleDateFormat sdf_month_day = new SimpleDateFormat("dd", Locale.ENGLISH);
                visitViewHolder.date.setText(sdf_month_day.format(tDate.getTime()));
            }
            }

        }
        if (item.getAppointmentTime() != null) {

            // Expects a 24-hour time such as 14:30; on a parse failure the stack trace is printed
            // and null is handed on.
            SimpleDateFormat sdfFrom = new SimpleDateFormat("HH:mm", Locale.ENGLISH);
            Date tDate = null;
            try {
                tDate = sdfFrom.parse(item.getAppointmentTime());
            } catch (ParseException e) {
                e.printStackTrace();
            }

            visitViewHolder.time.setText(GlobalUtils.formatDate(10, tDate));

        } else {
            visitViewHolder.time.setText("");
        }

        if (item.getType() != null) {
            visitViewHolder.type.setText(item.getType());
        } else {
            visitViewHolder.type.setText("");
        }
        if (item.getStatus() != null) {
            visitViewHolder.status.setText(item.getStatus());
        } else {
            visitViewHolder.status.setText("");
        }

        visitViewHolder.call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no phone number the user gets a toast instead of a call.
                if (item.getPhoneNumber() != null) {
                    GlobalUtils.call(mContext, item.getPhoneNumber());
                } else {
                    ToastUtils.showToast(mContext, mContext.getString(R.string.no_phone_no_found));
                }

            }
        });

        visitViewHolder.driveMe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The "" + concatenation turns a null transaction number into the text "null".
                // Progress is shown after the request is sent and is hidden in onResponse.
                sdtpsService.callCoordinatesByTrxId(""+item.getTransactionNo());
                ca.showProgress();
            }
        });

        visitViewHolder.view_details.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, LandDemarcationDetailsActivity.class);
                // Gson writes the item's fields to JSON under their own field names, and the
                // details screen is given that text in the ld_object_item extra.
                intent.putExtra("ld_object_item", new Gson().toJson(item));
                mContext.startActivity(intent);
            }
        });


        visitViewHolder.notify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, LandDemarcationNotifyActivity.class);

                intent.putExtra("ld_object_item", new Gson().toJson(item));
                mContext.startActivity(intent);
            }
        });

        // This listener casts the context, so the adapter must be created with a
        // LandDemarcationActivity. Any other context fails here on click. The management dialog
        // offers no response, fill visit details and reschedule.
        visitViewHolder.visit_management.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((LandDemarcationActivity)mContext).showManagementDialog(item);
            }
        });
        visitViewHolder.site_plan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the coordinate request, this passes the transaction number unchanged.
                sdtpsService.callAttachmentsByTrxNo(item.getTransactionNo());
                ca.showProgress();
            }
        });


    }

    @Override
    public int getItemCount() {
        return mList.size();
    }



    @Override
    public void onResponse(int responseCode, SoapObject result) {
        // Hidden first for every response code, even for a null result, so a request that returns
        // nothing still ends the progress; a null result then shows no toast.
        ca.hideProgress();
        // coordinates of the transaction
        if (responseCode == Tags.RESPONSE_GET_COORD_BY_TRX_ID && result != null) {

            // The parsed coordinates are passed on as one string; null gets the general error
            // toast.
            String coordinates = SoapParser.parseCoordByTrxNoResponse(result);
            if (coordinates != null) {
                GlobalUtils.openGoogleMap(mContext,coordinates);
            }
            else{
                ToastUtils.showToast(mContext,mContext.getResources().getString(R.string.banner_general));
            }

        }

        // attachments of the transaction
        if (responseCode == Tags.RESPONSE_GET_ATTACHMENTS_BY_TRX_NO && result != null)   {

            ArrayList<SoapAttachmentModel> list = SoapParser.parseAttachments(result);

            // A null or empty attachment list is treated the same as a failure and gets the
            // general error toast.
            if (list != null && list.size()>0) {

                ArrayList<String> imageList = new ArrayList<>();

                for (int i = 0; i < list.size(); i++) {
                    // Plain concatenation adds no separator between the base request URL and the
                    // file name.
                    imageList.add(NetworkRequestEnum.BASE_REQUEST.getRelativeUrl() + list.get(i).getFileName());
                }
                LandDemarcationActivity.showAttachment(imageList,mContext);

            }

            else{
                ToastUtils.showToast(mContext,mContext.getResources().getString(R.string.banner_general));
            }

        }
    }

    /**
     * An inner class, so it can read mContext to load the font.
     */
    class TemplateItemsListViewHolder extends RecyclerView.ViewHolder {

        TextView view_details, day, date, time, name, status, type, call, driveMe, month_year;
        TextView notify,visit_management,site_plan;

        public TemplateItemsListViewHolder(View itemView) {
            super(itemView);

            view_details = (TextView) itemView.findViewById(R.id.view_details);
            day = (TextView) itemView.findViewById(R.id.day);
            date = (TextView) itemView.findViewById(R.id.date);
            time = (TextView) itemView.findViewById(R.id.time);
            name = (TextView) itemView.findViewById(R.id.name);
            status = (TextView) itemView.findViewById(R.id.status);
            type = (TextView) itemView.findViewById(R.id.type);
            call = (TextView) itemView.findViewById(R.id.call_customer);
            driveMe = (TextView) itemView.findViewById(R.id.driveMe);
            month_year = (TextView) itemView.findViewById(R.id.month_year);
            notify = (TextView) itemView.findViewById(R.id.notify);
            visit_management = (TextView) itemView.findViewById(R.id.visit_management);
            site_plan = (TextView) itemView.findViewById(R.id.site_plan);


            // Loads the font from assets for each new holder and applies it only to the name view.
            Typeface tf = Typeface.createFromAsset(mContext.getAssets(), "fonts/DroidKufi-Bold.ttf");
            name.setTypeface(tf);


        }
    }
}
