package com.dalnovo.Sharka.Dev.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ProgressBar;

/**
 * A pull-to-refresh list that also asks its listener for the next page when it is scrolled to
 * its end. Its footer row holds the load-more indicator.
 */
public class PullAndLoadListView extends PullToRefreshListView implements AbsListView.OnScrollListener
{
	public interface OnLoadMoreListener
	{
		void onLoadMore();
	}

	private OnLoadMoreListener mOnLoadMoreListener;
	private boolean mLoadingMore;
	public ProgressBar mProgressBarLoadMore;

	public PullAndLoadListView(Context context)
	{
		super(context);
		init(context);
	}

	public PullAndLoadListView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		init(context);
	}

	public PullAndLoadListView(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		init(context);
	}

	private void init(Context context)
	{
		mProgressBarLoadMore = new ProgressBar(context);
		mProgressBarLoadMore.setVisibility(View.GONE);
		addFooterView(mProgressBarLoadMore, null, false);
		setOnScrollListener(this);
	}

	public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener)
	{
		mOnLoadMoreListener = onLoadMoreListener;
	}

	/**
	 * Asks for more once the last row shows, unless the rows all fit on screen or a load or a
	 * refresh is under way.
	 */
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
	{
		if (mOnLoadMoreListener == null || visibleItemCount == totalItemCount)
		{
			return;
		}
		if (!mLoadingMore && !isRefreshing() && firstVisibleItem + visibleItemCount >= totalItemCount)
		{
			mLoadingMore = true;
			mProgressBarLoadMore.setVisibility(View.VISIBLE);
			mOnLoadMoreListener.onLoadMore();
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState)
	{
	}

	public void onLoadMoreComplete()
	{
		mLoadingMore = false;
		mProgressBarLoadMore.setVisibility(View.GONE);
	}
}
