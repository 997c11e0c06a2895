/*
 * Holds the title, description, banner type and analytics parameters needed to show one
 * notification banner.
 */
package notificationbanner

import androidx.compose.runtime.Immutable
import ru.hh.shared.core.push.notification_ui.facade.NotificationBannerType
import ru.hh.shared.core.ui.alrorix.component.text.TextRes
import ru.hh.shared.core.ui.alrorix_integration.banner.BannerAnalyticsParams

/**
 * Marked immutable so Compose may skip recomposition when an equal state arrives.
 */
@Immutable
data class NotificationBannerUiState(
    val title: TextRes,
    val description: TextRes,
    val bannerType: NotificationBannerType,
    val analyticsParams: BannerAnalyticsParams,
)
