/*
 * Returns this set unchanged when predicate is true, otherwise an empty set.
 */
package extensions

public fun <T> Set<T>.selectOrEmpty(predicate: Boolean): Set<T> = if (!predicate) emptySet() else this
