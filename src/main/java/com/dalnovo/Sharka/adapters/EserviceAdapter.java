/*
 * Builds the e-services menu from fixed resources rather than from data items: the row count and
 * each row's icon and label depend only on position and on whether the current user's profile
 * marks them as a surveyor. The constructor fixes the count from that flag once, while getView
 * checks the flag again on every bind. Each row is filled from one of two position switches, and
 * rows are recycled through a holder kept in the view tag.
 */
package com.dalnovo.Sharka.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalnovo.Sharka.R;
import com.dalnovo.Sharka.manager.UserManager;
import com.dalnovo.Sharka.models.DrawerItemModel;

public class EserviceAdapter extends ArrayAdapter<DrawerItemModel>
{

    /**
     * Row count chosen in the constructor and returned unchanged by getCount.
     */
    private int ITEMS_COUNT=0;
    /**
     * Surveyors get one row, matching the single case in the surveyor switch.
     */
    private final int ESERVICES_SURVEYOR = 1;
    /**
     * Must equal the number of cases, 0 to 16, in the non-surveyor switch; a higher count would
     * show rows whose icon and label come only from the layout.
     */
    private final int ESERVICES_NUM = 17;
    private Context context;

    /**
     * No items are passed to ArrayAdapter; the count comes from ITEMS_COUNT and the content from
     * the position switches.
     */
    public EserviceAdapter(Context context) {

        super(context, R.layout.eservice_list_item);
        this.context = context;
        // A missing profile or surveyor flag counts as non-surveyor. The flag is a string tested
        // with contains, so "1" or any value with a 1 in it, such as "10", selects the surveyor
        // count.
        if (UserManager.getInstance().getUserProfileJSON() != null && UserManager.getInstance().getUserProfileJSON().getIsSurveyor() != null) {
            if (UserManager.getInstance().getUserProfileJSON().getIsSurveyor().contains("1"))
                ITEMS_COUNT = ESERVICES_SURVEYOR;
            else
                ITEMS_COUNT = ESERVICES_NUM;
        } else
            ITEMS_COUNT = ESERVICES_NUM;


    }

