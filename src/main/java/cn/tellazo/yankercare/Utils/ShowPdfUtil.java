/*
 * Renders a PDF file into the given PDFView with the viewer's default settings.
 */
package cn.tellazo.yankercare.Utils;

import com.github.barteksc.pdfviewer.PDFView;

import java.io.File;

/**
 * Shows a downloaded PDF file in a PDFView.
 */
public class ShowPdfUtil {
    private static final ShowPdfUtil INSTANCE = new ShowPdfUtil();

    private ShowPdfUtil() {
    }

    public static ShowPdfUtil getInstance() {
        return INSTANCE;
    }

    public void showPdfByDownloadFile(File file, PDFView pdfView) {
        pdfView.fromFile(file).load();
    }
}
