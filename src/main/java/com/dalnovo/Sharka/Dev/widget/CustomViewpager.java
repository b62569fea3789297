package com.dalnovo.Sharka.Dev.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * The media pager of the news details screen.
 */
public class CustomViewpager extends ViewPager
{
	public CustomViewpager(Context context)
	{
		super(context);
	}

	public CustomViewpager(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}
}
