/*
 * View model for the main notification settings screen, which passes user actions to a
 * NotificationSettingsFeature and turns its state into UI state. The feature's state and news are
 * wrapped as Rx observables and handed to the MviViewModel base through overridden properties,
 * with uiConverter mapping each state. Clicks, closing, push toggles and reloads become feature
 * actions. Only OpenLinkNews is acted on: its link goes to the link handler. Opening the SMS or
 * mailings screen pushes a screen onto the navigation stack directly, without the feature.
 */
package ru.hh.applicant.feature.notification_settings.presentation.main

import com.badoo.mvicore.extension.newsObservable
import com.badoo.mvicore.extension.wrap
import androidx.compose.runtime.Stable
import com.github.terrakok.modo.stack.StackNavContainer
import com.github.terrakok.modo.stack.forward
import io.reactivex.Observable
import kotlin.reflect.KFunction
import news.NotificationSettingsNews
import ru.hh.applicant.feature.notification_settings.analytics.NotificationSettingsAnalytics
import ru.hh.applicant.feature.notification_settings.domain.model.NotificationSettingId
import ru.hh.applicant.feature.notification_settings.domain.mvi.element.NotificationSettingsAction
import ru.hh.applicant.feature.notification_settings.domain.mvi.element.NotificationSettingsState
import ru.hh.applicant.feature.notification_settings.domain.mvi.feature.NotificationSettingsFeature
import ru.hh.applicant.feature.notification_settings.presentation.converter.NotificationSettingsUiConverter
import ru.hh.applicant.feature.notification_settings.presentation.main.screens.OtherNotificationsScreen
import ru.hh.applicant.feature.notification_settings.presentation.model.NotificationSettingsUiState
import ru.hh.applicant.feature.notification_settings.presentation.model.OtherNotificationItemType
import ru.hh.shared.core.mvvm.viewmodel.MviViewModel
import ru.hh.shared.core.ui.alrorix_integration.text.Link
import ru.hh.shared.core.ui.alrorix_integration.text.LinkMode
import ru.hh.shared.core.rx.SchedulersProvider
import toothpick.InjectConstructor

@Stable
@InjectConstructor
internal class NotificationSettingsMainViewModel(
    override val schedulers: SchedulersProvider,
    private val navigation: StackNavContainer,
    private val feature: NotificationSettingsFeature,
    private val analytics: NotificationSettingsAnalytics,
    private val uiConverter: NotificationSettingsUiConverter,
    private val notificationSettingLinkHandler: NotificationSettingLinkHandler,
) : MviViewModel<Unit, NotificationSettingsUiState, NotificationSettingsState, NotificationSettingsNews>() {

    // State and news streams of the feature
    override val featureStateObservable: Observable<NotificationSettingsState> =
        feature.wrap()
    override val featureNewsObservable: Observable<NotificationSettingsNews> =
        feature.newsObservable()
    /**
     * The same converter function is used here for every emitted state and in buildUiState, so
     * both paths give identical UI state for the same feature state.
     */
    override val uiStateConverter: (NotificationSettingsState) -> NotificationSettingsUiState = uiConverter::convert

    /**
     * Reads the feature's current state synchronously, so it gives a value without waiting for the
     * state stream to emit.
     */
    fun buildUiState() = uiConverter.convert(feature.state)

    /**
     * The URL is not opened here. It goes to the feature as an action, and the link handler is
     * called only from processNews.
     */
    fun onLinkClick(url: String) {
        feature.accept(NotificationSettingsAction.OpenUrl(url))
    }

    fun onCloseClick() {
        feature.accept(NotificationSettingsAction.CloseScreen)
    }

    /**
     * The item type travels in the screen params, which lets the next screen's view model choose
     * the SMS or email channel.
     */
    fun openOtherNotifications(type: OtherNotificationItemType) {
        navigation.forward(
            OtherNotificationsScreen(
                params = OtherNotificationsScreenParams(type = type)
            )
        )
    }

    /**
     * This screen always toggles the PUSH channel. Analytics is recorded before the action is
     * sent. The action carries only the channel id and element id, not isActivated.
     */
    fun onSubscriptionToggled(subscriptionId: String, isActivated: Boolean) {
        val notificationSettingId = NotificationSettingId.PUSH
        analytics.trackSubscriptionToggle(
            channelType = notificationSettingId,
            subscriptionType = subscriptionId,
            isActivated = isActivated,
        )
        feature.accept(
            NotificationSettingsAction.ToggleSubscription(
                notificationTypeId = notificationSettingId.id,
                elementId = subscriptionId,
            )
        )
    }

    override fun onAttach() {
        super.onAttach()
        // Attach is sent only after the base class's onAttach has run.
        feature.accept(NotificationSettingsAction.Attach)
    }

    override fun processNews(news: NotificationSettingsNews) {
        // Every link from OpenLinkNews opens in the internal browser with requiresAuth = false,
        // whatever the URL. All other news types are ignored.
        when (news) {
            is NotificationSettingsNews.OpenLinkNews -> {
                notificationSettingLinkHandler.handle(Link(news.link.url, LinkMode.LINK_MODE_INTERNAL_BROWSER, requiresAuth = false))
            }

            else -> Unit
        }
    }

    fun onReloadRequested() {
        // A new ReloadSettings instance is created on each request.
        feature.accept(NotificationSettingsAction.ReloadSettings())
    }

}
