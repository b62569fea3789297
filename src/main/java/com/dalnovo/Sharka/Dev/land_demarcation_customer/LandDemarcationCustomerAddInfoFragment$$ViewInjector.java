/*
 * Binds the fragment's view fields to views found by id in the inflated layout, and sets them back
 * to null when the view is released. Each lookup goes through ButterKnife's Finder, so the same
 * code serves whichever source object the caller supplies.
 */
package com.dalnovo.Sharka.Dev.land_demarcation_customer;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalnovo.Sharka.R;

/**
 * The fields of the target set by inject are the same ones cleared by reset, so the two methods
 * must change together whenever a field is added or removed.
 */
public class LandDemarcationCustomerAddInfoFragment$$ViewInjector
{
	/**
	 * Maps fields annotated with {@link InjectView} from the supplied
	 * target object to a view in the supplied source object.
	 *
	 * @param source the source object to which the views are bound.
	 *  May be an {@link Activity} or {@link View}.
	 * @param target the field target in which to inject views.
	 * @see InjectView
     */
	public static void inject(ButterKnife.Finder finder, final com.dalnovo.Sharka.Dev.land_demarcation_customer.LandDemarcationCustomerAddInfoFragment target, Object source)
	{
		// findRequiredView fails when the id is absent from the source, and the quoted field name
		// is the label used in that failure message; each cast must match the field's declared
		// type in the fragment.
		target.tvSelectCity = (TextView) finder.findRequiredView(source, R.id.tv_select_city, "field 'tvSelectCity'");
		target.tvSelectSuburb = (TextView) finder.findRequiredView(source, R.id.tv_select_suburb, "field 'tvSelectSuburb'");
		target.tvSelectArea = (TextView) finder.findRequiredView(source, R.id.tv_select_area, "field 'tvSelectArea'");
		target.et_applicantDesignation = (EditText) finder.findRequiredView(source, R.id.et_applicant_designation_ld, "field 'et_applicantDesignation'");
		target.et_mobileNumber = (EditText) finder.findRequiredView(source, R.id.et_applicant_mobile_no_ld, "field 'et_mobileNumber'");
		target.et_applicantName = (EditText) finder.findRequiredView(source, R.id.et_applicant_name_ld, "field 'et_applicantName'");
		target.spCity = (Spinner) finder.findRequiredView(source, R.id.sp_ld_select_city, "field 'spCity'");
		target.spSuburb = (Spinner) finder.findRequiredView(source, R.id.sp_ld_select_suburb, "field 'spSuburb'");
		target.spArea = (Spinner) finder.findRequiredView(source, R.id.sp_ld_select_area, "field 'spArea'");
		target.spType = (Spinner) finder.findRequiredView(source, R.id.sp_land_demarcation_type, "field 'spType'");
		target.tvSelectType = (TextView) finder.findRequiredView(source, R.id.tv_select_type, "field 'tvSelectType'");
		// The view found under this id is stored as a TextView, matching the fragment field, which
		// is used as a tap-to-pick field rather than typed input.
		target.etPlotNumber = (TextView) finder.findRequiredView(source, R.id.et_ld_area_of_plot, "field 'etPlotNumber'");
		target.et_OwnerName = (EditText) finder.findRequiredView(source, R.id.et_ld_owner_name_add_info, "field 'et_OwnerName'");
		target.et_consultantName = (EditText) finder.findRequiredView(source, R.id.et_ld_consultant_name_add_info, "field 'et_consultantName'");
		target.et_buildingPermitNo = (EditText) finder.findRequiredView(source, R.id.et_ld_building_permit_no_add_info, "field 'et_buildingPermitNo'");
		target.btnNext = (Button) finder.findRequiredView(source, R.id.btn_next_ld_add_info, "field 'btnNext'");
		target.ibClear = (ImageButton) finder.findRequiredView(source, R.id.ib_clear, "field 'ibClear'");
		target.et_propertyNumber = (EditText) finder.findRequiredView(source, R.id.et_ld_property_number, "field 'et_propertyNumber'");
		target.etPlotArea = (EditText) finder.findRequiredView(source, R.id.et_ld_plot_area_add_info, "field 'etPlotArea'");
		target.spLandUsage = (Spinner) finder.findRequiredView(source, R.id.sp_ld_land_usage, "field 'spLandUsage'");
		target.tvSelectLandUsage = (TextView) finder.findRequiredView(source, R.id.tv_select_landusage, "field 'tvSelectLandUsage'");
	}

	/**
	 * Resets fields annotated with {@link InjectView} to
	 * <code>null</code>.
	 *
	 * @param target the target object whose fields will be reset.
	 */
	public static void reset(com.dalnovo.Sharka.Dev.land_demarcation_customer.LandDemarcationCustomerAddInfoFragment target)
	{
		// Clearing every reference lets the views be released once the fragment's view is gone, so
		// any later access to these fields sees null.
		target.tvSelectCity = null;
		target.tvSelectSuburb = null;
		target.tvSelectArea = null;
		target.et_applicantDesignation = null;
		target.et_mobileNumber = null;
		target.et_applicantName = null;
		target.spCity = null;
		target.spSuburb = null;
		target.spArea = null;
		target.spType = null;
		target.tvSelectType = null;
		target.etPlotNumber = null;
		target.et_OwnerName = null;
		target.et_consultantName = null;
		target.et_buildingPermitNo = null;
		target.btnNext = null;
		target.ibClear = null;
		target.et_propertyNumber = null;
		target.etPlotArea = null;
		target.spLandUsage = null;
		target.tvSelectLandUsage = null;
	}
}
