/*
 * Shared helpers for the configuration code. They map a region code or gateway URL to a Region,
 * close streams without throwing, read a whole stream into a string, and normalize config paths so
 * that lookups agree on exactly one leading slash.
 */
package agconnect.core.internal;

import android.util.Log;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.io.Writer;
import java.util.HashMap;
import java.util.Map;

import config.Region;

/**
 * agconnect global utils
 */
public final class AgcUtils {
    public static final int BUFFER_SIZE = 4096;
    /**
     * Same text that ConfigInstanceImpl.getIdentifier returns.
     */
    public static final String DEFAULT_INSTANCE_KEY = "DEFAULT_INSTANCE";
    public static final String TAG = "Utils";

    public static Region resolveRegion(String regionCode, String gatewayUrl) {
        // An explicit region code decides on its own, even when unknown: "US" gives DEFAULT and
        // the gateway URL is not consulted.
        if (regionCode != null) {
            switch (regionCode) {
                case "CN":
                    return Region.CHINA;
                case "DE":
                    return Region.GERMANY;
                case "RU":
                    return Region.RUSSIA;
                case "SG":
                    return Region.SINGAPORE;
                default:
                    return Region.DEFAULT;
            }
        } else if (gatewayUrl != null && !gatewayUrl.isEmpty()) {
            if (gatewayUrl.contains("connect-drcn")) {
                return Region.CHINA;
            }
            if (gatewayUrl.contains("connect-dre")) {
                return Region.GERMANY;
            }
            if (gatewayUrl.contains("connect-drru")) {
                return Region.RUSSIA;
            }
            if (gatewayUrl.contains("connect-dra")) {
                return Region.SINGAPORE;
            }
            return Region.DEFAULT;
        } else {
            return Region.DEFAULT;
        }
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                Log.e(TAG, "Exception when closing the 'Closeable'.");
            }
        }
    }

    /**
     * Does not close the stream, which stays owned by the caller. An unknown charset name throws
     * UnsupportedEncodingException.
     */
    public static String readString(InputStream inputStream, String charsetName) throws UnsupportedEncodingException, IOException {
        StringWriter stringWriter = new StringWriter();
        copy(new InputStreamReader(inputStream, charsetName), stringWriter);
        return stringWriter.toString();
    }

    public static void copy(Reader reader, Writer writer) throws IOException {
        copyWithBuffer(reader, writer, new char[BUFFER_SIZE]);
    }

    /**
     * Reads in chunks until read returns -1 and writes only the count actually read, so a short
     * final chunk adds no stale characters from the buffer.
     */
    public static void copyWithBuffer(Reader reader, Writer writer, char[] buffer) throws IOException {
        while (true) {
            int read = reader.read(buffer);
            if (-1 != read) {
                writer.write(buffer, 0, read);
            } else {
                return;
            }
        }
    }

    /**
     * Keys that normalize alike, such as "a" and "//a", collapse to "/a", and the entry iterated
     * last keeps its value.
     */
    public static Map<String, String> normalizeKeys(Map<String, String> map) {
        HashMap hashMap = new HashMap();
        for (Map.Entry<String, String> entry : map.entrySet()) {
            hashMap.put(normalizePath(entry.getKey()), entry.getValue());
        }
        return hashMap;
    }

    /**
     * Replaces any leading slashes with a single one.
     */
    public static String normalizePath(String path) {
        // Examples: "///a/b" gives "/a/b", "a" gives "/a", and the empty string gives "/".
        int i;
        if (path.length() > 0) {
            i = 0;
            while (i < path.length() && path.charAt(i) == '/') {
                i++;
            }
        } else {
            i = 0;
        }
        return "/" + path.substring(i);
    }
}
