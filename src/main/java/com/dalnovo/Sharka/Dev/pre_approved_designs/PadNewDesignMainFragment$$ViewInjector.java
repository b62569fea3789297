/*
 * Binds eighteen view fields of PadNewDesignMainFragment to views looked up by resource id, and
 * later clears them. inject finds each view through ButterKnife's Finder in the given source and
 * casts it to the field's type. reset sets the same eighteen fields back to null, so the fragment
 * holds no view references once it has run. The two methods cover the same field set, so a field
 * added to one must be added to the other.
 */
package com.dalnovo.Sharka.Dev.pre_approved_designs;

import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.dalnovo.Sharka.R;

public class PadNewDesignMainFragment$$ViewInjector {
    /**
     * findRequiredView fails with an error when the source has no view with the given id. Its
     * third argument names the field in that error, so every id here must exist in the inflated
     * layout. Each cast also requires the view to be of the field's type: for example,
     * R.id.gv_pad_design_list must be a RecyclerView and R.id.bt_pad_search an ImageButton.
     */
    public static void inject(ButterKnife.Finder finder, final com.dalnovo.Sharka.Dev.pre_approved_designs.PadNewDesignMainFragment target, Object source) {
        target.llSearchForm = (LinearLayout) finder.findRequiredView(source, R.id.pad_llSearchForm, "field 'llSearchForm'");
        target.rlFilterBtn = (RelativeLayout) finder.findRequiredView(source, R.id.pad_rlFilterBtn, "field 'rlFilterBtn'");
        target.tv_select_design_owner = (TextView) finder.findRequiredView(source, R.id.tv_select_design_owner, "field 'tv_select_design_owner'");
        target.sp_pad_design_owner = (Spinner) finder.findRequiredView(source, R.id.sp_pad_design_owner, "field 'sp_pad_design_owner'");
        target.tv_select_design_type = (TextView) finder.findRequiredView(source, R.id.tv_select_design_type, "field 'tv_select_design_type'");
        target.sp_pad_design_type = (Spinner) finder.findRequiredView(source, R.id.sp_pad_design_type, "field 'sp_pad_design_type'");
        target.tv_select_city = (TextView) finder.findRequiredView(source, R.id.tv_select_city, "field 'tv_select_city'");
        target.sp_pad_select_city = (Spinner) finder.findRequiredView(source, R.id.sp_pad_select_city, "field 'sp_pad_select_city'");
        target.tv_select_suburb = (TextView) finder.findRequiredView(source, R.id.tv_select_suburb, "field 'tv_select_suburb'");
        target.sp_pad_select_suburb = (Spinner) finder.findRequiredView(source, R.id.sp_pad_select_suburb, "field 'sp_pad_select_suburb'");
        target.tv_select_area = (TextView) finder.findRequiredView(source, R.id.tv_select_area, "field 'tv_select_area'");
        target.sp_pad_select_area = (Spinner) finder.findRequiredView(source, R.id.sp_pad_select_area, "field 'sp_pad_select_area'");
        target.et_pad_area_size = (EditText) finder.findRequiredView(source, R.id.et_pad_area_size, "field 'et_pad_area_size'");
        target.btnPADSearch = (ImageButton) finder.findRequiredView(source, R.id.bt_pad_search, "field 'btnPADSearch'");
        // The field and id names differ here and for btnPADSearch, so a search by field name alone
        // will not find the layout id.
        target.rvPadDesignList = (RecyclerView) finder.findRequiredView(source, R.id.gv_pad_design_list, "field 'rvPadDesignList'");
        target.mSwipyRefreshLayout = (SwipyRefreshLayout) finder.findRequiredView(source, R.id.swipyrefreshlayout, "field 'mSwipyRefreshLayout'");
        target.tv_no_data_found = (TextView) finder.findRequiredView(source, R.id.tv_no_data_found, "field 'tv_no_data_found'");
        target.bt_pad_reset = (ImageButton) finder.findRequiredView(source, R.id.bt_pad_reset, "field 'bt_pad_reset'");
    }

    /**
     * Assigns null to exactly the fields inject sets, so all eighteen views become unreachable
     * from the fragment after this call.
     */
    public static void reset(com.dalnovo.Sharka.Dev.pre_approved_designs.PadNewDesignMainFragment target) {
        target.llSearchForm = null;
        target.rlFilterBtn = null;
        target.tv_select_design_owner = null;
        target.sp_pad_design_owner = null;
        target.tv_select_design_type = null;
        target.sp_pad_design_type = null;
        target.tv_select_city = null;
        target.sp_pad_select_city = null;
        target.tv_select_suburb = null;
        target.sp_pad_select_suburb = null;
        target.tv_select_area = null;
        target.sp_pad_select_area = null;
        target.et_pad_area_size = null;
        target.btnPADSearch = null;
        target.rvPadDesignList = null;
        target.mSwipyRefreshLayout = null;
        target.tv_no_data_found = null;
        target.bt_pad_reset = null;
    }
}
