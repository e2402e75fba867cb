/*
 * Draws the same kind of static ECG grid background as a horizontal variant, with a vertical mode
 * in which the time axis runs down the screen. isVertical controls which dimension surfaceChanged
 * snaps to whole small boxes, which value is passed when pixe is fetched, and whether the wave
 * name, calibration pulse and label are drawn rotated along the top edge. Setters store a value
 * and queue a full redraw on a single-thread executor. setVertical only stores the flag, so its
 * effect appears after the next surfaceChanged.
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

public class RealTimeEcgViewBgSlide extends SurfaceView implements
		SurfaceHolder.Callback {

	/**
	 * boxWidth is pixe/10 and bigBoxWidth pixe/2; pixe 100 gives 10 and 50.
	 */
	private float pixe, boxWidth, bigBoxWidth;
	private String waveName;
	private float ecgSpeed=25, ecgGain=10;
	private float height, width;

	private SurfaceHolder holder;
	private Paint bgLineSmall, bgLineBig,baseLine,textPaint;
	/**
	 * isVertical is also passed into initSize, so pixe can differ between the two modes.
	 */
	private boolean isVertical=false,isShowSingle=true;
	private Path pathSignal;
	private Context mContext;

	/**
	 * Redraws run one at a time on this single worker thread.
	 */
	private ExecutorService pool = Executors.newSingleThreadExecutor();

	public RealTimeEcgViewBgSlide(Context context) {
		super(context);
		this.mContext=context;
		initSize();
		initData();
	}

	public RealTimeEcgViewBgSlide(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.mContext=context;
		initSize();
		initData();
	}

	public RealTimeEcgViewBgSlide(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.mContext=context;
		initSize();
		initData();
	}

	/**
	 * Each call queues one complete redraw.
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
		// Runs at construction and again in surfaceChanged, so pixe reflects the isVertical value
		// current at that time.
		pixe = PixelUtil.getPixelsPerCm(mContext, isVertical);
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
		
		// snap the time axis to whole small grid boxes
		if(isVertical){
			// In vertical mode height is snapped instead of width, because time runs down the
			// screen; pixe 100 and h 1083 give height 1080.
			width=w;
			height = (float) (Math.floor((h) / (pixe / 10)) * (pixe / 10));
		}else{
			width = (float) (Math.floor((w) / (pixe / 10)) * (pixe / 10));
			height = h;
		}
		// Recomputes pixe and both box widths for the current isVertical before the redraw below.
		initSize();
		setDrawEcgData();
	}

	@Override
	public void surfaceCreated(SurfaceHolder arg0) {
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
	}

	private synchronized void drawECG() {

		// Returns without drawing when the surface is not available and no canvas is given.
		Canvas canvas = holder.lockCanvas(null);

		if (canvas == null) {
			return;
		}

		// Clears the translucent buffer, then fills it with opaque white.
		canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
		canvas.drawRGB(0xff, 0xff, 0xff);
		
		if(!TextUtils.isEmpty(waveName)){
			if(isVertical){
				canvas.save();
				// The rotation is about a point near the top right corner, so the name reads
				// downward along the right edge; save and restore keep the rotation from affecting
				// the grid.
				canvas.rotate(90, width-80+10, 50);
				canvas.drawText(waveName, width-80, 40, textPaint);
				canvas.restore();
			}else{
				
				canvas.drawText(waveName, 20, 40, textPaint);
			}
		}
		

		float x = 0.0f;
		float y = 0.0f;
		// vertical grid lines, every fifth one bold
		for (int i = 0; i * boxWidth <= width; i++) {
			// Bold lines fall every fifth small box, that is every bigBoxWidth.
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

		// Draws a tick on the left edge, pixe/4 above and below the vertical middle, in both
		// modes.
		canvas.drawLine(0, height / 2, 0, height / 2 - pixe / 4, baseLine);
		canvas.drawLine(0, height / 2, 0, height / 2+pixe / 4, baseLine);
		

		if(isShowSingle){

			//vertical

			if(isVertical){
				// calibration pulse along the top edge, one cm deep if it fits
				if(width / 2>=pixe){
			
		
					// The vertical pulse starts at mid-width on the top edge and steps right by
					// pixe, so its deflection is horizontal while time runs downward; pixe 100
					// puts the corners at y 16.7 and 33.3 and the end at 50.
					pathSignal.reset();
					pathSignal.moveTo(width/2,0f);
					pathSignal.lineTo(width / 2,bigBoxWidth/3);
					pathSignal.lineTo(width / 2+pixe,bigBoxWidth/3);
					pathSignal.lineTo(width / 2+pixe,bigBoxWidth/3*2);
					pathSignal.lineTo(width / 2,bigBoxWidth/3*2);
					pathSignal.lineTo(width / 2,bigBoxWidth);
					canvas.drawPath(pathSignal,baseLine);
				}else{

					pathSignal.reset();
					pathSignal.moveTo(width/2,0f);
					pathSignal.lineTo(width / 2,bigBoxWidth/3);
					// In the narrow case the deflection is bigBoxWidth, half of pixe, and the
					// pulse still ends at pixe/2, which equals bigBoxWidth.
					pathSignal.lineTo(width / 2+bigBoxWidth,bigBoxWidth/3);
					pathSignal.lineTo(width / 2+bigBoxWidth,bigBoxWidth/3*2);
					pathSignal.lineTo(width / 2,bigBoxWidth/3*2);
					pathSignal.lineTo(width / 2,pixe/2);
					canvas.drawPath(pathSignal,baseLine);
				}

				
				
				
	
				canvas.drawPath(pathSignal,baseLine);	

				canvas.save();
				// After a 90 degree turn about the origin, a local point (0, −d) lands on screen
				// at (d, 0), so the label runs downward with its baseline 40 px left of mid-width;
				// width 600 puts it at x 260.
				canvas.rotate(90, 0, 0);
				if(width / 2>=pixe){
				
					canvas.drawText( String.format("%.2f", 10.0/ecgGain)+"mv/"+String.format("%.2f", 5f/ecgSpeed)+"s",0,(width/2-40)*-1f,textPaint);
				}else{
					// The narrow pulse is half as tall, so the mV value is halved: gain 10 gives
					// "0.50mv".
					canvas.drawText( String.format("%.2f", 5.0/ecgGain)+"mv/"+String.format("%.2f", 5f/ecgSpeed)+"s",0,(width/2-40)*-1f,textPaint);
				}
				
				canvas.restore();
	
	
				}

			//horizontal
			else{


				// Horizontal mode uses the same full-height or clipped pulse as the non-sliding
				// view.
				if(height/2>=pixe){

					pathSignal.reset();
					pathSignal.moveTo(0,height/2);
					pathSignal.lineTo(bigBoxWidth/3,height/2);
					pathSignal.lineTo(bigBoxWidth/3,(height/2)-pixe);
					pathSignal.lineTo(bigBoxWidth/3*2,(height/2)-pixe);
					pathSignal.lineTo(bigBoxWidth/3*2,height/2);
					pathSignal.lineTo(bigBoxWidth,height/2);
					canvas.drawPath(pathSignal,baseLine);


					canvas.drawText( String.format("%.2f", 10.0/ecgGain)+"mv/"+String.format("%.2f", 5f/ecgSpeed)+"s",0,(height/2)+40,textPaint);

				}else{

					pathSignal.reset();
					pathSignal.moveTo(0,height/2);
					pathSignal.lineTo(bigBoxWidth/3,height/2);
					pathSignal.lineTo(bigBoxWidth/3,0);
					pathSignal.lineTo(bigBoxWidth/3*2,0);
					pathSignal.lineTo(bigBoxWidth/3*2,height/2);
					pathSignal.lineTo(bigBoxWidth,height/2);
					canvas.drawPath(pathSignal,baseLine);

					// height 80, pixe 100 and gain 10 give 40/100 × 10/10 = "0.40mv".
					canvas.drawText(String.format("%.2f", (height/2)/pixe*10.0/ecgGain)+"mv/"+String.format("%.2f", 5f/ecgSpeed)+"s",0,(height/2)+40,textPaint);
				}

			}
		
		}
		
		
		
		// Posts the frame and releases the canvas taken at the start.
		holder.unlockCanvasAndPost(canvas);
	}
	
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
	 * Restores speed 25 and gain 10, then redraws.
	 */
	public void resetSpeedAndGain(){
		this.ecgSpeed=25;
		this.ecgGain=10;
		setDrawEcgData();
	}

	/**
	 * Queues no redraw and does not call initSize; surfaceChanged applies the new mode.
	 */
	public void setVertical(boolean isVertical) {
		this.isVertical = isVertical;
	}

}
