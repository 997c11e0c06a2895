package collections

/**
 * A map of the [pairs] whose value is not null; a later pair with the same key wins, as in mapOf.
 */
fun <K, V : Any> mapOfNotNullValues(vararg pairs: Pair<K, V?>): Map<K, V> =
    pairs.mapNotNull { (key, value) -> value?.let { key to it } }.toMap()
