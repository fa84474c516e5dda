// iText's HtmlEncoder under its own name: hands on to OpenPDF.
package com.itextpdf.text.html;

public class HtmlEncoder {
    public static String encode(String text) {
        return com.lowagie.text.html.HtmlEncoder.encode(text);
    }
}
