// Stand-in for android-pdf-viewer (com.github.barteksc.pdfviewer.PDFView), whose native renderer cannot load on the JVM,
// written from the app's callers. It keeps the file it was given and draws a plain placeholder with its name; no PDF
// rendering.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import java.io.File;

public class PDFView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private File file;

    public PDFView(Context context) {
        this(context, null);
    }

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, context.getResources().getDisplayMetrics()));
    }

    public Configurator fromFile(File file) {
        return new Configurator(file);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(Color.rgb(0xEE, 0xEE, 0xEE));
        if (file != null) {
            paint.setColor(Color.DKGRAY);
            canvas.drawText(file.getName(), getPaddingLeft() + paint.getTextSize(), getHeight() / 2f, paint);
        }
    }

    public class Configurator {

        private final File source;

        private Configurator(File source) {
            this.source = source;
        }

        /**
         * Only keeps the file and redraws; the file is never opened, read or checked.
         */
        public void load() {
            file = source;
            invalidate();
        }
    }
}