    @Override
    public int getCount()
    {
        return ITEMS_COUNT;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        // The holder is either set on a new row or read from a recycled row's tag before any
        // binding.
        EServiceViewHolder EserviceViewHolder = null;
        if (convertView == null)
        {
            // Casts the context to Activity to get its inflater, so the adapter must be built with
            // an Activity context or this throws ClassCastException.
            LayoutInflater inflater = (( Activity) context).getLayoutInflater();
            convertView = inflater.inflate(R.layout.eservice_list_item, parent, false);
            EserviceViewHolder = new EServiceViewHolder();
            EserviceViewHolder.eserviceIcon = (ImageView) convertView.findViewById(R.id.eservice_icon);
            EserviceViewHolder.eserviceLabel = (TextView) convertView.findViewById(R.id.eservice_label);
            EserviceViewHolder.eserviceArrow = (ImageView) convertView.findViewById(R.id.imageView1);
            // The holder in the tag lets recycled rows skip findViewById.
            convertView.setTag(EserviceViewHolder);

        }
        else
            EserviceViewHolder = (EServiceViewHolder) convertView.getTag();

        // Same test as in the constructor, but evaluated on every bind; if the profile changes
        // after construction, rows follow the new flag while the count stays as first computed.
        if (UserManager.getInstance().getUserProfileJSON() != null && UserManager.getInstance().getUserProfileJSON().getIsSurveyor() != null && UserManager.getInstance().getUserProfileJSON().getIsSurveyor().contains("1")) {
            switch (position) {
                case 0:
                    // The surveyor's only row reuses the land demarcation entry found at position
                    // 14 for other users.
                    EserviceViewHolder.eserviceIcon.setImageResource(R.drawable.ic_preapproved);
                    // Labels are resolved from resources on each bind, so they follow the current
                    // locale's strings.
                    EserviceViewHolder.eserviceLabel.setText(context.getResources().getString(R.string.heading_land_demarcation));
                    break;
            }


        }
        else
        {
            // Position fixes both icon and label, so this switch order is the menu order; several
            // services share ic_preapproved.
            switch (position) {
                case 0:
                    EserviceViewHolder.eserviceIcon.setImageResource(R.drawable.registration_icon);
                    EserviceViewHolder.eserviceLabel.setText(context.getResources().getString(R.string.eservice_registeration));
                    break;
                case 1:
                    EserviceViewHolder.eserviceIcon.setImageResource(R.drawable.myservices_icon);
                    EserviceViewHolder.eserviceLabel.setText(context.getResources().getString(R.string.eservice_myservices));
                    break;
                case 2:
                    EserviceViewHolder.eserviceIcon.setImageResource(R.drawable.track_icon);
                    EserviceViewHolder.eserviceLabel.setText(context.getResources().getString(R.string.eservice_tracktransactions));
                    break;
                case 3:
                    EserviceViewHolder.eserviceIcon.setImageResource(R.drawable.landguide_icon);
                    EserviceViewHolder.eserviceLabel.setText(context.getResources().getString(R.string.eservice_landguide));
                    break;
                case 4:
                    EserviceViewHolder.eserviceIcon.setImageResource(R.drawable.calculator_icon);
                    EserviceViewHolder.eserviceLabel.setText(context.getResources().getString(R.string.eservice_calculatefees));
                    break;
                case 5:
                    EserviceViewHolder.eserviceIcon.setImageResource(R.drawable.renewal);
                    EserviceViewHolder.eserviceLabel.setText(context.getResources().getString(R.string.aboutus_label_renewal_of_granted_maps));
                    break;
                case 6:
                    EserviceViewHolder.eserviceIcon.setImageResource(R.drawable.planwith_us);
                    EserviceViewHolder.eserviceLabel.setText(context.getResources().getString(R.string.actionbar_title_plan_with_us));
                    break;
                case 7:
                    EserviceViewHolder.eserviceIcon.setImageResource(R.drawable.app_payment);
                    EserviceViewHolder.eserviceLabel.setText(context.getResources().getString(R.string.actionbar_title_application_payment));
                    break;
                case 8:
                    EserviceViewHolder.eserviceIcon.setImageResource(R.drawable.app_appointments);
                    EserviceViewHolder.eserviceLabel.setText(context.getResources().getString(R.string.actionbar_title_appointments));
                    break;
                case 9:
                    EserviceViewHolder.eserviceIcon.setImageResource(R.drawable.ic_property_numbering);
                    EserviceViewHolder.eserviceLabel.setText(context.getResources().getString(R.string.title_property_numbering));
                    break;
                case 10:
                    EserviceViewHolder.eserviceIcon.setImageResource(R.drawable.ic_request_info);
                    EserviceViewHolder.eserviceLabel.setText(context.getResources().getString(R.string.request_for_info_e_services_title));
                    break;
                case 11:
                    EserviceViewHolder.eserviceIcon.setImageResource(R.drawable.ic_physical_planing);
                    EserviceViewHolder.eserviceLabel.setText(context.getResources().getString(R.string.physical_planning_action_bar_title));
                    break;
                case 12:
                    EserviceViewHolder.eserviceIcon.setImageResource(R.drawable.ic_preapproved);
                    EserviceViewHolder.eserviceLabel.setText(context.getResources().getString(R.string.title_pre_approved_designs));
                    break;
                case 13:
                    EserviceViewHolder.eserviceIcon.setImageResource(R.drawable.icon_investment);
                    EserviceViewHolder.eserviceLabel.setText(context.getResources().getString(R.string.lbl_investment_service));
                    break;
                case 14:
                    EserviceViewHolder.eserviceIcon.setImageResource(R.drawable.ic_preapproved);
                    EserviceViewHolder.eserviceLabel.setText(context.getResources().getString(R.string.heading_land_demarcation));
                    break;
                case 15:
                    EserviceViewHolder.eserviceIcon.setImageResource(R.drawable.ic_preapproved);
                    EserviceViewHolder.eserviceLabel.setText(context.getResources().getString(R.string.heading_locating_interlock));
                    break;
                // Last case, position 16 of the 17 counted rows.
                case 16:
                    EserviceViewHolder.eserviceIcon.setImageResource(R.drawable.ic_preapproved);
                    EserviceViewHolder.eserviceLabel.setText(context.getResources().getString(R.string.issuing_certificate_of_granted_land));
                    break;
            }
        }
        return convertView;
    }

    /**
     * Holder for the icon, label and arrow views found once per inflated row.
     */
    public class EServiceViewHolder
    {
        ImageView eserviceIcon;
        ImageView eserviceArrow;
        TextView eserviceLabel;

    }
}
