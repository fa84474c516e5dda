// iText's Paragraph under its own name: a thin class that hands on to OpenPDF.
package com.itextpdf.text;

public class Paragraph extends com.lowagie.text.Paragraph {
    public Paragraph(String text) {
        super(text);
    }
}
