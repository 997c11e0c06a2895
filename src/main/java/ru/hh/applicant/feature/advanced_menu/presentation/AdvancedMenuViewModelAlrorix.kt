/*
 * Drives a Compose version of the advanced menu from the same AdvancedMenuFeature. The screen
 * calls onItemClicked with an AdvancedMenuUiItemType, and that call maps to a private handler,
 * which logs analytics and then sends a wish. State comes back through featureStateObservable and
 * convertToComposeUiState, and getUiState gives the screen a value even before any state has been
 * converted. Of the feature's news, only RouterNews is acted on, through AdvancedMenuRouter.
 */
package ru.hh.applicant.feature.advanced_menu.presentation

import com.badoo.mvicore.extension.newsObservable
import com.badoo.mvicore.extension.wrap
import androidx.compose.runtime.Stable
import experiment.SetkaPromotionExperiment
import io.reactivex.Observable
import app.postback.withPostbackFlag
import ru.hh.applicant.feature.advanced_menu.analytics.AdvancedMenuAnalytics
import ru.hh.applicant.feature.advanced_menu.domain.AdvancedMenuFeature
import ru.hh.applicant.feature.advanced_menu.domain.AdvancedMenuFeature.AdvancedMenuNews
import ru.hh.applicant.feature.advanced_menu.domain.model.AdvancedMenuApp
import ru.hh.applicant.feature.advanced_menu.presentation.converter.AdvancedMenuUiConverter
import ru.hh.applicant.feature.advanced_menu.presentation.model.AdvancedMenuUiEvent
import ru.hh.applicant.feature.advanced_menu.presentation.model.AdvancedMenuUiItemType
import ru.hh.applicant.feature.advanced_menu.presentation.model.AdvancedMenuUiStateAlrorix
import ru.hh.shared.core.mvvm.viewmodel.MviViewModel
import ru.hh.shared.core.rx.SchedulersProvider
import toothpick.InjectConstructor

