/*
 * A RelativeLayout that clips its background and children to a rounded rectangle and can stroke a
 * rounded border over them. onLayout sets the bounds from the measured size and rebuilds the clip
 * path; draw clips to that path, draws the content, then strokes the border last so it sits on
 * top. Radius and border can be set directly or through a BorderInfo holder, whose zero or
 * negative values are skipped.
 */
package com.norvelix.android.base.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * 圆角效果的普通布局
 */
public class RoundLayout extends RelativeLayout {

    private Path roundPath; // 绘制圆角的路径
    // 通过限定布局的矩形边界来切割出圆角的轮廓
    private RectF rectF;
    /**
     * Default radius in pixels, since it feeds Path and Canvas directly.
     */
    private float roundLayoutRadius = 14; // 圆角的半径
    private int borderColor = 0xFFFFFFFF;//边界颜色
    private int borderWidth = 0;//边界宽度

    // 边界画笔
    private Paint paint;//边界画笔
    private RectF rectFBorder;//borderWidth宽度的边界的矩形


    public RoundLayout(Context context) {
        this(context, null);
    }

    public RoundLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * 初始化画笔
     */
    private void init() {
        // 关闭willNotDraw，让视图自己调用draw(Canvas)系列方法进行绘制
        setWillNotDraw(false);

        roundPath = new Path();
        rectF = new RectF();
        paint = new Paint();
        paint.setColor(0xFFFFFFFF);
        paint.setAntiAlias(true);
    }

    /**
     * 设置圆角拐弯的路径
     */
    private void setRoundPath(){
        // Reset first, otherwise each call would add another rectangle to the same path.
        roundPath.reset();
        roundPath.addRoundRect(rectF, roundLayoutRadius, roundLayoutRadius, Path.Direction.CW); // 顺时针绘制
    }

    /**
     * 设置拐弯的半径
     * @param radius 半径像素
     */
    public void setRoundLayoutRadius(float radius){
        roundLayoutRadius = radius;
        setRoundPath();
        // postInvalidate may be called from any thread.
        postInvalidate();
    }

    /**
     * 设置边界
     * @param borderColor 颜色
     * @param width 宽度
     */
    public void setRoundLayoutBorder(int borderColor, int width){
        this.borderColor = borderColor;
        borderWidth = width;
        paint.setColor(borderColor);
        // A stroke is centered on the rectangle's edge and the clip is still active when the
        // border is drawn, so half the stroke is cut off; doubling the width leaves a visible band
        // of the requested width, e.g. 2 gives a 4 px stroke showing 2 px.
        paint.setStrokeWidth(width * 2);
        postInvalidate();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Rebuilt on each layout so the clip follows size changes.
        rectF.set(0,0, getMeasuredWidth(), getMeasuredHeight());
        setRoundPath();
    }

    @Override
    public void draw(Canvas canvas) {
        // A radius of 0 or less skips clipping; otherwise the clip stays in force for the border
        // drawn after super.draw.
        if (roundLayoutRadius > 0) {
            try {
                // If clipPath throws, the error is logged and drawing goes on without the clip.
                canvas.clipPath(roundPath);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        super.draw(canvas);
        if (borderWidth > 0){
            // The stroke style and border rectangle are set only on the first border draw, using
            // the size measured at that time.
            if (rectFBorder == null) {
                paint.setStyle(Paint.Style.STROKE);
                rectFBorder = new RectF();
                rectFBorder.set(0, 0, getMeasuredWidth(), getMeasuredHeight());
            }
            canvas.drawRoundRect(rectFBorder, roundLayoutRadius, roundLayoutRadius, paint);
        }
    }

    public void setBorderInfo(BorderInfo info){
        if (info != null) {
            // Zero or negative values are ignored, leaving the current radius or border unchanged.
            if (info.radius > 0){
                setRoundLayoutRadius(info.radius);
            }
            if (info.borderWidth > 0){
                setRoundLayoutBorder(info.borderColor, info.borderWidth);
            }
        }
    }

    /**
     * Plain value holder for setBorderInfo; radius and width are in pixels.
     */
    public static class BorderInfo{
        public float radius;
        public int borderWidth;
        public int borderColor;
    }


}
