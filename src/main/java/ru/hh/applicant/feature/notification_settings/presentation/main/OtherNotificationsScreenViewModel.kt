/*
 * View model for the SMS or mailings subscription screen. It uses the same
 * NotificationSettingsFeature and state type as the main screen but renders them with
 * OtherNotificationsUiConverter. The channel comes from the injected
 * OtherNotificationsScreenParams. Each toggle maps that channel to SMS or EMAIL, records
 * analytics, then sends the toggle action. Link clicks become OpenUrl actions, but processNews
 * does nothing, so no news is acted on here.
 */
package ru.hh.applicant.feature.notification_settings.presentation.main

import com.badoo.mvicore.extension.newsObservable
import com.badoo.mvicore.extension.wrap
import androidx.compose.runtime.Stable
import io.reactivex.Observable
import kotlin.reflect.KFunction
import news.NotificationSettingsNews
import ru.hh.applicant.feature.notification_settings.analytics.NotificationSettingsAnalytics
import ru.hh.applicant.feature.notification_settings.domain.model.NotificationSettingId
import ru.hh.applicant.feature.notification_settings.domain.mvi.element.NotificationSettingsAction
import ru.hh.applicant.feature.notification_settings.domain.mvi.element.NotificationSettingsState
import ru.hh.applicant.feature.notification_settings.domain.mvi.feature.NotificationSettingsFeature
import ru.hh.applicant.feature.notification_settings.presentation.converter.OtherNotificationsUiConverter
import ru.hh.applicant.feature.notification_settings.presentation.model.OtherNotificationItemType
import ru.hh.applicant.feature.notification_settings.presentation.model.OtherNotificationUiState
import ru.hh.shared.core.mvvm.viewmodel.MviViewModel
import ru.hh.shared.core.rx.SchedulersProvider
import toothpick.InjectConstructor

@Stable
@InjectConstructor
internal class OtherNotificationsScreenViewModel(
    override val schedulers: SchedulersProvider,
    private val params: OtherNotificationsScreenParams,
    private val feature: NotificationSettingsFeature,
    private val uiConverter: OtherNotificationsUiConverter,
    private val analytics: NotificationSettingsAnalytics,
) : MviViewModel<Unit, OtherNotificationUiState, NotificationSettingsState, NotificationSettingsNews>() {

    // State and news streams of the feature
    override val featureStateObservable: Observable<NotificationSettingsState> =
        feature.wrap()
    override val featureNewsObservable: Observable<NotificationSettingsNews> =
        feature.newsObservable()
    override val uiStateConverter: (NotificationSettingsState) -> OtherNotificationUiState = uiConverter::convert


    /**
     * Reads the feature's current state synchronously through the same converter the state stream
     * uses.
     */
    fun buildUiState() = uiConverter.convert(feature.state)

    fun onLinkClick(url: String) {
        feature.accept(NotificationSettingsAction.OpenUrl(url))
    }

    fun onSubscriptionToggled(subscriptionId: String, isActivated: Boolean) {
        // This when is used as an expression with no else branch, so it must cover every
        // OtherNotificationItemType. For example, SMS maps to NotificationSettingId.SMS and
        // Mailings maps to EMAIL.
        val notificationSettingId = when (params.type) {
            OtherNotificationItemType.SMS -> NotificationSettingId.SMS
            OtherNotificationItemType.Mailings -> NotificationSettingId.EMAIL
        }
        analytics.trackSubscriptionToggle(
            channelType = notificationSettingId,
            subscriptionType = subscriptionId,
            isActivated = isActivated,
        )
        // Only the id of the mapped channel is sent with the element id. isActivated goes to
        // analytics alone.
        feature.accept(
            NotificationSettingsAction.ToggleSubscription(
                notificationTypeId = notificationSettingId.id,
                elementId = subscriptionId,
            )
        )
    }

    /**
     * Nothing is handled here, so an OpenLinkNews that reaches this view model is ignored. The
     * main screen's view model passes the same news to its link handler.
     */
    override fun processNews(news: NotificationSettingsNews) {
    }
}
