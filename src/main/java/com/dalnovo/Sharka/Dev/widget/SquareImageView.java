/*
 * An ImageView that measures against its width constraint in both directions, so an exact width
 * gives an equally tall view.
 */
package com.dalnovo.Sharka.Dev.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SquareImageView extends ImageView
{
	public SquareImageView(Context context)
	{
		super(context);
	}

	public SquareImageView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public SquareImageView(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		// The height spec is replaced by the width spec before measuring.
		super.onMeasure(widthMeasureSpec, widthMeasureSpec);
	}
}
