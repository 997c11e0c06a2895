/*
 * Runs the notification settings screens as an ActorReducerFeature. Actions go to ActorImpl, which
 * turns them into streams of effects; ReducerImpl folds each effect into a
 * NotificationSettingsState; and NewsPublisherImpl turns one-off effects into news for the screen.
 * Loading and toggling go through the cached repository on the background scheduler and come back
 * on the main scheduler. After a load or toggle succeeds, the new state is built from the
 * repository's cached settings, not from the call's own result.
 */
package ru.hh.applicant.feature.notification_settings.domain.mvi.feature

import app.notificationsettings.NotificationSetting
import com.badoo.mvicore.element.Actor
import com.badoo.mvicore.element.NewsPublisher
import com.badoo.mvicore.element.Reducer
import com.badoo.mvicore.feature.ActorReducerFeature
import io.reactivex.Observable
import news.NotificationSettingsNews
import ru.hh.applicant.feature.notification_settings.data.repository.NotificationSettingsRepositoryCached
import ru.hh.applicant.feature.notification_settings.domain.mvi.element.NotificationSettingsAction
import ru.hh.applicant.feature.notification_settings.domain.mvi.element.NotificationSettingsState
import ru.hh.applicant.feature.notification_settings.domain.mvi.feature.NotificationSettingsFeature.Effect
import ru.hh.shared.core.rx.SchedulersProvider
import toothpick.InjectConstructor

/**
 * The notification settings screens' state: loads the settings, turns subscriptions on and off on
 * the server, and passes link taps and closing on as news.
 */
@InjectConstructor
class NotificationSettingsFeature internal constructor(
    repository: NotificationSettingsRepositoryCached,
    schedulers: SchedulersProvider,
) : ActorReducerFeature<NotificationSettingsAction, Effect, NotificationSettingsState, NotificationSettingsNews>(
    initialState = NotificationSettingsState.Initial,
    actor = ActorImpl(repository, schedulers),
    reducer = ReducerImpl(),
    newsPublisher = NewsPublisherImpl(),
) {

    /**
     * Loading, Loaded and Failed change the state. ToggleFailed, OpenLink and Close leave the
     * state as it is and only produce news.
     */
    sealed interface Effect {
        data object Loading : Effect
        data class Loaded(val settings: List<NotificationSetting>) : Effect
        data class Failed(val error: Throwable) : Effect
        data class ToggleFailed(val error: Throwable) : Effect
        data class OpenLink(val url: String) : Effect
        data object Close : Effect
    }

    private class ActorImpl(
        private val repository: NotificationSettingsRepositoryCached,
        private val schedulers: SchedulersProvider,
    ) : Actor<NotificationSettingsState, NotificationSettingsAction, Effect> {

        /**
         * Attach loads only from Initial or Failed, so a screen attaching during a load, or after
         * a load succeeded, starts no new request. ReloadSettings always loads with force set.
         * Links and closing become effects at once.
         */
        override fun invoke(state: NotificationSettingsState, action: NotificationSettingsAction): Observable<out Effect> =
            when (action) {
                is NotificationSettingsAction.Attach ->
                    if (state is NotificationSettingsState.Initial || state is NotificationSettingsState.Failed) load(false)
                    else Observable.empty()
                is NotificationSettingsAction.ReloadSettings -> load(true)
                is NotificationSettingsAction.ToggleSubscription -> toggle(state, action)
                is NotificationSettingsAction.OpenUrl -> Observable.just(Effect.OpenLink(action.url))
                is NotificationSettingsAction.CloseScreen -> Observable.just(Effect.Close)
            }

        /**
         * Effects arrive in order: Loading, then Loaded or Failed. startWith emits Loading as soon
         * as the stream is subscribed. onErrorReturn sits last, so an error from either the load
         * or the cache read ends the stream with Failed rather than an error. The cache is read
         * only after loadSettings completes.
         */
        private fun load(force: Boolean): Observable<Effect> =
            repository.loadSettings(force)
                .andThen(Observable.fromCallable<Effect> { Effect.Loaded(repository.getCachedSettings()) })
                .subscribeOn(schedulers.backgroundScheduler())
                .observeOn(schedulers.mainScheduler())
                .startWith(Effect.Loading)
                .onErrorReturn { Effect.Failed(it) }

        private fun toggle(
            state: NotificationSettingsState,
            action: NotificationSettingsAction.ToggleSubscription,
        ): Observable<Effect> {
            // If the state is not Loaded, or the setting or subscription id is not in it, the
            // result is an empty stream: no request is sent and the state does not change.
            val subscription = (state as? NotificationSettingsState.Loaded)?.settings
                ?.firstOrNull { it.settingId == action.notificationTypeId }
                ?.subscriptions?.firstOrNull { it.id == action.elementId }
                ?: return Observable.empty()
            // The value sent is the opposite of the one held in state, not a value from the
            // switch: a subscription with isEnabled true is sent false. No Loading effect is
            // emitted, so the list stays on screen while the request runs. A failure becomes
            // ToggleFailed.
            return repository.setSubscription(action.notificationTypeId, action.elementId, !subscription.isEnabled)
                .andThen(Observable.fromCallable<Effect> { Effect.Loaded(repository.getCachedSettings()) })
                .subscribeOn(schedulers.backgroundScheduler())
                .observeOn(schedulers.mainScheduler())
                .onErrorReturn { Effect.ToggleFailed(it) }
        }
    }

    /**
     * A Failed effect replaces even a Loaded state, so a failed forced reload swaps the shown list
     * for the error.
     */
    private class ReducerImpl : Reducer<NotificationSettingsState, Effect> {
        override fun invoke(state: NotificationSettingsState, effect: Effect): NotificationSettingsState =
            when (effect) {
                is Effect.Loading -> NotificationSettingsState.Loading
                is Effect.Loaded -> NotificationSettingsState.Loaded(effect.settings)
                is Effect.Failed -> NotificationSettingsState.Failed(effect.error)
                is Effect.ToggleFailed, is Effect.OpenLink, is Effect.Close -> state
            }
    }

    /**
     * A failed load produces no news here; it reaches the screen only through the Failed state.
     */
    private class NewsPublisherImpl :
        NewsPublisher<NotificationSettingsAction, Effect, NotificationSettingsState, NotificationSettingsNews> {
        override fun invoke(
            action: NotificationSettingsAction,
            effect: Effect,
            state: NotificationSettingsState,
        ): NotificationSettingsNews? = when (effect) {
            is Effect.OpenLink -> NotificationSettingsNews.OpenLinkNews(NotificationSettingsNews.Link(effect.url))
            is Effect.Close -> NotificationSettingsNews.CloseScreenNews
            is Effect.ToggleFailed -> NotificationSettingsNews.ToggleFailedNews(effect.error)
            else -> null
        }
    }
}
