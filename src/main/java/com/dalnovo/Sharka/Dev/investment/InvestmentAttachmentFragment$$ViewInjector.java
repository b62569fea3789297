/*
 * Binds the seven view fields of InvestmentAttachmentFragment to views found by id in a given
 * source, and clears them again. Both methods are static and write the fragment's fields directly,
 * so those fields must stay non-private in the fragment's package.
 */
package com.dalnovo.Sharka.Dev.investment;

import android.widget.Button;
import android.widget.ImageButton;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.dalnovo.Sharka.Dev.widget.DsTpsTextView;
import com.dalnovo.Sharka.R;

public class InvestmentAttachmentFragment$$ViewInjector
{
    /**
     * Each lookup uses findRequiredView with a field description that ends up in the error raised
     * when the id is missing from source. The result is cast to the field's declared type, so a
     * layout element of another class fails with a ClassCastException.
     */
    public static void inject(ButterKnife.Finder finder, final InvestmentAttachmentFragment target, Object source)
    {
        target.tv_investment_EmiratesID = (DsTpsTextView) finder.findRequiredView(source, R.id.tv_investment_EmiratesID, "field 'tv_investment_EmiratesID'");
        target.ib_investment_EmiratesID = (ImageButton) finder.findRequiredView(source, R.id.ib_investment_EmiratesID, "field 'ib_investment_EmiratesID'");
        target.rv_investment_EmiratesID = (RecyclerView) finder.findRequiredView(source, R.id.rv_investment_EmiratesID, "field 'rv_investment_EmiratesID'");
        target.tv_investment_Others = (DsTpsTextView) finder.findRequiredView(source, R.id.tv_investment_Others, "field 'tv_investment_Others'");
        target.ib_investment_Others = (ImageButton) finder.findRequiredView(source, R.id.ib_investment_Others, "field 'ib_investment_Others'");
        target.rv_investment_Others = (RecyclerView) finder.findRequiredView(source, R.id.rv_investment_Others, "field 'rv_investment_Others'");
        target.ib_investment_attachment_next = (Button) finder.findRequiredView(source, R.id.ib_investment_attachment_next, "field 'ib_investment_attachment_next'");
    }

    /**
     * Nulls the same seven fields that inject set, so the fragment keeps no references to a
     * discarded view hierarchy.
     */
    public static void reset(InvestmentAttachmentFragment target) {
        target.tv_investment_EmiratesID = null;
        target.ib_investment_EmiratesID = null;
        target.rv_investment_EmiratesID = null;
        target.tv_investment_Others = null;
        target.ib_investment_Others = null;
        target.rv_investment_Others = null;
        target.ib_investment_attachment_next = null;
    }
}
