// iText's PdfWriter under its own name: getInstance hands the document and the stream on to
// OpenPDF's writer, which writes the file.
package com.itextpdf.text.pdf;

import com.itextpdf.text.Document;

import java.io.OutputStream;

public class PdfWriter {
    private PdfWriter() {
    }

    public static PdfWriter getInstance(Document document, OutputStream os) throws com.lowagie.text.DocumentException {
        com.lowagie.text.pdf.PdfWriter.getInstance(document, os);
        // Unlike iText's, the returned writer offers no methods.
        return new PdfWriter();
    }
}
