/*
 * Shows a Modules item as its module name in a spinner cell, or "--" when the name is null.
 */
package com.dalnovo.Sharka.Dev.notification;

import butterknife.InjectView;

import com.dalnovo.Sharka.Dev.widget.DsTpsTextView;
import com.dalnovo.Sharka.R;
import com.dalnovo.Sharka.base.BaseCell;
import com.selbetor.networklayer.models.configuration.Modules;

public class ModuleSpinnerCell extends BaseCell{

    @InjectView(R.id.tv_spinner_appointment_title) DsTpsTextView tvTitle;


    @Override
    public void updateCell(Object object) {
        // Any object that is not a Modules throws ClassCastException here.
        Modules module = (Modules) object;

        tvTitle.setText(module.getModuleName()!=null?module.getModuleName():"--");
    }
}
