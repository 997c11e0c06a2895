package analytics

/**
 * The params of an analytics event from [pairs]; a pair whose value is null is left out, as it is not sent.
 */
fun analyticsParamsOf(vararg pairs: Pair<String, String?>): Map<String, String> =
    pairs.mapNotNull { (key, value) -> value?.let { key to it } }.toMap()
