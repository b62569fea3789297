/*
 * Binds PaymentInformationFragment's view fields to the views of an inflated layout, and clears
 * them again. inject looks up each resource id in the source through ButterKnife's Finder and
 * casts the result to the field's widget type. reset sets the same fields back to null. The
 * fragment triggers binding by calling ButterKnife.inject with its root view, so inject must run
 * before any of these fields is read, and the field lists of the two methods match one for one.
 */
package com.dalnovo.Sharka.Dev.renewal_of_granted_maps;

import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.dalnovo.Sharka.R;

/**
 * Holds only static methods. The fragment's view fields are package-private, which is what lets
 * these methods, in the same package, assign them directly.
 */
public class PaymentInformationFragment$$ViewInjector {
  /**
   * Every lookup goes through findRequiredView, which throws when the id is missing from source;
   * the quoted field text names the field in that error. Binding therefore stops at the first
   * absent id. Each cast must match the widget declared in the layout or a ClassCastException
   * follows: ib_pay, for example, is cast to Button, not ImageButton, and rvFeesList must be a
   * RecyclerView.
   */
  public static void inject(ButterKnife.Finder finder, final PaymentInformationFragment target, Object source) {
    target.ibPay = (Button) finder.findRequiredView(source, R.id.ib_pay, "field 'ibPay'");
    target.tvRequestType = (TextView) finder.findRequiredView(source, R.id.tv_request_type, "field 'tvRequestType'");
    target.wptvRequestType = (TextView) finder.findRequiredView(source, R.id.wp_tv_request_type, "field 'wptvRequestType'");
    target.tvRequestCategory = (TextView) finder.findRequiredView(source, R.id.tv_request_category, "field 'tvRequestCategory'");
    target.wptvRequestCategory = (TextView) finder.findRequiredView(source, R.id.wp_tv_request_category, "field 'wptvRequestCategory'");
    target.tvRenewalFee = (TextView) finder.findRequiredView(source, R.id.tv_renewal_fee, "field 'tvRenewalFee'");
    target.wptvRenewalFee = (TextView) finder.findRequiredView(source, R.id.wp_tv_renewal_fee, "field 'wptvRenewalFee'");
    target.tvServiceFee = (TextView) finder.findRequiredView(source, R.id.tv_service_fee, "field 'tvServiceFee'");
    target.tvTotalFee = (TextView) finder.findRequiredView(source, R.id.tv_total_fee, "field 'tvTotalFee'");
    target.cbGetMapThroughCourier = (CheckBox) finder.findRequiredView(source, R.id.cb_map_through_courier, "field 'cbGetMapThroughCourier'");
    target.llPhysicalPlanning = (LinearLayout) finder.findRequiredView(source, R.id.ll_physicalplanning, "field 'llPhysicalPlanning'");
    target.rlPhotoLayout = (RelativeLayout) finder.findRequiredView(source, R.id.renewal_of_map_photo, "field 'rlPhotoLayout'");
    target.ibAddMedia = (ImageButton) finder.findRequiredView(source, R.id.ib_add_media_renewal_of_map, "field 'ibAddMedia'");
    target.ibRemovoPhoto = (ImageButton) finder.findRequiredView(source, R.id.renewal_of_map_remove_photo_btn, "field 'ibRemovoPhoto'");
    target.tvPhotoText = (TextView) finder.findRequiredView(source, R.id.renewal_of_map_photo_txt, "field 'tvPhotoText'");
    target.tvPhotoOptionalLabel = (TextView) finder.findRequiredView(source, R.id.tv_label_optional, "field 'tvPhotoOptionalLabel'");
    target.rlPhotoOptional = (RelativeLayout) finder.findRequiredView(source, R.id.rl_photo_optional, "field 'rlPhotoOptional'");
    target.ibAddMediaOptional = (ImageButton) finder.findRequiredView(source, R.id.ib_add_media_renewal_of_map_optional, "field 'ibAddMediaOptional'");
    target.ibRemovoPhotoOptional = (ImageButton) finder.findRequiredView(source, R.id.renewal_of_map_remove_photo_btn_optional, "field 'ibRemovoPhotoOptional'");
    target.tvPhotoTextOptional = (TextView) finder.findRequiredView(source, R.id.renewal_of_map_photo_txt_optional, "field 'tvPhotoTextOptional'");
    target.llBuildingCompletionCertificate = (LinearLayout) finder.findRequiredView(source, R.id.ll_building_completion_certificate, "field 'llBuildingCompletionCertificate'");
    target.ibAddBuildingCompletionCertificate = (ImageButton) finder.findRequiredView(source, R.id.ib_add_building_completion_certificate, "field 'ibAddBuildingCompletionCertificate'");
    target.ibRemovePhotoBuildingCompletionCertificate = (ImageButton) finder.findRequiredView(source, R.id.renewal_of_map_remove_building_completion_certificate, "field 'ibRemovePhotoBuildingCompletionCertificate'");
    target.tvPhotoTextBuildingCompletionCertificate = (TextView) finder.findRequiredView(source, R.id.renewal_of_map_photo_txt_building_completion_certificate, "field 'tvPhotoTextBuildingCompletionCertificate'");
    target.llServiceFee = (LinearLayout) finder.findRequiredView(source, R.id.ll_service_fee, "field 'llServiceFee'");
    target.llTotalFee = (LinearLayout) finder.findRequiredView(source, R.id.ll_total_fee, "field 'llTotalFee'");
    // This id is in camel case, unlike the snake-case ids above, so the layout must declare it
    // with exactly that spelling.
    target.rvFeesList = (RecyclerView) finder.findRequiredView(source, R.id.rvFeesList, "field 'rvFeesList'");
  }

  /**
   * Nulls every field that inject set, in the same order, so the fragment stops holding references
   * to its views. Any later use of these fields throws NullPointerException until inject runs
   * again. A field added to inject needs a matching line here.
   */
  public static void reset(PaymentInformationFragment target) {
    target.ibPay = null;
    target.tvRequestType = null;
    target.wptvRequestType = null;
    target.tvRequestCategory = null;
    target.wptvRequestCategory = null;
    target.tvRenewalFee = null;
    target.wptvRenewalFee = null;
    target.tvServiceFee = null;
    target.tvTotalFee = null;
    target.cbGetMapThroughCourier = null;
    target.llPhysicalPlanning = null;
    target.rlPhotoLayout = null;
    target.ibAddMedia = null;
    target.ibRemovoPhoto = null;
    target.tvPhotoText = null;
    target.tvPhotoOptionalLabel = null;
    target.rlPhotoOptional = null;
    target.ibAddMediaOptional = null;
    target.ibRemovoPhotoOptional = null;
    target.tvPhotoTextOptional = null;
    target.llBuildingCompletionCertificate = null;
    target.ibAddBuildingCompletionCertificate = null;
    target.ibRemovePhotoBuildingCompletionCertificate = null;
    target.tvPhotoTextBuildingCompletionCertificate = null;
    target.llServiceFee = null;
    target.llTotalFee = null;
    target.rvFeesList = null;
  }
}
