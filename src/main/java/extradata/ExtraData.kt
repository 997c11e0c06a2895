package extradata

/**
 * The extra data an analytics event carries, by key.
 */
object ExtraData {

    fun of(vararg entries: Pair<String, String>): Map<String, String> = mapOf(*entries)
}
