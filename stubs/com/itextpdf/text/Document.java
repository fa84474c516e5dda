// iText's Document under its own name: a thin class that hands on to OpenPDF.
package com.itextpdf.text;

public class Document extends com.lowagie.text.Document {
}
