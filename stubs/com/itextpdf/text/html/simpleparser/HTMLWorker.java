// iText's HTMLWorker under its own name: a thin class that hands on to OpenPDF.
package com.itextpdf.text.html.simpleparser;

import com.itextpdf.text.Document;

public class HTMLWorker extends com.lowagie.text.html.simpleparser.HTMLWorker {
    public HTMLWorker(Document document) {
        super(document);
    }
}