@InjectConstructor
@Stable
class AdvancedMenuViewModelAlrorix(
    override val schedulers: SchedulersProvider,
    private val feature: AdvancedMenuFeature,
    private val uiConverter: AdvancedMenuUiConverter,
    private val analytics: AdvancedMenuAnalytics,
    private val menuRouter: AdvancedMenuRouter,
) : MviViewModel<AdvancedMenuUiEvent, AdvancedMenuUiStateAlrorix, AdvancedMenuFeature.State, AdvancedMenuNews>() {

    override val featureStateObservable: Observable<AdvancedMenuFeature.State> = feature.wrap()
    override val featureNewsObservable: Observable<AdvancedMenuNews> = feature.newsObservable()

    /**
     * The base class's first-attach work runs first. A new SetkaPromotionExperiment is then
     * created, and withPostbackFlag is called on it.
     */
    override fun onFirstAttach() {
        super.onFirstAttach()
        SetkaPromotionExperiment().withPostbackFlag()
    }

    /**
     * The converter receives no callbacks here; clicks return to the view model through
     * onItemClicked instead.
     */
    override val uiStateConverter = uiConverter::convertToComposeUiState

    private fun onAboutClicked() {
        analytics.openAbout()
        feature.accept(AdvancedMenuFeature.AdvancedMenuWish.AboutWish)
    }

    /**
     * Tracking runs before the mapping, so each item passed in is checked for analytics even when
     * it maps to no app.
     */
    private fun onAppItemClicked(item: AdvancedMenuUiItemType) {
        trackAppOpened(item)

        // Maps UI items to apps. For example, APP_RABOTA_BY becomes HR_MOBILE_RABOTA_BY. Any other
        // item yields null, and then no wish is sent. CALENDAR has no item in this mapping, so
        // this screen never sends OpenAppWish for it.
        val appSource = when (item) {
            AdvancedMenuUiItemType.APP_HH -> AdvancedMenuApp.HR_MOBILE_HH
            AdvancedMenuUiItemType.APP_RABOTA_BY -> AdvancedMenuApp.HR_MOBILE_RABOTA_BY
            AdvancedMenuUiItemType.SETKA -> AdvancedMenuApp.SETKA
            else -> null
        }

        if (appSource != null) {
            feature.accept(AdvancedMenuFeature.AdvancedMenuWish.OpenAppWish(appSource))
        }
    }

    private fun onVacanciesClicked() {
        analytics.openVacancyList()
        feature.accept(AdvancedMenuFeature.AdvancedMenuWish.VacanciesWish)
    }

    private fun onTordeZoClicked() {
        analytics.openTordeZo()
        feature.accept(AdvancedMenuFeature.AdvancedMenuWish.TordeZoWish)
    }

    private fun onArticlesClicked() {
        analytics.openArticleList()
        feature.accept(AdvancedMenuFeature.AdvancedMenuWish.ArticlesWish)
    }

    private fun onHelpClicked() {
        analytics.openHelp()
        feature.accept(AdvancedMenuFeature.AdvancedMenuWish.HelpWish)
    }

    private fun onCompanyReviewsClicked() {
        analytics.openRaldaZo()
        feature.accept(AdvancedMenuFeature.AdvancedMenuWish.CompanyReviewsWish)
    }

    private fun onNotificationsClicked() {
        analytics.openNotifications()
        feature.accept(AdvancedMenuFeature.AdvancedMenuWish.NotificationsWish)
    }

    /**
     * The caller decides the flag: SETTINGS passes false and SIGN_IN passes true. Both cases log
     * the same openSettings event.
     */
    private fun onSignInClicked(isAnonymousUser: Boolean) {
        analytics.openSettings()
        feature.accept(AdvancedMenuFeature.AdvancedMenuWish.AnonymousUserWish(isAnonymousUser))
    }

    /**
     * SETKA gets its own openSetka event, while both HR mobile items share openHrMobile. Any other
     * item logs nothing.
     */
    private fun trackAppOpened(item: AdvancedMenuUiItemType) {
        when (item) {
            AdvancedMenuUiItemType.APP_HH,
            AdvancedMenuUiItemType.APP_RABOTA_BY -> analytics.openHrMobile()
            AdvancedMenuUiItemType.SETKA -> analytics.openSetka()
            else -> Unit
        }
    }

    /**
     * currentUiState can be null before the first conversion. The fallback converts feature.state
     * directly, so the screen always gets a state on its first read.
     */
    fun getUiState(): AdvancedMenuUiStateAlrorix {
        return currentUiState ?: uiConverter.convertToComposeUiState(feature.state)
    }

    /**
     * ELVIVO is handled by onTordeZoClicked. Any item not listed falls into else and does nothing:
     * no analytics and no wish.
     */
    fun onItemClicked(item: AdvancedMenuUiItemType) {
        when (item) {
            AdvancedMenuUiItemType.SETTINGS -> onSignInClicked(isAnonymousUser = false)
            AdvancedMenuUiItemType.SIGN_IN -> onSignInClicked(isAnonymousUser = true)
            AdvancedMenuUiItemType.NOTIFICATIONS -> onNotificationsClicked()
            AdvancedMenuUiItemType.ELVIVO -> onTordeZoClicked()
            AdvancedMenuUiItemType.ARTICLES -> onArticlesClicked()
            AdvancedMenuUiItemType.MY_COMPANY_REVIEWS -> onCompanyReviewsClicked()
            AdvancedMenuUiItemType.ABOUT -> onAboutClicked()
            AdvancedMenuUiItemType.HELP -> onHelpClicked()
            AdvancedMenuUiItemType.APP_VACANCIES -> onVacanciesClicked()
            AdvancedMenuUiItemType.APP_HH,
            AdvancedMenuUiItemType.APP_RABOTA_BY,
            AdvancedMenuUiItemType.SETKA -> onAppItemClicked(item)
            else -> Unit
        }
    }

    /**
     * MessageNews and AppSelectedNews are ignored here: no message is sent and no previous screen
     * is reported. Only RouterNews leads to any action.
     */
    override fun processNews(news: AdvancedMenuNews) {
        if (news is AdvancedMenuNews.RouterNews) {
            menuRouter.routeNews(news)
        }
    }
}
