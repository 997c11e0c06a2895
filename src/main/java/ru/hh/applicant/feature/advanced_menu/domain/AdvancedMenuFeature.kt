/*
 * Runs the advanced menu as an MVICore actor-reducer feature. ActorImpl turns each wish into no,
 * one or two effects. The reducer applies only MenuOpened, replacing user and apps in State, and
 * NewsPublisherImpl turns AppSelected and Routed into news for the feature's subscribers. The
 * initial state reads the user and apps from AdvancedMenuDeps when the feature is built, and
 * OpenMenu reads them again.
 */
package ru.hh.applicant.feature.advanced_menu.domain

import com.badoo.mvicore.element.Actor
import com.badoo.mvicore.element.NewsPublisher
import com.badoo.mvicore.feature.ActorReducerFeature
import io.reactivex.Observable
import ru.hh.applicant.feature.advanced_menu.domain.AdvancedMenuFeature.AdvancedMenuNews
import ru.hh.applicant.feature.advanced_menu.domain.AdvancedMenuFeature.AdvancedMenuWish
import ru.hh.applicant.feature.advanced_menu.domain.model.AdvancedMenuApp
import ru.hh.applicant.feature.advanced_menu.facade.AdvancedMenuDeps
import ru.hh.shared.core.analytics.api.model.hhtm.HhtmLabel
import ru.hh.shared.core.data_source.region.CountryCodeSource
import toothpick.InjectConstructor
import usermodel.AdvancedMenuAction

/**
 * The advanced menu: opening it reads the current user and the apps that can be opened; each menu
 * wish becomes the news that the router or the analytics act on.
 */
