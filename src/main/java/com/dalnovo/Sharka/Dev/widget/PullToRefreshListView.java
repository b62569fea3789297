package com.dalnovo.Sharka.Dev.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.ProgressBar;

/**
 * A list that asks its listener to refresh when it is pulled down from its top. Its header row
 * holds the refresh indicator, so item positions start at 1.
 */
public class PullToRefreshListView extends ListView
{
	public interface OnRefreshListener
	{
		void onRefresh();
	}

	private OnRefreshListener mOnRefreshListener;
	private ProgressBar mProgressBarRefresh;
	private boolean mRefreshing;
	private float mDownY = -1;

	public PullToRefreshListView(Context context)
	{
		super(context);
		init(context);
	}

	public PullToRefreshListView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		init(context);
	}

	public PullToRefreshListView(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		init(context);
	}

	private void init(Context context)
	{
		FrameLayout header = new FrameLayout(context);
		mProgressBarRefresh = new ProgressBar(context);
		mProgressBarRefresh.setVisibility(View.GONE);
		header.addView(mProgressBarRefresh, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT, android.view.Gravity.CENTER));
		addHeaderView(header, null, false);
	}

	public void setOnRefreshListener(OnRefreshListener onRefreshListener)
	{
		mOnRefreshListener = onRefreshListener;
	}

	/**
	 * A pull counts when the list starts at its top and the finger moves down by a fifth of the
	 * list's height.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		switch (event.getAction())
		{
		case MotionEvent.ACTION_DOWN:
			mDownY = getFirstVisiblePosition() == 0 ? event.getY() : -1;
			break;
		case MotionEvent.ACTION_UP:
			if (mDownY >= 0 && event.getY() - mDownY > getHeight() / 5f && !mRefreshing
					&& mOnRefreshListener != null)
			{
				mRefreshing = true;
				mProgressBarRefresh.setVisibility(View.VISIBLE);
				mOnRefreshListener.onRefresh();
			}
			mDownY = -1;
			break;
		}
		return super.onTouchEvent(event);
	}

	public void onRefreshComplete()
	{
		mRefreshing = false;
		mProgressBarRefresh.setVisibility(View.GONE);
	}

	protected boolean isRefreshing()
	{
		return mRefreshing;
	}
}
