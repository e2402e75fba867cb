// Test stand-in for the native writer behind android.graphics.pdf.PdfDocument, which Robolectric lacks (its
// nativeCreateDocument gives 0, so the document is born closed): each page is drawn on a bitmap and written as a
// one-image PDF page, which PDF readers (pdftoppm) open. Written from the members PdfUtil4 calls.
package cn.tellazo.yankercare;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.pdf.PdfDocument;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.DeflaterOutputStream;

/**
 * Robolectric sends the listed PdfDocument calls here. Each instance keeps its own pages and
 * writes all of them, in start order, on every writeTo.
 */
@Implements(PdfDocument.class)
public class ShadowPdfDocument {
    /**
     * Holds one bitmap per startPage call, in call order. finishPage and close leave the list
     * alone, so every page started is written.
     */
    private final List<Bitmap> pages = new ArrayList<>();

    /**
     * Empty so that the real constructor body does not run.
     */
    @Implementation
    protected void __constructor__() {
    }

    @Implementation
    protected PdfDocument.Page startPage(PdfDocument.PageInfo info) {
        // Pixels map one to one onto PDF units: a 595 by 842 PageInfo gives a 595 by 842 bitmap
        // and a MediaBox of [0 0 595 842].
        Bitmap bitmap = Bitmap.createBitmap(info.getPageWidth(), info.getPageHeight(), Bitmap.Config.ARGB_8888);
        // A fresh ARGB_8888 bitmap is transparent black; writeTo drops alpha, so any area left
        // undrawn would come out black without this fill.
        bitmap.eraseColor(Color.WHITE);
        pages.add(bitmap);
        // Page is built by reflection around a Canvas on the stored bitmap, so whatever the caller
        // draws lands in that bitmap.
        return ReflectionHelpers.callConstructor(PdfDocument.Page.class,
                ClassParameter.from(Canvas.class, new Canvas(bitmap)), ClassParameter.from(PdfDocument.PageInfo.class, info));
    }

    @Implementation
    protected void finishPage(PdfDocument.Page page) {
    }

    @Implementation
    protected void close() {
    }

    @Implementation
    protected void writeTo(OutputStream out) throws IOException {
        // The file is built in memory, because the cross-reference table needs each object's byte
        // offset.
        ByteArrayOutputStream pdf = new ByteArrayOutputStream();
        List<Integer> offsets = new ArrayList<>();
        int n = pages.size();
        write(pdf, "%PDF-1.4\n");
        // offsets holds the offset of object k+1 at index k, recorded just before that object is
        // written, so objects must be written in number order.
        offsets.add(pdf.size());
        write(pdf, "1 0 obj\n<< /Type /Catalog /Pages 2 0 R >>\nendobj\n");
        StringBuilder kids = new StringBuilder();
        // Page i uses objects 3+3i for the page, 4+3i for its contents and 5+3i for its image; two
        // pages give Kids [3 0 R 6 0 R ].
        for (int i = 0; i < n; i++) kids.append(3 + 3 * i).append(" 0 R ");
        offsets.add(pdf.size());
        write(pdf, "2 0 obj\n<< /Type /Pages /Kids [" + kids + "] /Count " + n + " >>\nendobj\n");
        for (int i = 0; i < n; i++) {
            Bitmap b = pages.get(i);
            int w = b.getWidth(), h = b.getHeight();
            int page = 3 + 3 * i;
            offsets.add(pdf.size());
            write(pdf, page + " 0 obj\n<< /Type /Page /Parent 2 0 R /MediaBox [0 0 " + w + " " + h + "] /Resources << /XObject << /Im0 " + (page + 2)
                    + " 0 R >> >> /Contents " + (page + 1) + " 0 R >>\nendobj\n");
            // The cm matrix scales the unit-square image up to w by h, filling the MediaBox.
            String content = "q " + w + " 0 0 " + h + " 0 0 cm /Im0 Do Q";
            offsets.add(pdf.size());
            write(pdf, (page + 1) + " 0 obj\n<< /Length " + content.length() + " >>\nstream\n" + content + "\nendstream\nendobj\n");
            int[] px = new int[w * h];
            b.getPixels(px, 0, w, 0, 0, w, h);
            byte[] rgb = new byte[px.length * 3];
            for (int p = 0; p < px.length; p++) {
                // Alpha is dropped and each byte keeps the low 8 bits of its shift, so 0xFF336699
                // becomes 0x33, 0x66, 0x99.
                rgb[3 * p] = (byte) (px[p] >> 16);
                rgb[3 * p + 1] = (byte) (px[p] >> 8);
                rgb[3 * p + 2] = (byte) px[p];
            }
            ByteArrayOutputStream z = new ByteArrayOutputStream();
            // Closing the deflater finishes the zlib stream, which FlateDecode reads, before its
            // size is taken for /Length.
            try (DeflaterOutputStream d = new DeflaterOutputStream(z)) {
                d.write(rgb);
            }
            offsets.add(pdf.size());
            write(pdf, (page + 2) + " 0 obj\n<< /Type /XObject /Subtype /Image /Width " + w + " /Height " + h
                    + " /ColorSpace /DeviceRGB /BitsPerComponent 8 /Filter /FlateDecode /Length " + z.size() + " >>\nstream\n");
            z.writeTo(pdf);
            write(pdf, "\nendstream\nendobj\n");
        }
        int xref = pdf.size();
        // Entry 0 is the free head: one page gives five objects and /Size 6.
        StringBuilder x = new StringBuilder("xref\n0 " + (offsets.size() + 1) + "\n0000000000 65535 f \n");
        // Each entry is exactly 20 bytes: a ten-digit offset, a five-digit generation, n, and a
        // space before the newline.
        for (int o : offsets) x.append(String.format("%010d 00000 n \n", o));
        x.append("trailer\n<< /Size ").append(offsets.size() + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        write(pdf, x.toString());
        pdf.writeTo(out);
    }

    private static void write(ByteArrayOutputStream out, String s) {
        // Every string written here is ASCII, so its character count equals its byte count.
        byte[] b = s.getBytes(StandardCharsets.US_ASCII);
        out.write(b, 0, b.length);
    }
}
