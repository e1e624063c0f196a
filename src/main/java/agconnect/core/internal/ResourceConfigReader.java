/*
 * Answers configuration lookups from the package's string resources: the path names the
 * resource, its slashes turned into underscores ("/client/app_id" is the string client_app_id).
 * A path with no such string gives the caller's fallback.
 */
package agconnect.core.internal;

import android.content.Context;

public class ResourceConfigReader implements ConfigReader {
    public final Context context;
    public final String packageName;

    public ResourceConfigReader(Context context, String packageName) {
        this.context = context;
        this.packageName = packageName;
    }

    @Override
    public String getString(String path, String defaultValue) {
        String name = AgcUtils.normalizePath(path).substring(1).replace('/', '_');
        int id = this.context.getResources().getIdentifier(name, "string", this.packageName);
        return id == 0 ? defaultValue : this.context.getResources().getString(id);
    }

    @Override
    public String toString() {
        return "ResourceConfigReader{packageName='" + this.packageName + "'}";
    }
}
