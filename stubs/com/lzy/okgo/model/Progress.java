package com.lzy.okgo.model;

/**
 * Part of the OkGo replacement (see com.lzy.okgo.OkGo): how far a download has come, handed to
 * AbsCallback.downloadProgress. totalSize is -1 when the server does not tell the length.
 */
public class Progress {

    private final long currentSize;
    private final long totalSize;

    public Progress(long currentSize, long totalSize) {
        this.currentSize = currentSize;
        this.totalSize = totalSize;
    }

    @Override
    public String toString() {
        float fraction = totalSize > 0 ? (float) currentSize / totalSize : 0f;
        return "Progress{currentSize=" + currentSize + ", totalSize=" + totalSize + ", fraction=" + fraction + "}";
    }
}
