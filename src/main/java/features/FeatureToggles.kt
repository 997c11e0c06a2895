package features

/**
 * The app's switches for features that can be turned off in a build.
 */
enum class FeatureToggles(val isEnabled: Boolean) {
    /** The search results' extended button that switches between the list and the map. */
    EXTENDED_FAB(true),

    /** The map of a vacancy's address: off while the app has no map screen. */
    BSP_NEW_MAP(false),

    /** The search results' map: with it off, the map screen shows no map. */
    SEARCH_MAP(true);

    companion object {
        fun isMapEnabled(): Boolean = SEARCH_MAP.isEnabled
    }
}
