package news

sealed interface NotificationSettingsNews {

    /** A link in the settings texts was tapped. */
    data class OpenLinkNews(val link: Link) : NotificationSettingsNews

    data object CloseScreenNews : NotificationSettingsNews

    /** Changing a subscription failed; the settings stay as they were. */
    data class ToggleFailedNews(val error: Throwable) : NotificationSettingsNews

    data class Link(val url: String)
}
