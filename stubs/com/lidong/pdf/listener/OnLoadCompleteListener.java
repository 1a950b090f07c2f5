package com.lidong.pdf.listener;

/**
 * Part of the PDF viewer replacement (see com.lidong.pdf.PDFView): told the page count once a
 * document is open.
 */
public interface OnLoadCompleteListener {

    void loadComplete(int nbPages);
}
