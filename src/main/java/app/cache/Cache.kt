/*
 * Declares a memberless generic cache type keyed by Key, holding Value.
 */
package app.cache

public interface Cache<Key, Value>
