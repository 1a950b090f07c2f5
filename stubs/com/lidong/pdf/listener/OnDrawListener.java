package com.lidong.pdf.listener;

import android.graphics.Canvas;

/**
 * Part of the PDF viewer replacement (see com.lidong.pdf.PDFView): may draw over the page just
 * drawn, given its size on screen and its index (from 0).
 */
public interface OnDrawListener {

    void onLayerDrawn(Canvas canvas, float pageWidth, float pageHeight, int displayedPage);
}
