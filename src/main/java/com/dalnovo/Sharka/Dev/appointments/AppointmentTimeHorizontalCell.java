/*
 * Cell that shows a single string in tvContent; updateCell casts its data to String, so any other
 * non-null type throws ClassCastException.
 */
package com.dalnovo.Sharka.Dev.appointments;

import butterknife.InjectView;

import com.dalnovo.Sharka.Dev.widget.DsTpsTextView;
import com.dalnovo.Sharka.R;
import com.dalnovo.Sharka.base.BaseCell;

public class AppointmentTimeHorizontalCell extends BaseCell
{
	@InjectView(R.id.tv_content)
	DsTpsTextView tvContent;
	@Override
	public void updateCell(Object data) {
				
		tvContent.setText((String)data);
	}

}
