package maputils

/**
 * Map helpers of the analytics' params.
 */
object MapUtils {

    /** The pairs whose value is not null, as a map. */
    fun <K, V : Any> mapOfNotNull(vararg pairs: Pair<K, V?>): Map<K, V> =
        pairs.mapNotNull { (key, value) -> value?.let { key to it } }.toMap()
}
