package notificationres

import androidx.annotation.StringRes
import ru.hh.android.R

/**
 * Texts of the banner that asks to allow notifications in the system settings.
 */
object NotificationStrings {
    @StringRes val systemBannerTitle: Int = R.string.notification_system_banner_title
    @StringRes val systemBannerText: Int = R.string.notification_system_banner_text
}
