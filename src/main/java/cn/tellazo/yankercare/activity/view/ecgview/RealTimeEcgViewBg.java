/*
 * Paints a static ECG paper background on a SurfaceView: a grid of small and bold lines, a short
 * tick at mid-height on the left edge, an optional calibration pulse, and a scale label. Sizes
 * come from pixe, which PixelUtil supplies and initSize divides into small and big boxes.
 * surfaceChanged records the snapped drawing size and then asks for a redraw. Each setter stores
 * its value and queues a redraw on a single-thread executor, where drawECG locks the surface
 * canvas, paints everything and posts it.
 */
package cn.tellazo.yankercare.activity.view.ecgview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Cap;
import android.graphics.Paint.Join;
import android.graphics.Paint.Style;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class RealTimeEcgViewBg extends SurfaceView implements
		SurfaceHolder.Callback {

	/**
	 * boxWidth is a tenth of pixe and bigBoxWidth half of it, so five small boxes make one big
	 * box; with pixe 100 they are 10 and 50.
	 */
	private float pixe, boxWidth, bigBoxWidth;
	private String waveName;
	/**
	 * Only the label text reads these two values; the grid and pulse geometry never change with
	 * them.
	 */
	private float ecgSpeed=25, ecgGain=10;
	private float height, width;

	private SurfaceHolder holder;
	private Paint bgLineSmall, bgLineBig,baseLine,textPaint;
	private boolean isShowSingle=true;
	private Path pathSignal;
	private Context mContext;

	/**
	 * A single worker thread runs queued redraws one after another, away from the caller's thread.
	 */
	private ExecutorService pool = Executors.newSingleThreadExecutor();

	public RealTimeEcgViewBg(Context context) {
		super(context);
		this.mContext=context;
		initSize();
		initData();
	}

	public RealTimeEcgViewBg(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.mContext=context;
		initSize();
		initData();
	}

	public RealTimeEcgViewBg(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.mContext=context;
		initSize();
		initData();
	}

	/**
	 * Each call queues a separate full redraw; repeated calls are not merged.
	 */
	public void setDrawEcgData() {
		if (pool == null) {
			return;
		}
		pool.submit(new Runnable() {

			@Override
			public void run() {
				drawECG();
			}
		});
	}

	public void initSize() {
		pixe = PixelUtil.getPixelsPerCm(mContext, false);
		boxWidth = pixe / 10;
		bigBoxWidth = pixe / 2;
	}

	private void initData() {
		holder = getHolder();
		holder.addCallback(this);
		pathSignal=new Path();

		setFocusable(true);
		setFocusableInTouchMode(true);
		
		setZOrderOnTop(false);
		setZOrderMediaOverlay(true);
		holder.setFormat(PixelFormat.TRANSLUCENT);
		this.setKeepScreenOn(true);

		bgLineSmall = new Paint(Paint.ANTI_ALIAS_FLAG);
		bgLineSmall.setColor(Color.parseColor("#B4B4B5"));
		bgLineSmall.setStrokeWidth(0.5f);
		bgLineSmall.setAntiAlias(true);
		bgLineSmall.setStyle(Style.STROKE);
		bgLineSmall.setStrokeCap(Cap.ROUND);
		bgLineSmall.setStrokeJoin(Join.ROUND);

		bgLineBig = new Paint(Paint.ANTI_ALIAS_FLAG);
		bgLineBig.setColor(Color.parseColor("#DD7D7D7D"));
		bgLineBig.setStrokeWidth(1f);
		bgLineBig.setAntiAlias(true);
		bgLineBig.setStyle(Style.STROKE);
		bgLineBig.setStrokeCap(Cap.ROUND);
		bgLineBig.setStrokeJoin(Join.ROUND);

		baseLine = new Paint(Paint.ANTI_ALIAS_FLAG);
		baseLine.setColor(Color.parseColor("#DD7D7D7D"));
		baseLine.setStrokeWidth(6f);
		baseLine.setAntiAlias(true);
		baseLine.setStyle(Style.STROKE);
		baseLine.setStrokeCap(Cap.ROUND);
		baseLine.setStrokeJoin(Join.ROUND);
		
		textPaint=new Paint();
		textPaint.setColor(Color.parseColor("#333333"));
		textPaint.setAntiAlias(true);
		textPaint.setStyle(Style.FILL);
		textPaint.setTypeface(Typeface.DEFAULT_BOLD);
		textPaint.setTextSize(30);
		
		
	}

	@Override
	public void surfaceChanged(SurfaceHolder arg0, int format, int w, int h) {

		// snap the width to whole small grid boxes
		width = (float) (Math.floor((w) / (pixe / 10)) * (pixe / 10));
		// With pixe 100 and w 1083, width becomes 108 × 10 = 1080, so the last vertical grid line
		// falls exactly on the right edge; height is used unsnapped.
		height = h;

		// Until this first runs, width and height are 0, so redraws queued earlier paint only the
		// background.
		setDrawEcgData();
	}

	@Override
	public void surfaceCreated(SurfaceHolder arg0) {
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
	}

	private synchronized void drawECG() {

		// lockCanvas gives null when the surface is not available, and the method then returns
		// without drawing or posting.
		Canvas canvas = holder.lockCanvas(null);

		if (canvas == null) {
			return;
		}

		// Clearing the translucent buffer first and then filling it with opaque white leaves no
		// earlier frame showing.
		canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
		canvas.drawRGB(0xff, 0xff, 0xff);

		float x = 0.0f;
		float y = 0.0f;
		// vertical grid lines, every fifth one bold
		for (int i = 0; i * boxWidth <= width; i++) {
			// Every fifth line is bold, so bold lines are bigBoxWidth apart; with width 1080 and
			// boxWidth 10 the loop draws 109 lines, for i from 0 to 108.
			if (i % 5 == 0) {
				canvas.drawLine(x, 0, x, height, bgLineBig);
			} else {
				canvas.drawLine(x, 0, x, height, bgLineSmall);
			}
			x = x + boxWidth;
		}

		// horizontal grid lines, every fifth one bold
		for (int i = 0; i * boxWidth <= height; i++) {
			if (i % 5 == 0) {
				canvas.drawLine(0, y, width, y, bgLineBig);
			} else {
				canvas.drawLine(0, y, width, y, bgLineSmall);
			}
			y = y + boxWidth;
		}

		// Together with the next line, this draws a tick on the left edge reaching pixe/4 above
		// and below the vertical middle.
		canvas.drawLine(0, height / 2, 0, height / 2 - pixe / 4, baseLine);
		canvas.drawLine(0, height / 2, 0, height / 2 + pixe / 4, baseLine);
		
		if(!TextUtils.isEmpty(waveName)){
			canvas.drawText(waveName, 20, 40, textPaint);
		}

		if(isShowSingle){

			// calibration pulse: one cm tall if it fits, otherwise up to the top edge
			if(height/2>=pixe){
				// pathSignal is reused on every redraw, so it is reset. The pulse runs flat to
				// bigBoxWidth/3, rises by pixe, runs flat to 2/3 of bigBoxWidth, drops back and
				// ends at bigBoxWidth; with pixe 100 the corners are at x 16.7, 33.3 and 50.
				pathSignal.reset();
				pathSignal.moveTo(0,height/2);
				pathSignal.lineTo(bigBoxWidth/3,height/2);
				pathSignal.lineTo(bigBoxWidth/3,(height/2)-pixe);
				pathSignal.lineTo(bigBoxWidth/3*2,(height/2)-pixe);
				pathSignal.lineTo(bigBoxWidth/3*2,height/2);
				pathSignal.lineTo(bigBoxWidth,height/2);
				canvas.drawPath(pathSignal,baseLine);

				// With the default gain 10 and speed 25 the label reads "1.00mv/0.20s", drawn 40
				// px below the middle.
				canvas.drawText( String.format("%.2f", 10.0/ecgGain)+"mv/"+String.format("%.2f", 5f/ecgSpeed)+"s",0,(height/2)+40,textPaint);
			
			}else{
				
				// The pulse is only height/2 tall here, so it stops at the top edge.
				pathSignal.reset();
				pathSignal.moveTo(0,height/2);
				pathSignal.lineTo(bigBoxWidth/3,height/2);
				pathSignal.lineTo(bigBoxWidth/3,0);
				pathSignal.lineTo(bigBoxWidth/3*2,0);
				pathSignal.lineTo(bigBoxWidth/3*2,height/2);
				pathSignal.lineTo(bigBoxWidth,height/2);
				canvas.drawPath(pathSignal,baseLine);

			// The mV value shrinks with the shorter pulse: height 80, pixe 100 and gain 10 give
			// 40/100 × 10/10 = "0.40mv".
			canvas.drawText(String.format("%.2f", (height/2)/pixe*10.0/ecgGain)+"mv/"+String.format("%.2f", 5f/ecgSpeed)+"s",0,(height/2)+40,textPaint);
			}
		
		}
		
		
		
		// Posting releases the canvas taken by lockCanvas and shows the frame; each successful
		// lock needs this.
		holder.unlockCanvasAndPost(canvas);
	}
	
	/**
	 * Like the other setters, this stores the value and queues one redraw.
	 */
	public void setWaveName(String waveName){
		this.waveName=waveName;
		setDrawEcgData();
	}

	public void setEcgGain(float ecgGain){
		this.ecgGain=ecgGain;
		setDrawEcgData();
	}
	

	public void setSpeed(float ecgSpeed){
		this.ecgSpeed=ecgSpeed;
		setDrawEcgData();
	}


	public void setShowSingle(boolean isShowSingle){
		this.isShowSingle=isShowSingle;
		setDrawEcgData();
	}
	
	/**
	 * Restores the defaults used at construction, 25 and 10, and redraws.
	 */
	public void resetSpeedAndGain(){
		this.ecgSpeed=25;
		this.ecgGain=10;
		setDrawEcgData();
	}


}
