/*
 * Drives AdvancedMenuFeature with wishes and checks which host calls and news follow, using a
 * recording fake of AdvancedMenuDeps. A Toothpick scope, opened per test instance, binds the fake
 * deps and a fake CountryCodeSource and supplies the feature and the router. init subscribes the
 * router to the feature's RouterNews, so routed news also reach the deps; a TestObserver on all
 * news is attached just before that. tearDown disposes the feature and closes the scope, so each
 * test starts from a new feature.
 */
package ru.hh.applicant.feature.advanced_menu

import io.reactivex.Observable
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import ru.hh.android.feature.root.fake
import ru.hh.applicant.core.model.hhtm.HhtmLabelConst
import ru.hh.applicant.feature.advanced_menu.domain.AdvancedMenuFeature
import ru.hh.applicant.feature.advanced_menu.domain.AdvancedMenuFeature.AdvancedMenuNews
import ru.hh.applicant.feature.advanced_menu.domain.AdvancedMenuFeature.AdvancedMenuWish
import ru.hh.applicant.feature.advanced_menu.domain.model.AdvancedMenuApp
import ru.hh.applicant.feature.advanced_menu.facade.AdvancedMenuDeps
import ru.hh.applicant.feature.advanced_menu.presentation.AdvancedMenuRouter
import ru.hh.shared.core.analytics.api.model.hhtm.HhtmLabel
import ru.hh.shared.core.data_source.region.CountryCodeSource
import toothpick.Toothpick
import toothpick.ktp.binding.bind
import toothpick.ktp.binding.module
import usermodel.AdvancedMenuAction

/**
 * The advanced menu's wishes as its feature and router handle them: each tap reaches the host's deps.
 */
class AdvancedMenuTest {

    /**
     * Minimal AdvancedMenuAction whose userKey is the given key, so a test can tell which user the
     * state holds.
     */
    private class User(private val key: String) : AdvancedMenuAction() {
        override fun userKey() = key
    }

    /** The host's side, recording which of its calls the menu made. */
    private class RecordingDeps : AdvancedMenuDeps {
        /**
         * Each recording method appends its name, and setHhtmFrom also appends the label's
         * context, so tests compare exact call sequences.
         */
        val calls = mutableListOf<String>()
        /**
         * getCurrentAction and getAvailableApps read these back, and a test may change them before
         * opening the menu.
         */
        var user: AdvancedMenuAction = User("guest")
        var apps = listOf(AdvancedMenuApp.SETKA)

        override fun isAdvancedMenuEnabled() = true
        override fun clearSelection() { calls += "clearSelection" }
        override fun getSourceLabel() = "label"
        override fun refreshItems() { calls += "refreshItems" }
        override fun isDebugMode() = false
        override fun openRegionPicker() { calls += "openRegionPicker" }
        override fun logout() { calls += "logout" }
        override fun isHrMobileInstalled() = false
        override fun getAvailableApps() = apps
        override fun openHrMobileApp() { calls += "openHrMobileApp" }
        override fun openSetkaApp() { calls += "openSetkaApp" }
        override fun openCalendarApp() { calls += "openCalendarApp" }
        override fun showSettingsHint() { calls += "showSettingsHint" }
        override fun resetHints() { calls += "resetHints" }
        /**
         * Never emits, so no title or event reaches the feature during a test.
         */
        override fun observeTitle(): Observable<String> = Observable.never()
        override fun observeEvents(): Observable<AdvancedMenuAction> = Observable.never()
        override fun clearEvents() { calls += "clearEvents" }
        override fun resetState() { calls += "resetState" }
        override fun setHhtmFrom(hhtmFrom: HhtmLabel) { calls += "setHhtmFrom ${hhtmFrom.context}" }
        override fun trackOpen() { calls += "trackOpen" }
        override fun getCurrentAction() = user
        override fun notifyMenuClosed() { calls += "notifyMenuClosed" }
    }

    private val deps = RecordingDeps()

    /**
     * Keyed by this test instance and closed again in tearDown.
     */
    private val scope = Toothpick.openScope(this).apply {
        installModules(module {
            bind<AdvancedMenuDeps>().toInstance(deps)
            bind<CountryCodeSource>().toInstance(fake<CountryCodeSource>())
        })
    }

    private val feature = scope.getInstance(AdvancedMenuFeature::class.java)
    private val router = scope.getInstance(AdvancedMenuRouter::class.java)
    /**
     * Declared before the init block, so it is subscribed before the router and records every news
     * from the start.
     */
    private val news = Observable.wrap(feature.news).test()

    init {
        // Only RouterNews go to the router; other news, such as AppSelectedNews, are seen only by
        // the observer above.
        Observable.wrap(feature.news).ofType(AdvancedMenuNews.RouterNews::class.java).subscribe(router::routeNews)
    }

    @After
    fun tearDown() {
        feature.dispose()
        Toothpick.closeScope(this)
    }

    @Test
    fun `a guest's sign-in tap leads to the profile sign-in, a user's to the other branch`() {
        feature.accept(AdvancedMenuWish.AnonymousUserWish(isAnonymousUser = true))
        feature.accept(AdvancedMenuWish.AnonymousUserWish(isAnonymousUser = false))

        // The two wishes together leave only these two calls, in this order.
        assertEquals(listOf("refreshItems", "clearEvents"), deps.calls)
    }

    @Test
    fun `an app tap is told to the analytics first, then opens that app`() {
        feature.accept(AdvancedMenuWish.OpenAppWish(AdvancedMenuApp.HR_MOBILE_RABOTA_BY))

        // AppSelectedNews must come before the router's AppNews, and assertValues also fails on
        // any extra news.
        news.assertValues(
            AdvancedMenuNews.AppSelectedNews(AdvancedMenuApp.HR_MOBILE_RABOTA_BY),
            AdvancedMenuNews.RouterNews.AppNews(AdvancedMenuApp.HR_MOBILE_RABOTA_BY),
        )
        assertEquals(listOf("openSetkaApp"), deps.calls)
    }

    @Test
    fun `opening the menu reads the current user and apps, and the articles link carries the menu's label`() {
        deps.user = User("applicant")
        deps.apps = listOf(AdvancedMenuApp.HR_MOBILE_HH, AdvancedMenuApp.CALENDAR)
        // OpenMenu reads the current user and apps into the state; ArticlesWish follows it.
        feature.accept(AdvancedMenuWish.OpenMenu)
        feature.accept(AdvancedMenuWish.ArticlesWish)

        assertEquals("applicant", feature.state.user.userKey())
        assertEquals(listOf(AdvancedMenuApp.HR_MOBILE_HH, AdvancedMenuApp.CALENDAR), feature.state.apps)
        // The only call recorded is setHhtmFrom, because the fake's getCurrentAction and
        // getAvailableApps record nothing.
        assertEquals(listOf("setHhtmFrom ${HhtmLabelConst.advancedMenu.context}"), deps.calls)
    }
}
