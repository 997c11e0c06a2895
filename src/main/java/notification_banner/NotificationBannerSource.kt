package notification_banner

import io.reactivex.Completable
import io.reactivex.Observable

/**
 * What the notifications banner needs to know: whether the vacancy inbox notifications are on,
 * and its place among the banners.
 */
interface NotificationBannerSource {
    fun isVacancyInboxEnabled(): Boolean

    fun observeVacancyInboxEnabled(): Observable<Boolean>

    fun getBannerPriority(): Int

    fun refreshSettings(): Completable
}
