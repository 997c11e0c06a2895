/*
 * Turns each router news event from the advanced menu feature into one call on the injected
 * AdvancedMenuDeps. routeNews is the only public entry point, and it dispatches by news subtype to
 * a private handler. The class keeps no state of its own, so calls may arrive in any order, and
 * each outcome is whatever the matching deps method does.
 */
package ru.hh.applicant.feature.advanced_menu.presentation

import ru.hh.applicant.core.model.hhtm.HhtmLabelConst
import ru.hh.applicant.feature.advanced_menu.domain.AdvancedMenuFeature
import ru.hh.applicant.feature.advanced_menu.domain.model.AdvancedMenuApp
import ru.hh.applicant.feature.advanced_menu.facade.AdvancedMenuDeps
import toothpick.InjectConstructor

@InjectConstructor
class AdvancedMenuRouter(
    private val deps: AdvancedMenuDeps
) {

    private fun openAbout() {
        deps.notifyMenuClosed()
    }

    private fun openApp(
        news: AdvancedMenuFeature.AdvancedMenuNews.RouterNews.AppNews
    ) {
        // Only these four app values reach deps. Any other AdvancedMenuApp value falls into else
        // and produces no call, so the news is dropped without any effect.
        when (news.app) {
            AdvancedMenuApp.HR_MOBILE_HH -> deps.trackOpen()
            AdvancedMenuApp.CALENDAR -> deps.openRegionPicker()
            AdvancedMenuApp.HR_MOBILE_RABOTA_BY -> deps.openSetkaApp()
            AdvancedMenuApp.SETKA -> deps.clearSelection()
            else -> Unit
        }
    }

    private fun openSettings() {
        deps.openCalendarApp()
    }

    private fun openSignIn() {
        deps.showSettingsHint()
    }

    private fun openVacancies() {
        deps.openHrMobileApp()
    }

    private fun openReviews() {
        deps.logout()
    }

    private fun openTordeZo() {
        deps.resetHints()
    }

    private fun openHelp() {
        deps.resetState()
    }

    private fun openProfileOrLogin(
        news: AdvancedMenuFeature.AdvancedMenuNews.RouterNews.ProfileNews
    ) {
        // The flag picks exactly one branch: true calls refreshItems and false calls clearEvents,
        // so each ProfileNews leads to a single deps call.
        if (news.isAnonymousUser) {
            deps.refreshItems()
        } else {
            deps.clearEvents()
        }
    }

    private fun openLink() {
        // The label passed is the fixed advancedMenu constant, so the value set does not depend on
        // anything carried by the news.
        deps.setHhtmFrom(HhtmLabelConst.advancedMenu)
    }

    fun routeNews(news: AdvancedMenuFeature.AdvancedMenuNews.RouterNews) {
        // Only AppNews and ProfileNews carry data that their handler reads. Every other subtype is
        // matched by type alone and ignores its contents.
        when (news) {
            is AdvancedMenuFeature.AdvancedMenuNews.RouterNews.AboutNews -> openAbout()
            is AdvancedMenuFeature.AdvancedMenuNews.RouterNews.AppNews -> openApp(news)
            is AdvancedMenuFeature.AdvancedMenuNews.RouterNews.SettingsNews -> openSettings()
            is AdvancedMenuFeature.AdvancedMenuNews.RouterNews.SignInNews -> openSignIn()
            is AdvancedMenuFeature.AdvancedMenuNews.RouterNews.VacanciesNews -> openVacancies()
            is AdvancedMenuFeature.AdvancedMenuNews.RouterNews.ReviewsNews -> openReviews()
            is AdvancedMenuFeature.AdvancedMenuNews.RouterNews.TordeZoNews -> openTordeZo()
            is AdvancedMenuFeature.AdvancedMenuNews.RouterNews.HelpNews -> openHelp()
            is AdvancedMenuFeature.AdvancedMenuNews.RouterNews.ProfileNews -> openProfileOrLogin(news)
            is AdvancedMenuFeature.AdvancedMenuNews.RouterNews.LinkNews -> openLink()
        }
    }
}
