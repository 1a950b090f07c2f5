/*
 * Renders each PDF page into a bitmap as wide as the view and stacks them as image views in a
 * scrolling vertical column. The descriptor and renderer stay open between displayFile and
 * onStopDisplay, and the caller must call onStopDisplay to release the file. displayFile calls it
 * first, so a new file replaces the previous one.
 */
package com.cydatra.freelyhealth.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.cydatra.medicallib.utils.LogUtil;

import java.io.File;
import java.io.IOException;

/**
 * Shows a downloaded PDF report, its pages one under another at the view's width. show() asks the
 * listener for the file, which hands it to displayFile; onStopDisplay closes it.
 */
public class SuperFileView2 extends FrameLayout {
    private static final String TAG = "SuperFileView2";
    private final LinearLayout pages;
    private OnGetFilePathListener onGetFilePathListener;
    private PdfRenderer renderer;
    /**
     * Both stay open while pages are shown and are null when nothing is displayed.
     */
    private ParcelFileDescriptor descriptor;

    public SuperFileView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        ScrollView scrollView = new ScrollView(context);
        pages = new LinearLayout(context);
        pages.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(pages);
        addView(scrollView);
    }

    public void setOnGetFilePathListener(OnGetFilePathListener listener) {
        this.onGetFilePathListener = listener;
    }

    public void show() {
        if (onGetFilePathListener != null) {
            onGetFilePathListener.onGetFilePath(this);
        }
    }

    public void displayFile(File file) {
        onStopDisplay();
        try {
            descriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
            renderer = new PdfRenderer(descriptor);
        } catch (IOException e) {
            LogUtil.e(TAG, "cannot open " + file + ": " + e);
            // Closes whichever of the descriptor or renderer did open, so a failed open leaves no
            // file handle behind.
            onStopDisplay();
            return;
        }
        // Before the first layout the view's width is 0, so the screen width is used instead.
        int width = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
        for (int i = 0; i < renderer.getPageCount(); i++) {
            PdfRenderer.Page page = renderer.openPage(i);
            // The height keeps the page's aspect ratio with integer division; for example, a
            // 595x842 page at 1080 px wide gives 1080*842/595 = 1528 px.
            int height = width * page.getHeight() / page.getWidth();
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            // The bitmap starts transparent, so a white fill gives pages a paper background.
            bitmap.eraseColor(Color.WHITE);
            page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
            // PdfRenderer allows one open page at a time, so each page is closed before the next
            // one is opened.
            page.close();
            ImageView imageView = new ImageView(getContext());
            imageView.setImageBitmap(bitmap);
            pages.addView(imageView, new LinearLayout.LayoutParams(width, height));
        }
    }

    /**
     * Closes the shown file and clears its pages.
     */
    public void onStopDisplay() {
        pages.removeAllViews();
        try {
            if (renderer != null) {
                renderer.close();
            }
            if (descriptor != null) {
                descriptor.close();
            }
        } catch (IOException e) {
            LogUtil.e(TAG, "close: " + e);
        }
        renderer = null;
        descriptor = null;
    }

    public interface OnGetFilePathListener {
        void onGetFilePath(SuperFileView2 superFileView2);
    }
}
