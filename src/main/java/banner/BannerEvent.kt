package banner

import ru.hh.shared.core.push.notification_ui.facade.NotificationBannerType

/**
 * What the user did with a notifications banner.
 */
sealed interface BannerEvent {
    val bannerType: NotificationBannerType

    /** The banner's button was pressed: the notification settings were opened. */
    data class ActionClicked(override val bannerType: NotificationBannerType) : BannerEvent

    /** The banner was closed. */
    data class Dismissed(override val bannerType: NotificationBannerType) : BannerEvent
}
