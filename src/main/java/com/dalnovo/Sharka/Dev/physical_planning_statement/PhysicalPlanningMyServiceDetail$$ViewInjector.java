/*
 * Connects the detail fragment's view fields to views in its inflated layout, and releases them
 * again. inject looks up each view by resource id through the ButterKnife finder and casts it to
 * the field's declared type. reset sets the same nineteen fields to null. The fields are
 * package-private in the fragment, so this class sits in the same package to assign them directly.
 * inject has to run after the layout exists and before any field is read.
 */
package com.dalnovo.Sharka.Dev.physical_planning_statement;

import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalnovo.Sharka.R;

public class PhysicalPlanningMyServiceDetail$$ViewInjector {
    /**
     * source is the root the finder searches, normally the fragment's inflated view. Every lookup
     * goes through findRequiredView, so a layout that lacks any of these ids makes binding fail
     * instead of leaving that field null, and the quoted description names the field that could
     * not be bound. A view that has the id but is of another class fails on the cast.
     */
    public static void inject(ButterKnife.Finder finder, final PhysicalPlanningMyServiceDetail target, Object source) {
        target.tvPhysicalPlanningDate = (TextView) finder.findRequiredView(source, R.id.tv_physical_planning_date, "field 'tvPhysicalPlanningDate'");
        target.tvPhysicalPlanningStatus = (TextView) finder.findRequiredView(source, R.id.tv_physical_planning_status, "field 'tvPhysicalPlanningStatus'");
        target.tvPhysicalPlanningRequestType = (TextView) finder.findRequiredView(source, R.id.tv_physical_planning_request_type, "field 'tvPhysicalPlanningRequestType'");
        target.tvPhysicalPlanningCity = (TextView) finder.findRequiredView(source, R.id.tv_physical_planning_city, "field 'tvPhysicalPlanningCity'");
        target.tvPhysicalPlanningSuburb = (TextView) finder.findRequiredView(source, R.id.tv_physical_planning_suburb, "field 'tvPhysicalPlanningSuburb'");
        target.tvPhysicalPlanningArea = (TextView) finder.findRequiredView(source, R.id.tv_physical_planning_area, "field 'tvPhysicalPlanningArea'");
        target.tvPhysicalPlanningPropertyNo = (TextView) finder.findRequiredView(source, R.id.tv_physical_planning_property_no, "field 'tvPhysicalPlanningPropertyNo'");
        target.tvPhysicalPlanningGovernmentPlotNo = (TextView) finder.findRequiredView(source, R.id.tv_physical_planning_government_plot_no, "field 'tvPhysicalPlanningGovernmentPlotNo'");
        target.tvPhysicalPlanningAmount = (TextView) finder.findRequiredView(source, R.id.tv_physical_planning_amount, "field 'tvPhysicalPlanningAmount'");
        target.tvPhysicalPlanningPaymentStatus = (TextView) finder.findRequiredView(source, R.id.tv_physical_planning_payment_status, "field 'tvPhysicalPlanningPaymentStatus'");
        target.tvPhysicalPlanningPlotArea = (TextView) finder.findRequiredView(source, R.id.tv_physical_planning_plot_area, "field 'tvPhysicalPlanningPlotArea'");
        target.tvPhysicalPlanningLandUsage = (TextView) finder.findRequiredView(source, R.id.tv_physical_planning_land_usage, "field 'tvPhysicalPlanningLandUsage'");
        target.tvPhysicalPlanningComments = (TextView) finder.findRequiredView(source, R.id.tv_physical_planning_comments, "field 'tvPhysicalPlanningComments'");
        target.btnPrintReceipt = (Button) finder.findRequiredView(source, R.id.btn_print_receipt, "field 'btnPrintReceipt'");
        target.tvNoDetailFound = (TextView) finder.findRequiredView(source, R.id.tv_no_detail_found, "field 'tvNoDetailFound'");
        target.svMain = (ScrollView) finder.findRequiredView(source, R.id.sv_main, "field 'svMain'");
        // These two are kept as plain View, so no cast is made. The fragment only toggles their
        // visibility, so any view type with that id is accepted.
        target.viewVoucherButtons = finder.findRequiredView(source, R.id.view_voucher_buttons, "field 'viewVoucherButtons'");
        target.viewPayButtons = finder.findRequiredView(source, R.id.view_pay_button, "field 'viewPayButtons'");
        target.ibPay = (Button) finder.findRequiredView(source, R.id.ib_physical_planning_pay, "field 'ibPay'");
    }

    /**
     * Drops every injected reference so the fragment no longer holds views of a layout that has
     * been torn down. Until inject runs again, each of these fields reads as null.
     */
    public static void reset(PhysicalPlanningMyServiceDetail target) {
        target.tvPhysicalPlanningDate = null;
        target.tvPhysicalPlanningStatus = null;
        target.tvPhysicalPlanningRequestType = null;
        target.tvPhysicalPlanningCity = null;
        target.tvPhysicalPlanningSuburb = null;
        target.tvPhysicalPlanningArea = null;
        target.tvPhysicalPlanningPropertyNo = null;
        target.tvPhysicalPlanningGovernmentPlotNo = null;
        target.tvPhysicalPlanningAmount = null;
        target.tvPhysicalPlanningPaymentStatus = null;
        target.tvPhysicalPlanningPlotArea = null;
        target.tvPhysicalPlanningLandUsage = null;
        target.tvPhysicalPlanningComments = null;
        target.btnPrintReceipt = null;
        target.tvNoDetailFound = null;
        target.svMain = null;
        target.viewVoucherButtons = null;
        target.viewPayButtons = null;
        target.ibPay = null;
    }
}
