/*
 * A map of key-value pairs that keeps their insertion order.
 */
package common;

import java.util.LinkedHashMap;

public class PairMap<K, V> extends LinkedHashMap<K, V> {
}
