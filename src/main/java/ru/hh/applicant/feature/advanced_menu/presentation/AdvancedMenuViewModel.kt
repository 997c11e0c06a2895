/*
 * Connects the advanced menu feature to a UI driven by callbacks. Each click reaches a handler
 * through AdvancedMenuCallbacks, logs an analytics event, and then sends a wish to the feature.
 * Feature state comes back through featureStateObservable and is turned into AdvancedMenuUiState
 * by uiConverter, which receives the same callbacks so that rendered items can invoke them.
 * Feature news is handled in processNews: router news goes to AdvancedMenuRouter, and the other
 * kinds go to analytics.
 */
package ru.hh.applicant.feature.advanced_menu.presentation

import com.badoo.mvicore.extension.newsObservable
import com.badoo.mvicore.extension.wrap
import ru.hh.applicant.feature.advanced_menu.analytics.AdvancedMenuAnalytics
import ru.hh.applicant.feature.advanced_menu.domain.AdvancedMenuFeature
import ru.hh.applicant.feature.advanced_menu.domain.AdvancedMenuFeature.AdvancedMenuNews
import ru.hh.applicant.feature.advanced_menu.domain.AdvancedMenuFeature.AdvancedMenuWish
import ru.hh.applicant.feature.advanced_menu.domain.model.AdvancedMenuApp
import ru.hh.applicant.feature.advanced_menu.presentation.converter.AdvancedMenuUiConverter
import ru.hh.applicant.feature.advanced_menu.presentation.model.AdvancedMenuCallbacks
import ru.hh.applicant.feature.advanced_menu.presentation.model.AdvancedMenuUiEvent
import ru.hh.applicant.feature.advanced_menu.presentation.model.AdvancedMenuUiState
import ru.hh.shared.core.mvvm.viewmodel.MviViewModel
import ru.hh.shared.core.rx.SchedulersProvider
import toothpick.InjectConstructor
import tracking.sendMessage

@InjectConstructor
class AdvancedMenuViewModel(
    override val schedulers: SchedulersProvider,
    private val analytics: AdvancedMenuAnalytics,
    private val uiConverter: AdvancedMenuUiConverter,
    private val advancedMenuFeature: AdvancedMenuFeature,
    private val menuRouter: AdvancedMenuRouter,
) : MviViewModel<AdvancedMenuUiEvent, AdvancedMenuUiState, AdvancedMenuFeature.State, AdvancedMenuNews>() {

    /**
     * Both observables are built once, at construction, from the same feature instance that later
     * receives the wishes.
     */
    override val featureNewsObservable = advancedMenuFeature.newsObservable()
    override val featureStateObservable = advancedMenuFeature.wrap()

    /**
     * This lambda reads callbacks, which is declared and initialized after this property. The
     * lambda must not be invoked during construction, or it would see callbacks before it is set.
     */
    override val uiStateConverter: (AdvancedMenuFeature.State) -> AdvancedMenuUiState = {
        uiConverter.convert(it, callbacks)
    }

    /**
     * onSignInClicked is curried: given the anonymity flag, it returns the click handler, so each
     * item's flag can be bound in advance. When that handler runs, it logs openSettings and then
     * sends AnonymousUserWish. App rating clicks are wired to onSettingsClicked.
     */
    private val callbacks = AdvancedMenuCallbacks(
        onSignInClicked = { isAnonymousUser ->
            {
                analytics.openSettings()
                sendAnonymousUserState(isAnonymousUser)
            }
        },
        onNotificationsClicked = ::onNotificationsClicked,
        onTordeZoClicked = ::onTordeZoClicked,
        onAppRatingClicked = ::onSettingsClicked,
        onArticlesClicked = ::onArticlesClicked,
        onAboutClicked = ::onAboutClicked,
        onHelpClicked = ::onHelpClicked,
        onVacanciesClicked = ::onVacanciesClicked,
        onCompanyReviewsClicked = ::onCompanyReviewsClicked,
        onAppClicked = ::onAppClicked,
    )

    /**
     * Every handler from here down logs analytics before it sends the wish. The Unit parameter is
     * not read; it lets the method reference be passed where a one-argument callback is expected.
     */
    private fun onNotificationsClicked(unit: Unit) {
        analytics.openNotifications()
        advancedMenuFeature.accept(AdvancedMenuWish.NotificationsWish)
    }

    private fun onTordeZoClicked(unit: Unit) {
        analytics.openTordeZo()
        advancedMenuFeature.accept(AdvancedMenuWish.TordeZoWish)
    }

    /**
     * This handler logs openAppRating but sends SettingsWish, because callbacks binds it to
     * onAppRatingClicked.
     */
    private fun onSettingsClicked(unit: Unit) {
        analytics.openAppRating()
        advancedMenuFeature.accept(AdvancedMenuWish.SettingsWish)
    }

    private fun onArticlesClicked(unit: Unit) {
        analytics.openArticleList()
        advancedMenuFeature.accept(AdvancedMenuWish.ArticlesWish)
    }

    private fun onAboutClicked(unit: Unit) {
        analytics.openAbout()
        advancedMenuFeature.accept(AdvancedMenuWish.AboutWish)
    }

    private fun onHelpClicked(unit: Unit) {
        analytics.openHelp()
        advancedMenuFeature.accept(AdvancedMenuWish.HelpWish)
    }

    private fun onVacanciesClicked(unit: Unit) {
        analytics.openVacancyList()
        advancedMenuFeature.accept(AdvancedMenuWish.VacanciesWish)
    }

    private fun onCompanyReviewsClicked(unit: Unit) {
        analytics.openRaldaZo()
        advancedMenuFeature.accept(AdvancedMenuWish.CompanyReviewsWish)
    }

    private fun onAppClicked(type: AdvancedMenuApp) {
        // Both HR mobile variants log the same openHrMobile event, and CALENDAR logs openCalendar.
        // Any other value, such as SETKA, logs nothing here. It still reaches the feature, because
        // the wish below is sent for every type.
        when (type) {
            AdvancedMenuApp.HR_MOBILE_HH, AdvancedMenuApp.HR_MOBILE_RABOTA_BY -> analytics.openHrMobile()
            AdvancedMenuApp.CALENDAR -> analytics.openCalendar()
            else -> Unit
        }
        advancedMenuFeature.accept(AdvancedMenuWish.OpenAppWish(type))
    }

    /**
     * Receives the flag bound by the curried sign-in callback; the value is true for an anonymous
     * user.
     */
    private fun sendAnonymousUserState(isAnonymousUser: Boolean) {
        advancedMenuFeature.accept(AdvancedMenuWish.AnonymousUserWish(isAnonymousUser))
    }

    /**
     * MessageNews and AppSelectedNews end in analytics inside this view model. Only RouterNews
     * reaches navigation, through menuRouter.
     */
    override fun processNews(news: AdvancedMenuNews) {
        when (news) {
            is AdvancedMenuNews.MessageNews -> sendMessage(analytics.messageEvent())
            is AdvancedMenuNews.AppSelectedNews -> analytics.sendPreviousScreen(news.app.name)
            is AdvancedMenuNews.RouterNews -> menuRouter.routeNews(news)
        }
    }
}
