package ru.hh.android.deep_link_processor

import android.content.Context
import appconfig.AppFeatureConfig
import chatnav.ChatScreen
import deeplink.DeepLinkModule
import deeplink.MarketplaceDeepLinkRoute
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.hh.android.feature.root.RootNavigation
import ru.hh.android.feature.root.RootNavigationModule
import ru.hh.android.feature.root.fake
import ru.hh.android.feature.root.storage.RootStorageModule
import ru.hh.android.home_section.common.vacancy.VacancySection
import ru.hh.android.navigation.RootNavigationDispatcher
import ru.hh.applicant.core.model.applicant_service.ApplicantServiceId
import ru.hh.applicant.core.model.search.SearchMode
import ru.hh.applicant.feature.auth.core.logic.domain.ApplicantAuthInteractor
import ru.hh.applicant.feature.home.home.navigation.HomeNavigationTarget
import ru.hh.shared.core.data_source.region.CountryCodeRepository
import ru.hh.shared.core.deeplinks.DeepLinkAuthEvent
import ru.hh.shared.core.deeplinks.DeepLinkSource
import toothpick.Toothpick
import toothpick.ktp.binding.bind
import toothpick.ktp.binding.module

@RunWith(RobolectricTestRunner::class)
class ApplicantDeepLinkResolverTest {

    @After
    fun tearDown() {
        Toothpick.reset()
    }

    @Test
    fun `links that wait are dropped when the sign-in is cancelled and opened when it succeeds`() {
        val scope = openScope(isAuthorized = true, isDefaultCountry = true)
        val resolver = scope.getInstance(ApplicantDeepLinkResolver::class.java)
        val events = scope.getInstance(RootNavigationDispatcher::class.java).observeNavigationEvents().test()

        resolver.processDeepLink("https://jobsite.example/applicant/negotiations", DeepLinkSource.PUSH)
        resolver.onAuthEvent(DeepLinkAuthEvent.Cancel)
        resolver.processDeepLink("https://jobsite.example/applicant/add_phone", DeepLinkSource.PUSH)
        events.assertNoValues()

        resolver.onAuthEvent(DeepLinkAuthEvent.Success)
        events.assertValues(RootNavigationDispatcher.NAVIGATE to HomeNavigationTarget.ProfileTab)
    }

    @Test
    fun `marketplace links are the app's only in the chosen or default country`() {
        val link = "https://jobsite.example/marketplace/mentors"
        val home = openScope(isAuthorized = false, isDefaultCountry = true).getInstance(ApplicantDeepLinkResolver::class.java)
        assertTrue(home.processDeepLink(link, DeepLinkSource.DEEPLINK))
        Toothpick.reset()
        val abroad = openScope(isAuthorized = false, isDefaultCountry = false).getInstance(ApplicantDeepLinkResolver::class.java)
        assertFalse(abroad.processDeepLink(link, DeepLinkSource.DEEPLINK))
        assertFalse(abroad.processDeepLink("not a link at all", DeepLinkSource.DEEPLINK))
    }

    @Test
    fun `the site's other vacancy pages are not vacancy links`() {
        val scope = openScope(isAuthorized = true, isDefaultCountry = true)
        val resolver = scope.getInstance(ApplicantDeepLinkResolver::class.java)
        resolver.processDeepLinks()
        val events = scope.getInstance(RootNavigationDispatcher::class.java).observeNavigationEvents().test()

        assertFalse(resolver.processDeepLink("https://jobsite.example/vacancy/archive", DeepLinkSource.DEEPLINK))
        assertFalse(resolver.processDeepLink("https://jobsite.example/vacancy/", DeepLinkSource.DEEPLINK))
        assertFalse(resolver.processDeepLink("https://jobsite.example/vacancy/42/contacts", DeepLinkSource.DEEPLINK))
        events.assertNoValues()
    }

