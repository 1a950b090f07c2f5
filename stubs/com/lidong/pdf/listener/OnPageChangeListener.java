package com.lidong.pdf.listener;

/**
 * Part of the PDF viewer replacement (see com.lidong.pdf.PDFView): told the page shown (from 0)
 * whenever it changes, with the page count.
 */
public interface OnPageChangeListener {

    void onPageChanged(int page, int pageCount);
}
