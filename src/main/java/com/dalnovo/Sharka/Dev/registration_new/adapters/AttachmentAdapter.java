package com.dalnovo.Sharka.Dev.registration_new.adapters;

import android.content.Context;

import com.dalnovo.Sharka.Dev.new_suggestions.Attachment;

import java.util.ArrayList;

/**
 * The registration screens' attachment list: the same rows (file name and remove button) as the
 * request-for-info attachment adapter, whose behaviour it takes over unchanged.
 */
public class AttachmentAdapter extends com.dalnovo.Sharka.Dev.request_for_info.AttachmentAdapter {

    public AttachmentAdapter(Context context, ArrayList<Attachment> attachments) {
        super(context, attachments);
    }
}
