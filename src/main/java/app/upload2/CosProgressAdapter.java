/*
 * Adapts COS upload progress callbacks to an UploadResultFunction, passing the consumed and total
 * counts on.
 */
package app.upload2;

import app.reader.UploadResultFunction;

import com.tencent.cos.xml.listener.CosXmlProgressListener;

public final class CosProgressAdapter implements CosXmlProgressListener {

    public final UploadResultFunction listener;

    public CosProgressAdapter(UploadResultFunction listener) {
        this.listener = listener;
    }

    @Override
    public final void onProgress(long consumed, long total) {
        // Both longs are boxed to Long because the listener's invoke takes objects.
        Long l = consumed;
        Long l2 = total;
        listener.invoke(l, l2);
    }
}
