package com.garterex.canvastutorial;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.dalnovo.Sharka.R;

/**
 * Simple implementation of an {@link SurfaceView} that uses the dedicated surface for 
 * displaying the rendered image. A separate thread draws the panel, which shows an 
 * image rotating towards the last touch point. 
 * 
 * The update-thread is started in the surfaceCreated() method and stopped in the 
 * surfaceDestroyed() method.
 */
public class Panel extends SurfaceView implements SurfaceHolder.Callback {

	private int rotation = 0;
	private CanvasThread canvasthread;
	Canvas canvas2;

	public Panel(Context context) {
		super(context);
		getHolder().addCallback(this);
		canvasthread = new CanvasThread(getHolder(), this);
		setFocusable(true);
	}
	
	
	public Panel(Context context,AttributeSet attrs) {
		super(context, attrs);
		getHolder().addCallback(this);
		canvasthread = new CanvasThread(getHolder(), this);
		canvas2 = new Canvas();
		setFocusable(true);
	}

	/**
	 * Standard override to draw on the surface. 
	 * 
	 * @param canvas the canvas on which to draw the widgets
	 * @see SurfaceView#draw(Canvas)
	 */
	@Override
	public void onDraw(Canvas canvas) {
		Log.d("ondraw", "lefutott");
		
        Paint p = new Paint();
		Bitmap circleBmp = BitmapFactory.decodeResource(getResources(), R.drawable.circle);
		Bitmap bgImageBmp = BitmapFactory.decodeResource(getResources(), R.drawable.bg);
		Bitmap topBarBmp = BitmapFactory.decodeResource(getResources(), R.drawable.top_bar);
		Bitmap halfCircleBmp = BitmapFactory.decodeResource(getResources(), R.drawable.halfcircle);
		
		// Background starts below the top bar; the top bar's height is the offset.
		canvas.drawBitmap(bgImageBmp, 0, topBarBmp.getHeight(), p);
		Log.e("rotation", "" + rotation);
		canvas.save();
		// Rotation pivots on the view centre, and save/restore keeps it from applying to the top
		// bar.
		canvas.rotate(rotation, getWidth() / 2, getHeight() / 2);
		// Top edge is topBar + halfCircle + 25 - circleHeight, so the circle's bottom edge sits 25
		// px below the half circle. Example: bar 50, half circle 100, circle 300 gives y = -125
		// and a bottom edge at 175.
		canvas.drawBitmap(circleBmp, -8,
				 -(circleBmp.getHeight() - (topBarBmp.getHeight() + halfCircleBmp.getHeight() + 25)), p);
		canvas.restore();
		canvas.drawBitmap(topBarBmp, 0, 0, p);
	}
	
	
	private void updateRotation (float x, float y)
	{
		// Angle is measured clockwise from straight up, about the view centre: a touch directly
		// above the centre gives 0, one level with it to the right gives 90.
		rotation = (int)Math.toDegrees(Math.atan2(x - this.getWidth()/2, this.getHeight()/2 - y));
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		updateRotation(event.getX(), event.getY());
		invalidate();
		// Returning false declines the gesture, so only the first down event of each touch reaches
		// this method.
		return false;
	}
	

	
	/* Callback invoked when the surface dimensions change. */
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
		// Do nothing.
	}

	/*
	 * Callback invoked when the Surface has been created and is ready to be
	 * used.
	 */
	public void surfaceCreated(SurfaceHolder holder) {
		if (canvasthread.getState() == Thread.State.TERMINATED) {
			canvasthread = new CanvasThread(getHolder(), this);
		}
		canvasthread.setRunning(true);
		canvasthread.start();
	}

	/*
	 * Callback invoked when the Surface has been destroyed and must no longer
	 * be touched. WARNING: after this method returns, the Surface/Canvas must
	 * never be touched again!
	 */
	public void surfaceDestroyed(SurfaceHolder holder) {
		// we have to tell thread to shut down & wait for it to finish, or else
		// it might touch the Surface after we return and explode
		boolean retry = true;
		canvasthread.setRunning(false);
		// Join is retried after every interruption, so this never returns while the thread can
		// still touch the surface.
		while (retry) {
			try {
				canvasthread.join();
				retry = false;
			} catch (InterruptedException e) {
				// we will try it again and again...
			}
		}
	}
}
