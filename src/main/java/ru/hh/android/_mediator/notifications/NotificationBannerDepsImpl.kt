/*
 * Answers the notification banner's questions about the vacancy inbox subscription by asking the
 * notification settings API. It builds a new NotificationSettingsFacade on every call and keeps no
 * state of its own.
 */
package ru.hh.android._mediator.notifications

import notification_banner.NotificationBannerSource
import io.reactivex.Completable
import io.reactivex.Observable
import ru.hh.applicant.core.model.notification_settings.NotificationSettingsSubscriptionId
import ru.hh.applicant.feature.notification_settings.facade.NotificationSettingsFacade
import toothpick.InjectConstructor

@InjectConstructor
class NotificationBannerDepsImpl : NotificationBannerSource {
    override fun isVacancyInboxEnabled(): Boolean {
        return NotificationSettingsFacade().api
            .isSubscriptionEnabled(NotificationSettingsSubscriptionId.HH_APPLICANT_VACANCY_INBOX)
    }

    /**
     * distinctUntilChanged drops repeated values, so subscribers see only real switches between
     * enabled and disabled.
     */
    override fun observeVacancyInboxEnabled(): Observable<Boolean> {
        return NotificationSettingsFacade().api
                .observeSubscriptionEnabled(NotificationSettingsSubscriptionId.HH_APPLICANT_VACANCY_INBOX)
                .distinctUntilChanged()
    }

    override fun getBannerPriority(): Int = 0

    override fun refreshSettings(): Completable {
        return NotificationSettingsFacade().api.loadSettings()
    }
}
