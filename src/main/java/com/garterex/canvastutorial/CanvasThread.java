package com.garterex.canvastutorial;

import android.graphics.Canvas;
import android.view.SurfaceHolder;

/**
 * Render loop for a Panel: while the running flag is set, each pass locks the surface canvas, has
 * the panel draw into it and posts it back.
 */
public class CanvasThread extends Thread {

	private SurfaceHolder _surfaceHolder;
	private Panel _panel;
	private volatile boolean _run = false;

	public CanvasThread(SurfaceHolder surfaceHolder, Panel panel) {
		_surfaceHolder = surfaceHolder;
		_panel = panel;
	}

	public void setRunning(boolean run) {
		_run = run;
	}

	@Override
	public void run() {
		Canvas c;
		while (_run) {
			c = null;
			try {
				c = _surfaceHolder.lockCanvas(null);
				// Drawing holds the holder's monitor, so other code locking the same holder never
				// overlaps a frame.
				synchronized (_surfaceHolder) {
					_panel.draw(c);
				}
			} finally {
				// do this in a finally so that if an exception is thrown
				// during the above, we don't leave the Surface in an
				// inconsistent state
				if (c != null) {
					_surfaceHolder.unlockCanvasAndPost(c);
				}
			}
		}
	}
}
