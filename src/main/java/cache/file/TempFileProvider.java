/*
 * Names a fresh file in the app cache directory after a random UUID. Only the File object is built
 * and nothing is created on disk, so callers must create or write the file themselves.
 */
package cache.file;

import android.content.Context;

import java.io.File;
import java.util.UUID;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class TempFileProvider {
    @NotNull
    public static final TempFileProvider INSTANCE = new TempFileProvider();
    
    @NotNull
    public final File createTempFile(@NotNull Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        
        String name = UUID.randomUUID().toString();
        Intrinsics.checkNotNullExpressionValue(name, "randomUUID().toString()");
        return new File(context.getCacheDir(), name);
    }
}
