package aboutmodel

/**
 * What the about screen shows: the app's own info, then its links, then its social networks.
 */
data class AboutScreenModel(
    val appInfo: AppInfo,
    val links: List<ScreenLink>,
    val socialNetworks: List<ScreenLink>,
)
