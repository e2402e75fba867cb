// Stand-in for wdeo3601 PDFView (com.wdeo3601.pdfview.PDFView), written from the app's callers: the app only places it
// in a layout, so this is a plain View that draws an empty placeholder; no PDF rendering.
package com.wdeo3601.pdfview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

public class PDFView extends View {

    public PDFView(Context context) {
        this(context, null);
    }

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(Color.rgb(0xEE, 0xEE, 0xEE));
    }
}
