package launch

/**
 * How the app was started and on what network: the parameters every launch event carries.
 */
data class LaunchInfo(
    val launchType: LaunchType,
    val network: Network,
) {

    enum class LaunchType(val analyticsKey: String) {
        COLD("cold"),
        WARM("warm"),
        HOT("hot"),
    }

    data class Network(
        val type: Type,
        val quality: Quality,
    ) {
        enum class Type(val analyticsKey: String) {
            WIFI("wifi"),
            CELLULAR("cellular"),
            NONE("none"),
        }

        enum class Quality(val analyticsKey: String) {
            GOOD("good"),
            MODERATE("moderate"),
            POOR("poor"),
            UNKNOWN("unknown"),
        }
    }
}
