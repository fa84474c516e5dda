// iText's Phrase under its own name: a thin class that hands on to OpenPDF.
package com.itextpdf.text;

public class Phrase extends com.lowagie.text.Phrase {
    public Phrase(String text) {
        super(text);
    }
}
