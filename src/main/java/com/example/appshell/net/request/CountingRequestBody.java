/*
 * Decorates a RequestBody so that writing it reports cumulative progress. writeTo puts a counting
 * sink between the delegate and OkHttp's sink and calls the listener after each chunk passes
 * through.
 */
package com.example.appshell.net.request;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

/**
 * Wraps a request body and reports how many of its bytes have been written, for upload progress.
 */
public class CountingRequestBody extends RequestBody {

    public interface Listener {
        /**
         * bytesWritten is a running total. contentLength is whatever the delegate reports, which
         * is -1 when unknown.
         */
        void onRequestProgress(long bytesWritten, long contentLength);
    }

    private final RequestBody delegate;
    private final Listener listener;

    public CountingRequestBody(RequestBody delegate, Listener listener) {
        this.delegate = delegate;
        this.listener = listener;
    }

    public RequestBody getDelegate() {
        return delegate;
    }

    @Override
    public MediaType contentType() {
        return delegate.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        return delegate.contentLength();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // Read once before writing, so every callback for this write gets the same total.
        final long length = contentLength();
        BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
            private long written;

            @Override
            public void write(Buffer source, long byteCount) throws IOException {
                super.write(source, byteCount);
                // Counted only after the underlying write returns. The count starts at zero on
                // each writeTo, so a body written twice reports from zero again.
                written += byteCount;
                listener.onRequestProgress(written, length);
            }
        });
        delegate.writeTo(counting);
        // Flushing pushes the last buffered bytes through the counting sink; without it they would
        // stay in the buffer, unwritten and unreported.
        counting.flush();
    }
}
