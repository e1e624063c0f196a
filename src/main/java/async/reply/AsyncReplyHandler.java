/*
 * Delivers at most one reply per instance to a result object on the Android main thread, while a
 * fixed pool of eight threads is shared for background work. Whichever of success or error runs
 * first sets replied, clears the result field and posts the reply to mainHandler; every later
 * call on that instance does nothing. The static replySuccess and replyError helpers run on the
 * main thread and skip the reply when the captured result is null.
 */
package async.reply;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import io.flutter.plugin.common.MethodChannel;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class AsyncReplyHandler {
    @NotNull
    public static final ExecutorService executor;
    @NotNull
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    @NotNull
    public static final Companion Companion = new Companion(null);
    /**
     * Set by the first success or error call and never reset, so one instance replies at most
     * once.
     */
    public boolean replied;
    @Nullable
    public MethodChannel.Result result;

    public AsyncReplyHandler(@Nullable MethodChannel.Result result) {
        this.result = result;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        @JvmStatic
        public static void attach() {
        }

        @JvmStatic
        public static void detach() {
        }

        @NotNull
        public final ExecutorService getExecutor() {
            return AsyncReplyHandler.sharedExecutor();
        }
    }

    static {
        // Eight threads are created once at class load and shared by every instance; tasks beyond
        // eight wait in the pool's queue rather than starting new threads.
        ExecutorService newFixedThreadPool = Executors.newFixedThreadPool(8);
        Intrinsics.checkNotNullExpressionValue(newFixedThreadPool, "newFixedThreadPool(8)");
        executor = newFixedThreadPool;
    }

    public static final void replyError(MethodChannel.Result result, String code, String message, Object details) {
        Intrinsics.checkNotNullParameter(code, "$code");
        if (result != null) {
            result.error(code, message, details);
        }
    }

    public static final ExecutorService sharedExecutor() {
        return executor;
    }

    public static final void replySuccess(MethodChannel.Result result, Object value) {
        if (result != null) {
            result.success(value);
        }
    }

    /**
     * Fills skipped optional arguments: bit 2 of mask nulls message and bit 4 nulls details, so
     * mask 6 calls error(code, null, null); a non-null marker throws instead.
     */
    public static void replyError$default(AsyncReplyHandler asyncReplyHandler, String code, String message, Object details, int mask, Object marker) {
        if (marker == null) {
            if ((mask & 2) != 0) {
                message = null;
            }
            if ((mask & 4) != 0) {
                details = null;
            }
            asyncReplyHandler.error(code, message, details);
            return;
        }
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: replyError");
    }

    public final void success(@Nullable final Object value) {
        if (!this.replied) {
            this.replied = true;
            // The result is moved into a local and the field cleared before posting, so the posted
            // task keeps it while the instance drops its own reference.
            final MethodChannel.Result result = this.result;
            this.result = null;
            mainHandler.post(new Runnable() {
                public void run() {
                    AsyncReplyHandler.replySuccess(result, value);
                }
            });
        }
    }

    public final void error(@NotNull String code, @Nullable String message, @Nullable Object details) {
        Intrinsics.checkNotNullParameter(code, "code");
        if (!this.replied) {
            this.replied = true;
            final MethodChannel.Result result = this.result;
            this.result = null;
            mainHandler.post(new Runnable() {
                public void run() {
                    AsyncReplyHandler.replyError(result, code, message, details);
                }
            });
        }
    }

    @NotNull
    public static final ExecutorService getExecutor() {
        return Companion.getExecutor();
    }
}
