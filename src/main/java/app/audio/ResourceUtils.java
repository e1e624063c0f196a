/*
 * Looks up a resource id by its type and name in the app's own package, so screens can name their
 * layouts, strings, colours, drawables and sounds as text; 0 when there is no such resource.
 */
package app.audio;

import android.content.Context;

public class ResourceUtils {

    public static int getResourceId(Context context, String type, String name) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }
}