class AdvancedMenuFeature(
    actor: ActorImpl,
    deps: AdvancedMenuDeps,
    countryCodeSource: CountryCodeSource,
) : ActorReducerFeature<AdvancedMenuWish, AdvancedMenuFeature.Effect, AdvancedMenuFeature.State, AdvancedMenuNews>(
    initialState = State(user = deps.getCurrentAction(), apps = deps.getAvailableApps()),
    actor = actor,
    reducer = { state, effect ->
        when (effect) {
            is Effect.MenuOpened -> state.copy(user = effect.user, apps = effect.apps)
            else -> state
        }
    },
    newsPublisher = NewsPublisherImpl(),
) {

    /**
     * The user and the apps the menu offers; the applicant services' and the app's vacancies' lines
     * show only when turned on, and the help line's badge counts the unread answers of the support.
     */
    data class State(
        val user: AdvancedMenuAction,
        val apps: List<AdvancedMenuApp>,
        val isTordeZoVisible: Boolean = false,
        val isAppVacanciesVisible: Boolean = false,
        val helpBadgeCount: Int = 0,
    )

    // Every wish the menu takes. Apart from OpenMenu, SendDetails and OpenAppWish, each one leads
    // to exactly one Routed effect.
    sealed interface AdvancedMenuWish {
        object OpenMenu : AdvancedMenuWish
        /**
         * Only stores the label through deps as the hhtm source; no effect, state change or news
         * follows.
         */
        data class SendDetails(val label: HhtmLabel) : AdvancedMenuWish
        /**
         * Leads to MessageNews, which is not a RouterNews.
         */
        object NotificationsWish : AdvancedMenuWish
        object TordeZoWish : AdvancedMenuWish
        object SettingsWish : AdvancedMenuWish
        /**
         * Routes to LinkNews, not to a news named after articles.
         */
        object ArticlesWish : AdvancedMenuWish
        object AboutWish : AdvancedMenuWish
        object HelpWish : AdvancedMenuWish
        object VacanciesWish : AdvancedMenuWish
        object CompanyReviewsWish : AdvancedMenuWish
        data class OpenAppWish(val app: AdvancedMenuApp) : AdvancedMenuWish
        /**
         * The flag is carried into ProfileNews unchanged.
         */
        data class AnonymousUserWish(val isAnonymousUser: Boolean) : AdvancedMenuWish
    }

    // Of these, the reducer applies only MenuOpened; AppSelected and Routed exist to be published
    // as news.
    sealed interface Effect {
        data class MenuOpened(val user: AdvancedMenuAction, val apps: List<AdvancedMenuApp>) : Effect
        data class AppSelected(val app: AdvancedMenuApp) : Effect
        data class Routed(val news: AdvancedMenuNews) : Effect
    }

    sealed interface AdvancedMenuNews {
        object MessageNews : AdvancedMenuNews
        data class AppSelectedNews(val app: AdvancedMenuApp) : AdvancedMenuNews

        /**
         * The news meant for the router; MessageNews and AppSelectedNews stand outside this group.
         */
        sealed interface RouterNews : AdvancedMenuNews {
            object AboutNews : RouterNews
            data class AppNews(val app: AdvancedMenuApp) : RouterNews
            object SettingsNews : RouterNews
            object SignInNews : RouterNews
            object VacanciesNews : RouterNews
            object ReviewsNews : RouterNews
            object TordeZoNews : RouterNews
            object HelpNews : RouterNews
            data class ProfileNews(val isAnonymousUser: Boolean) : RouterNews
            object LinkNews : RouterNews
        }
    }

    // Toothpick builds the actor through its single constructor.
    @InjectConstructor
    class ActorImpl(
        private val deps: AdvancedMenuDeps,
    ) : Actor<State, AdvancedMenuWish, Effect> {

        /**
         * The state is not read: every effect comes from the wish itself or from deps.
         */
        override fun invoke(state: State, action: AdvancedMenuWish): Observable<out Effect> = when (action) {
            // fromCallable delays reading the user and apps until subscription, so each OpenMenu
            // takes the values current at that moment.
            AdvancedMenuWish.OpenMenu -> Observable.fromCallable {
                Effect.MenuOpened(deps.getCurrentAction(), deps.getAvailableApps())
            }
            is AdvancedMenuWish.SendDetails -> Observable.fromCallable { deps.setHhtmFrom(action.label) }
                .flatMap { Observable.empty<Effect>() }
            // A chosen app is first told to the analytics, then opened.
            is AdvancedMenuWish.OpenAppWish -> Observable.just(
                Effect.AppSelected(action.app),
                Effect.Routed(AdvancedMenuNews.RouterNews.AppNews(action.app)),
            )
            // Built by hand because MessageNews is not a RouterNews, and route accepts only a
            // RouterNews.
            AdvancedMenuWish.NotificationsWish -> Observable.just(Effect.Routed(AdvancedMenuNews.MessageNews))
            AdvancedMenuWish.TordeZoWish -> route(AdvancedMenuNews.RouterNews.TordeZoNews)
            AdvancedMenuWish.SettingsWish -> route(AdvancedMenuNews.RouterNews.SettingsNews)
            AdvancedMenuWish.ArticlesWish -> route(AdvancedMenuNews.RouterNews.LinkNews)
            AdvancedMenuWish.AboutWish -> route(AdvancedMenuNews.RouterNews.AboutNews)
            AdvancedMenuWish.HelpWish -> route(AdvancedMenuNews.RouterNews.HelpNews)
            AdvancedMenuWish.VacanciesWish -> route(AdvancedMenuNews.RouterNews.VacanciesNews)
            AdvancedMenuWish.CompanyReviewsWish -> route(AdvancedMenuNews.RouterNews.ReviewsNews)
            is AdvancedMenuWish.AnonymousUserWish -> route(AdvancedMenuNews.RouterNews.ProfileNews(action.isAnonymousUser))
        }

        /**
         * Wraps a router news in a single Routed effect.
         */
        private fun route(news: AdvancedMenuNews.RouterNews): Observable<Effect> = Observable.just(Effect.Routed(news))
    }

    // Turns each effect into at most one news.
    private class NewsPublisherImpl : NewsPublisher<AdvancedMenuWish, Effect, State, AdvancedMenuNews> {
        /**
         * AppSelected gives AppSelectedNews, Routed passes its news on and MenuOpened gives none.
         * So an OpenAppWish for app A publishes AppSelectedNews(A) and then AppNews(A), in the
         * order the actor emits them.
         */
        override fun invoke(action: AdvancedMenuWish, effect: Effect, state: State): AdvancedMenuNews? = when (effect) {
            is Effect.AppSelected -> AdvancedMenuNews.AppSelectedNews(effect.app)
            is Effect.Routed -> effect.news
            is Effect.MenuOpened -> null
        }
    }
}
