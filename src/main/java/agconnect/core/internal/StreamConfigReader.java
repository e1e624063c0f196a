/*
 * Reads a JSON configuration from a stream, all at once when built (the caller closes the stream
 * right after), and answers lookups by "/"-separated paths into its objects. A missing segment,
 * a null stream or unreadable JSON gives the caller's fallback.
 */
package agconnect.core.internal;

import android.util.Log;

import java.io.IOException;
import java.io.InputStream;

import org.json.JSONException;
import org.json.JSONObject;

public class StreamConfigReader implements ConfigReader {
    public final JSONObject json;

    public StreamConfigReader(InputStream input, String charsetName) {
        JSONObject parsed = new JSONObject();
        if (input != null) {
            try {
                parsed = new JSONObject(AgcUtils.readString(input, charsetName));
            } catch (IOException | JSONException e) {
                Log.e("StreamConfigReader", "read config failed: " + e.getMessage());
            }
        }
        this.json = parsed;
    }

    @Override
    public String getString(String path, String defaultValue) {
        JSONObject node = this.json;
        String[] segments = path.split("/");
        String last = null;
        for (String segment : segments) {
            if (segment.isEmpty()) {
                continue;
            }
            if (last != null) {
                node = node.optJSONObject(last);
                if (node == null) {
                    return defaultValue;
                }
            }
            last = segment;
        }
        Object value = last == null ? null : node.opt(last);
        return value == null || value == JSONObject.NULL ? defaultValue : String.valueOf(value);
    }

    @Override
    public String toString() {
        return "StreamConfigReader{json=" + this.json.toString().hashCode() + '}';
    }
}
