package analyticsparams

/**
 * The options an analytics event carries, by key; a null value is sent as null.
 */
object AnalyticsParams {

    fun of(vararg entries: Pair<String, String?>): Map<String, String?> = mapOf(*entries)
}
