/*
 * Waits to open the configuration stream until it is first requested, then keeps it, so repeated
 * loads return the same stream. close releases it without throwing.
 */
package agconnect.config;

import android.content.Context;

import java.io.InputStream;

import agconnect.core.internal.AgcUtils;

/**
 * Lazily supplies the configuration {@link InputStream}.
 */
@Deprecated
public abstract class ConfigStreamSource {
    private final Context mContext;
    private InputStream mInput;

    public abstract InputStream get(Context context);

    public ConfigStreamSource(Context context) {
        this.mContext = context;
    }

    public InputStream loadInputStream() {
        if (this.mInput == null) {
            this.mInput = get(this.mContext);
        }
        return this.mInput;
    }

    /**
     * Does nothing if the stream was never loaded, because closeQuietly skips null.
     */
    public final void close() {
        AgcUtils.closeQuietly(this.mInput);
    }
}
