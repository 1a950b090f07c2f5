package com.zxy.tiny.callback;

/**
 * Part of the Tiny replacement (see com.zxy.tiny.Tiny): receives the compressed files' paths, in
 * the order of the sources, on the main thread. On a failure isSuccess is false, outfile is empty
 * and t tells why.
 */
public interface FileBatchCallback {

    void callback(boolean isSuccess, String[] outfile, Throwable t);
}
