/*
 * Holds an error as a required code string, an optional message and an optional details object,
 * all set at construction and read back through getters; the stored message replaces Throwable's
 * own.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class WakelockPlusFlutterError extends Throwable {
    @NotNull
    private final String code;
    @Nullable
    private final Object details;
    @Nullable
    private final String message;

    public WakelockPlusFlutterError(@NotNull String code, @Nullable String message, @Nullable Object details) {
        super();
        // A null code fails here, before any field is assigned.
        Intrinsics.checkNotNullParameter(code, "code");
        this.code = code;
        this.message = message;
        this.details = details;
    }

    // Bit 2 of mask leaves message null, bit 4 leaves details null.
    public WakelockPlusFlutterError(String code, String message, Object details, int mask, DefaultConstructorMarker marker) {
        // For example, a mask of 6 drops both message and details, leaving only the code.
        this(code, (mask & 2) != 0 ? null : message, (mask & 4) != 0 ? null : details);
    }

    @NotNull
    public final String getCode() {
        return this.code;
    }

    @Nullable
    public final Object getDetails() {
        return this.details;
    }

    @Override // java.lang.Throwable
    @Nullable
    public String getMessage() {
        // Returns the stored message, because super() was called without one.
        return this.message;
    }
}
