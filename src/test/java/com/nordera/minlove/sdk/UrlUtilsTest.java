/*
 * UrlUtils.appendSignedQuery moves the device-id parameters into ss_queries and/or the
 * X-SS-QUERIES header as the options say, and leaves the URL alone when it cannot or must not.
 */
package com.nordera.minlove.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.util.Base64;
import android.util.Pair;

import com.bytedance.embedapplog.util.TTEncryptUtils;

import net.norvilor.UrlUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UrlUtilsTest {
    /**
     * uuid and device_id are on either side of a=1, and the URL ends with a fragment, so the test
     * checks both removal and that the rest is kept.
     */
    private static final String URL = "https://api.example.com/feed?uuid=u1&a=1&device_id=d1#top";
    private final List<Pair<String, String>> headers = new ArrayList<>();

    /**
     * Installs the static QueryOptions that appendSignedQuery reads; reset() sets it back to null
     * after each test.
     */
    private static void options(boolean ssQueries, boolean header, boolean keep) {
        UrlUtils.options = new UrlUtils.QueryOptions() {
            public boolean isHeaderQueriesEnabled() { return header; }
            public boolean isKeepParams() { return keep; }
            public boolean isSsQueriesEnabled() { return ssQueries; }
        };
    }

    @After
    public void reset() {
        UrlUtils.options = null;
        UrlUtils.disabled = false;
    }

    @Test
    public void identifiersGoToSsQueriesTheHeaderOrBoth() throws Exception {
        // The identifiers are sealed as device_id first, then uuid, which is not the order they
        // have in the URL.
        byte[] plain = "device_id=d1&uuid=u1".getBytes();
        // The same Base64 (NO_WRAP) and URL-encoded form is expected both as the ss_queries value
        // and as the header value.
        String sealed = URLEncoder.encode(Base64.encodeToString(TTEncryptUtils.a(plain, plain.length), Base64.NO_WRAP), "UTF-8");

        options(true, false, false);
        // ss_queries comes first, both identifiers are removed, a=1 stays, and the #top fragment
        // is kept.
        assertEquals("https://api.example.com/feed?ss_queries=" + sealed + "&a=1#top", UrlUtils.appendSignedQuery(URL, headers));
        assertTrue(headers.isEmpty());

        options(false, true, true);
        // With keepParams on and ss_queries off, the URL comes back unchanged and only the header
        // carries the sealed identifiers.
        assertEquals(URL, UrlUtils.appendSignedQuery(URL, headers));
        assertEquals(Pair.create("X-SS-QUERIES", sealed), headers.get(0));

        headers.clear();
        options(true, true, false);
        // With both options on, the URL is rewritten and exactly one header is added.
        assertEquals("https://api.example.com/feed?ss_queries=" + sealed + "&a=1#top", UrlUtils.appendSignedQuery(URL, headers));
        assertEquals(1, headers.size());
    }

    @Test
    public void escapedQueryValuesAreDecodedOnce() throws Exception {
        byte[] plain = "device_id=d1".getBytes();
        String sealed = URLEncoder.encode(Base64.encodeToString(TTEncryptUtils.a(plain, plain.length), Base64.NO_WRAP), "UTF-8");
        options(true, false, false);
        // The value x&y+z% keeps its escapes %26, %2B and %25. It is decoded once and re-encoded,
        // not double-escaped to forms like %2526.
        assertEquals("https://api.example.com/feed?ss_queries=" + sealed + "&a=x%26y%2Bz%25",
                UrlUtils.appendSignedQuery("https://api.example.com/feed?a=x%26y%2Bz%25&device_id=d1", headers));
    }

    @Test
    public void urlIsUnchangedWhenDisabledWithoutIdentifiersOrOnFailure() {
        // With no options installed, the URL is returned untouched.
        assertEquals(URL, UrlUtils.appendSignedQuery(URL, headers));
        options(true, true, false);
        // The disabled flag overrides options that would otherwise rewrite the URL.
        UrlUtils.disabled = true;
        assertEquals(URL, UrlUtils.appendSignedQuery(URL, headers));
        UrlUtils.disabled = false;
        assertEquals("https://a.example.com/x?a=1", UrlUtils.appendSignedQuery("https://a.example.com/x?a=1", headers));
        // %zz is not a valid escape. The failure leaves the URL as given and adds no header.
        String broken = "https://a.example.com/x?device_id=%zz";
        assertEquals(broken, UrlUtils.appendSignedQuery(broken, headers));
        assertTrue(headers.isEmpty());
    }
}