    @Test
    fun `the last search and the suitable vacancies links open the search tab with their search results, the section's over the tab's main screen`() {
        val scope = openScope(isAuthorized = true, isDefaultCountry = true)
        val resolver = scope.getInstance(ApplicantDeepLinkResolver::class.java)
        resolver.processDeepLinks()
        val events = scope.getInstance(RootNavigationDispatcher::class.java).observeNavigationEvents().test()

        assertTrue(resolver.processDeepLink("https://jobsite.example/vacancy/last_search", DeepLinkSource.PUSH))
        assertTrue(resolver.processDeepLink("https://jobsite.example/vacancy/suitable", DeepLinkSource.PUSH))
        assertTrue(resolver.processDeepLink("https://jobsite.example/vacancy/last_search_section", DeepLinkSource.PUSH))

        val results = events.values().map { (kind, target) ->
            kind to ((target as? VacancySection.VacancyActions.SearchResultsAction)?.params?.search?.mode ?: target)
        }
        assertEquals(
            listOf(
                RootNavigationDispatcher.NAVIGATE to HomeNavigationTarget.SearchTab,
                RootNavigationDispatcher.OPEN_SCREEN to SearchMode.LAST_SEARCH,
                RootNavigationDispatcher.NAVIGATE to HomeNavigationTarget.SearchTab,
                RootNavigationDispatcher.OPEN_SCREEN to SearchMode.SUITABLE,
                RootNavigationDispatcher.NAVIGATE to HomeNavigationTarget.SearchTab,
                RootNavigationDispatcher.OPEN_SCREEN to RootNavigation.Root,
                RootNavigationDispatcher.OPEN_SCREEN to SearchMode.LAST_SEARCH,
            ),
            results,
        )
    }

    @Test
    fun `a chat notification's link opens the chat over the chat list only when asked to`() {
        val scope = openScope(isAuthorized = true, isDefaultCountry = true)
        val resolver = scope.getInstance(ApplicantDeepLinkResolver::class.java)
        resolver.processDeepLinks()
        val events = scope.getInstance(RootNavigationDispatcher::class.java).observeNavigationEvents().test()

        assertTrue(resolver.processDeepLink("applicant/chat_internal?chatId=42&chatType=&switchToChatList=true"))
        assertTrue(resolver.processDeepLink("applicant/chat_internal?chatId=43&chatType=&switchToChatList=false"))

        val opened = events.values().map { (kind, target) -> kind to if (target is ChatScreen) ChatScreen::class else target }
        assertEquals(
            listOf(
                RootNavigationDispatcher.NAVIGATE to HomeNavigationTarget.ChatTab,
                RootNavigationDispatcher.OPEN_SCREEN to ChatScreen::class,
                RootNavigationDispatcher.OPEN_SCREEN to ChatScreen::class,
            ),
            opened,
        )
    }

    @Test
    fun `a marketplace payment link opens the mentor list, the mentor and the payment of the mentor's service`() {
        val scope = openScope(isAuthorized = true, isDefaultCountry = true)
        val resolver = scope.getInstance(ApplicantDeepLinkResolver::class.java)
        resolver.processDeepLinks()
        val events = scope.getInstance(RootNavigationDispatcher::class.java).observeNavigationEvents().test()

        assertTrue(resolver.processDeepLink("https://jobsite.example/marketplace/payment?mentorId=7&mentorServiceId=9&promocode=%20SALE%20"))
        assertTrue(resolver.processDeepLink("https://jobsite.example/marketplace/payment?mentorId=7&mentorServiceId="))

        val (list, mentor, payment) = events.values().map { it.second }
        assertEquals("SALE", (list as MarketplaceDeepLinkRoute.MentorListRoute).params.promoCode)
        assertEquals("7", (mentor as MarketplaceDeepLinkRoute.PelveNorRoute).params.mentorId)
        val params = (payment as MarketplaceDeepLinkRoute.ServicePaymentRoute).params
        assertEquals(listOf(ApplicantServiceId.MARKETPLACE, "7", "9", "SALE"), listOf(params.serviceId, params.expertId, params.mentorServiceId, params.promocode))
        assertEquals(3, events.values().size)
    }

    private fun openScope(isAuthorized: Boolean, isDefaultCountry: Boolean) = Toothpick.openScope("AppScope").apply {
        installModules(
            RootNavigationModule(), RootStorageModule(), DeepLinkModule(),
            module {
                bind<Context>().toInstance(RuntimeEnvironment.getApplication())
                bind<ApplicantAuthInteractor>().toInstance(fake<ApplicantAuthInteractor>("isAuthorized" to isAuthorized))
                bind<AppFeatureConfig>().toInstance(fake<AppFeatureConfig>("isTordeZoEnabled" to false))
                bind<CountryCodeRepository>().toInstance(fake<CountryCodeRepository>("isDefaultCountry" to isDefaultCountry))
            },
        )
    }
}
