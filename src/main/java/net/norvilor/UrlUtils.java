/*
 * Rewrites a URL so that selected device identifier query parameters are gathered, passed through
 * TTEncryptUtils.a, Base64-encoded and returned as an ss_queries parameter, an X-SS-QUERIES header
 * pair, or both, as QueryOptions decides. appendSignedQuery drives the flow. parseQuery splits the
 * query into an ordered multimap, moveParam pulls out the identifier keys, joinQuery serializes
 * lists of pairs, and buildUri reassembles the URL. The static options and disabled fields are
 * shared global state that must be set before calls. Any failure returns the input URL unchanged.
 */
package net.norvilor;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Pair;

import com.bytedance.embedapplog.util.TTEncryptUtils;
import com.bytedance.sdk.component.utils.pl;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class UrlUtils {
    
    /**
     * When true, appendSignedQuery returns every URL untouched, whatever options says.
     */
    public static boolean disabled = false;

    /**
     * Must be set before any rewriting happens; while it is null, appendSignedQuery returns its
     * input unchanged, and moveParam reads it without a null check.
     */
    public static QueryOptions options;

    /**
     * Returns the rewritten URL string and may add an X-SS-QUERIES pair to headers, so headers
     * must be a mutable list when header queries are enabled. An empty input, null options,
     * disabled mode, no identifier parameters, a null result from TTEncryptUtils.a or any thrown
     * error all yield rawUrl itself.
     */
    public static String appendSignedQuery(String rawUrl, List<Pair<String, String>> headers) {
        if (TextUtils.isEmpty(rawUrl)) {
            return rawUrl;
        }
        if (options == null) {
            return rawUrl;
        }
        if (disabled) {
            return rawUrl;
        }
        // LinkedHashMap keeps the original parameter order for the rebuilt query.
        Map<String, List<String>> params = new LinkedHashMap<>();
        try {
            Uri uri = Uri.parse(rawUrl);
            parseQuery(uri, params); // query params
            LinkedList<Pair<String, List<String>>> filterParams = new LinkedList<>();
            // The order of these calls fixes the order inside the joined value, so
            // ?uuid=u&device_id=d gives device_id=d&uuid=u.
            moveParam(params, filterParams, "device_id");
            moveParam(params, filterParams, "device_type");
            moveParam(params, filterParams, "device_brand");
            moveParam(params, filterParams, "uuid");
            moveParam(params, filterParams, "openudid");
            // Joined without escaping, so the identifier values go in raw before being
            // transformed.
            String value = joinQuery(filterParams, false, "UTF-8");
            if (TextUtils.isEmpty(value)) {
                return rawUrl;
            }
            // encrypt, then base64 encode
            byte[] data = value.getBytes();
            byte[] encryped = TTEncryptUtils.a(data, data.length);
            if (encryped == null) {
                return rawUrl;
            }
            // NO_WRAP keeps the text on one line; characters such as + / = are later
            // percent-encoded by joinQuery or urlEncode.
            value = Base64.encodeToString(encryped, Base64.NO_WRAP);
            // ss_queries comes first, followed by the remaining parameters, so ?device_id=1&a=2
            // with keepParams false becomes ?ss_queries=<encoded>&a=2, and with keepParams true
            // device_id=1 stays as well.
            List<Pair<String, List<String>>> newParams = new LinkedList<>();
            if (options.isSsQueriesEnabled()) {
                List<String> vs = new LinkedList<>();
                vs.add(value);
                newParams.add(Pair.create("ss_queries", vs));
            }
            if (options.isHeaderQueriesEnabled() && headers != null) {
                // The header value is percent-encoded here, whereas the ss_queries entry is
                // escaped later by joinQuery.
                headers.add(Pair.create("X-SS-QUERIES", urlEncode(value, "UTF-8")));
            }
            if (!params.isEmpty()) { // other params
                for (Map.Entry<String, List<String>> entry : params.entrySet()) {
                    if (entry != null) {
                        newParams.add(Pair.create(entry.getKey(), entry.getValue()));
                    }
                }
            }
            String query = joinQuery(newParams, true, "UTF-8");
            // Uri.getPort returns -1 when the URL has no port, and buildUri then omits it.
            uri = buildUri(uri.getScheme(), uri.getHost(), uri.getPort(), uri.getEncodedPath(), query, uri.getEncodedFragment());
            return uri.toString();
        } catch (Throwable th) {
            pl.xj(th);
        }
        return rawUrl;
    }

    // Copies the key's values to newParams; drops them from queryParams unless options keep them.
    public static boolean moveParam(Map<String, List<String>> queryParams, List<Pair<String, List<String>>> newParams, String key) throws UnsupportedEncodingException {
        if (TextUtils.isEmpty(key)) {
            return false;
        }
        if (newParams == null) {
            return false;
        }
        // Returns true only when the key was present; options must be non-null here, which
        // appendSignedQuery guarantees before calling.
        if (queryParams.containsKey(key)) {
            Pair<String, List<String>> pair = Pair.create(key, queryParams.get(key));
            newParams.add(pair);
            if (!options.isKeepParams()) {
                queryParams.remove(key);
            }
            return true;
        }
        return false;
    }

    /**
     * Adds each decoded key's values to result in order of appearance and merges repeats, so
     * a=1&a=2&b gives a:[1,2], b:[""]. Only the first '=' splits, so a=b=c maps a to "b=c". A null
     * uri throws, a null result does nothing, and any decoding error is rethrown as IOException.
     */
    public static void parseQuery(Uri uri, Map<String, List<String>> result) throws IOException {
        if (uri == null) {
            throw new IOException("parseUrl url is null !!!");
        }
        if (result == null) {
            return;
        }
        try {
            String query = uri.getEncodedQuery();
            if (query != null) {
                String[] params = query.split("&");
                for (String param : params) {
                    final String KV_SPLITTER = "=";
                    int index = param.indexOf(KV_SPLITTER);
                    if (index >= 0) {
                        String key = URLDecoder.decode(param.substring(0, index), "UTF-8");
                        List<String> values = result.get(key);
                        if (values == null) {
                            values = new LinkedList<>();
                        }
                        values.add(URLDecoder.decode(param.substring(index + KV_SPLITTER.length()), "UTF-8"));
                        result.put(key, values);
                    } else { // no value
                        String key = URLDecoder.decode(param, "UTF-8");
                        List<String> values = result.get(key);
                        if (values == null) {
                            values = new LinkedList<>();
                        }
                        values.add("");
                        result.put(key, values);
                    }
                }
            }
        } catch (Throwable th) {
            pl.xj(th);
            throw new IOException("parseUrl url is null !!!");
        }
    }

    /**
     * Serializes pairs as name=value joined with &, repeating the name for each value, so
     * (a,[1,2]) gives a=1&a=2. Pairs with a null or empty list add nothing. With escape set, names
     * and values are percent-encoded and null values become empty.
     */
    public static String joinQuery(List<Pair<String, List<String>>> params, boolean escape, String encoding) {
        final String KV_SPLITTER = "=";
        final String PARAM_SPLITTER = "&";
        StringBuilder builder = new StringBuilder();
        for (Pair<String, List<String>> pair : params) {
            String name = pair.first;
            if (escape) {
                name = urlEncode(name, encoding);
            }
            List<String> values = pair.second;
            if (values == null || values.size() <= 0) {
                continue;
            }
            for (String value : values) {
                if (escape) {
                    if (value != null) {
                        value = urlEncode(value, encoding);
                    } else {
                        value = "";
                    }
                }
                // The separator goes only between entries, so the result never starts with &.
                if (builder.length() > 0) {
                    builder.append(PARAM_SPLITTER);
                }
                builder.append(name);
                builder.append(KV_SPLITTER);
                builder.append(value);
            }
        }
        return builder.toString();
    }

    /**
     * Falls back to ISO-8859-1 when charset is null, and an unknown charset surfaces as
     * IllegalArgumentException. URLEncoder turns spaces into +.
     */
    public static String urlEncode(String url, String charset) {
        try {
            String encoding = "ISO-8859-1"; // default when no charset is given
            if (charset != null) {
                encoding = charset;
            }
            return URLEncoder.encode(url, encoding);
        } catch (UnsupportedEncodingException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public static Uri buildUri(String scheme, String host, int port, String path, String query, String fragment) {
        StringBuilder sb = new StringBuilder();
        if (host != null) {
            if (scheme != null) {
                sb.append(scheme);
                sb.append("://");
            }
            sb.append(host);
            if (port > 0) {
                sb.append(':');
                sb.append(port);
            }
        }
        if (path == null || !path.startsWith("/")) {
            sb.append('/');
        }
        if (path != null) {
            sb.append(path);
        }
        if (query != null) {
            sb.append('?');
            sb.append(query);
        }
        if (fragment != null) {
            sb.append('#');
            sb.append(fragment);
        }
        return Uri.parse(sb.toString());
    }

    /**
     * Switches read by appendSignedQuery and moveParam to choose where the encoded value goes and
     * whether the original identifiers stay.
     */
    public interface QueryOptions {

        boolean isHeaderQueriesEnabled();

        boolean isKeepParams();

        boolean isSsQueriesEnabled();

    }

}
