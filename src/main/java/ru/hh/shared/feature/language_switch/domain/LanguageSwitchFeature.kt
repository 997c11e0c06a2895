/*
 * Holds the chosen app language as MVICore state: a wish goes to the actor, which saves a new
 * language through the repository and emits an effect; the reducer makes that language the state
 * and the news publisher reports each effect as a change.
 */
package ru.hh.shared.feature.language_switch.domain

import com.badoo.mvicore.element.Actor
import com.badoo.mvicore.element.NewsPublisher
import com.badoo.mvicore.element.Reducer
import com.badoo.mvicore.feature.ActorReducerFeature
import io.reactivex.Observable
import ru.hh.shared.feature.language_switch.data.LanguageRepository
import ru.hh.shared.feature.language_switch.domain.LanguageSwitchFeature.LanguageSwitchAction
import ru.hh.shared.feature.language_switch.domain.LanguageSwitchFeature.LanguageSwitchNews
import ru.hh.shared.feature.language_switch.domain.LanguageSwitchFeature.LanguageSwitchState
import toothpick.InjectConstructor

/**
 * The app language: starts from the language the app runs in; switching to another one stores it
 * for the next start and tells that the language changed.
 */
@InjectConstructor
class LanguageSwitchFeature(
    repository: LanguageRepository,
) : ActorReducerFeature<LanguageSwitchAction, LanguageSwitchFeature.Effect, LanguageSwitchState, LanguageSwitchNews>(
    initialState = LanguageSwitchState(repository.getCurrentLanguage()),
    actor = ActorImpl(repository),
    reducer = { _, effect -> LanguageSwitchState(effect.language) },
    newsPublisher = NewsPublisherImpl(),
) {

    data class LanguageSwitchState(val language: AppLanguage)

    sealed interface LanguageSwitchAction {
        data class SwitchLanguageWish(val language: AppLanguage) : LanguageSwitchAction
    }

    sealed interface LanguageSwitchNews {
        data class LanguageChangedNews(val language: AppLanguage) : LanguageSwitchNews
    }

    // Carries only the language just saved; the reducer and the news publisher both read it.
    data class Effect(val language: AppLanguage)

    private class ActorImpl(
        private val repository: LanguageRepository,
    ) : Actor<LanguageSwitchState, LanguageSwitchAction, Effect> {
        /**
         * Example: state holds language A; a wish for B saves B and emits Effect(B), so the state
         * becomes B and LanguageChangedNews(B) goes out; a second wish for B then meets state B
         * and returns empty, saving nothing.
         */
        override fun invoke(state: LanguageSwitchState, action: LanguageSwitchAction): Observable<out Effect> =
            when (action) {
                is LanguageSwitchAction.SwitchLanguageWish ->
                    if (action.language == state.language) {
                        Observable.empty()
                    } else {
                        // fromCallable defers the save until the feature subscribes, and the
                        // effect is built only after saveLanguage returns.
                        Observable.fromCallable {
                            repository.saveLanguage(action.language)
                            Effect(action.language)
                        }
                    }
            }
    }

    private class NewsPublisherImpl : NewsPublisher<LanguageSwitchAction, Effect, LanguageSwitchState, LanguageSwitchNews> {
        /**
         * News goes out for every effect, and effects come only from a real change.
         */
        override fun invoke(action: LanguageSwitchAction, effect: Effect, state: LanguageSwitchState): LanguageSwitchNews =
            LanguageSwitchNews.LanguageChangedNews(effect.language)
    }
}
