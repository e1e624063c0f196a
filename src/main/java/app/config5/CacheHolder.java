/*
 * Exposes a static PairMap cache that stays null until some code assigns it.
 */
package app.config5;

import common.PairMap;

public final class CacheHolder {
    public static final CacheHolder INSTANCE = new CacheHolder();
    public static PairMap<String, String> cache;
}
