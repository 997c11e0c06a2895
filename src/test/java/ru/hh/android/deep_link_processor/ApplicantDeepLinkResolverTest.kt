/*
 * Tests deep-link handling through the ApplicantDeepLinkResolver built in the started app's
 * Toothpick "AppScope". Its feature config, auth interactor and country repository are replaced by
 * fakes. Each test opens the scope with openScope and takes the resolver from it. It subscribes to
 * RootNavigationDispatcher's navigation events, feeds links, then compares the emitted (kind,
 * target) pairs or the Boolean that processDeepLink returns. The country map is shared with the
 * fake repository, so changing its entry mid-test changes the country the resolver sees without
 * rebinding anything. One local ApplicantServer per class gives the app its host through a system
 * property, and tearDown resets Toothpick so every test builds its scope anew.
 */
package ru.hh.android.deep_link_processor

import appconfig.AppFeatureConfig
import chatnav.ChatScreen
import deeplink.MarketplaceDeepLinkRoute
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.hh.android.common.ApplicantApplication
import ru.hh.android.feature.root.RootNavigation
import ru.hh.android.feature.root.fake
import ru.hh.android.home_section.common.vacancy.VacancySection
import ru.hh.android.navigation.RootNavigationDispatcher
import ru.hh.applicant.core.model.applicant_service.ApplicantServiceId
import ru.hh.applicant.core.model.phone_verification.PhoneVerifParams
import ru.hh.applicant.core.model.search.SearchMode
import ru.hh.applicant.feature.auth.core.logic.domain.ApplicantAuthInteractor
import ru.hh.applicant.feature.home.home.navigation.HomeNavigationTarget
import ru.hh.shared.core.data_source.region.CountryCodeRepository
import ru.hh.shared.core.deeplinks.DeepLinkAuthEvent
import ru.hh.shared.core.deeplinks.DeepLinkSource
import ru.hh.shared.core.model.ApiConstants
import server.ApplicantServer
import toothpick.Toothpick
import toothpick.ktp.binding.bind
import toothpick.ktp.binding.module

/** The resolver of the started app, with its parsers and the features' (the paid services'), over a test's sign-in and country. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ApplicantApplication::class)
class ApplicantDeepLinkResolverTest {

    /**
     * The fake CountryCodeRepository is built over this same map object, so a test can flip
     * "isDefaultCountry" after the scope exists and the same resolver sees the new value; the
     * marketplace test relies on that.
     */
    private val country = mutableMapOf<String, Any?>("isDefaultCountry" to true)

    @After
    fun tearDown() {
        // Drops every scope, so the next test's openScope installs its own fakes instead of
        // reusing the previous test's bindings.
        Toothpick.reset()
    }

    @Test
    fun `links that wait are dropped when the sign-in is cancelled and opened when it succeeds`() {
        val scope = openScope(isAuthorized = true, isDefaultCountry = true)
        val resolver = scope.getInstance(ApplicantDeepLinkResolver::class.java)
        // Subscribed before any link is fed, so every event the resolver dispatches from here on
        // is recorded by the TestObserver.
        val events = scope.getInstance(RootNavigationDispatcher::class.java).observeNavigationEvents().test()

        // This test never calls processDeepLinks, so the resolver holds this link instead of
        // dispatching it.
        resolver.processDeepLink("https://jobsite.example/applicant/negotiations", DeepLinkSource.PUSH)
        // Cancel throws away the negotiations link held so far; it never produces an event, even
        // after the later Success.
        resolver.onAuthEvent(DeepLinkAuthEvent.Cancel)
        resolver.processDeepLink("https://jobsite.example/applicant/add_phone", DeepLinkSource.PUSH)
        // Both links are still held, so nothing has reached the dispatcher yet.
        events.assertNoValues()

        // Success releases only the add_phone link, which yields two events in order: the profile
        // tab, then the phone verification screen.
        resolver.onAuthEvent(DeepLinkAuthEvent.Success)
        // PhoneVerifParams instances are compared by class because the test does not pin their
        // contents; the destructuring drops the event kind and keeps only the target.
        assertEquals(
            listOf(HomeNavigationTarget.ProfileTab, PhoneVerifParams::class),
            events.values().map { (_, target) -> if (target is PhoneVerifParams) PhoneVerifParams::class else target },
        )
    }

    @Test
    fun `marketplace and service landing links are the app's only in the chosen or default country, unknown links never`() {
        // A signed-out user in the default country.
        val resolver = openScope(isAuthorized = false, isDefaultCountry = true).getInstance(ApplicantDeepLinkResolver::class.java)
        // In the default country the marketplace and expert resume links are the app's, so
        // processDeepLink returns true.
        assertTrue(resolver.processDeepLink("https://jobsite.example/marketplace/mentors", DeepLinkSource.DEEPLINK))
        assertTrue(resolver.processDeepLink("https://jobsite.example/expert_resume", DeepLinkSource.DEEPLINK))
        // Same resolver, different country: only the shared map changes.
        country["isDefaultCountry"] = false
        // Outside the default country these two links are refused and processDeepLink returns
        // false.
        assertFalse(resolver.processDeepLink("https://jobsite.example/marketplace/mentors", DeepLinkSource.DEEPLINK))
        assertFalse(resolver.processDeepLink("https://jobsite.example/expert_resume", DeepLinkSource.DEEPLINK))
        // The paid service's payment link is still the app's outside the default country.
        assertTrue(resolver.processDeepLink("https://jobsite.example/applicant/services/payment/career_consult", DeepLinkSource.DEEPLINK))
        // Neither an unknown path nor a string that is not a URL throws; both just return false.
        assertFalse(resolver.processDeepLink("https://jobsite.example/unknown/page", DeepLinkSource.DEEPLINK))
        assertFalse(resolver.processDeepLink("not a link at all", DeepLinkSource.DEEPLINK))
    }

    @Test
    fun `the site's other vacancy pages are not vacancy links`() {
        val scope = openScope(isAuthorized = true, isDefaultCountry = true)
        val resolver = scope.getInstance(ApplicantDeepLinkResolver::class.java)
        // Called before the subscription, so links given after it are dispatched at once, and
        // anything it releases is not among the recorded events.
        resolver.processDeepLinks()
        val events = scope.getInstance(RootNavigationDispatcher::class.java).observeNavigationEvents().test()

        // Paths under vacancy that are not a bare id are refused: a word instead of an id, an
        // empty id, or an id followed by another segment.
        assertFalse(resolver.processDeepLink("https://jobsite.example/vacancy/archive", DeepLinkSource.DEEPLINK))
        assertFalse(resolver.processDeepLink("https://jobsite.example/vacancy/", DeepLinkSource.DEEPLINK))
        assertFalse(resolver.processDeepLink("https://jobsite.example/vacancy/42/contacts", DeepLinkSource.DEEPLINK))
        // A refused link emits no navigation event.
        events.assertNoValues()
    }

    @Test
    fun `a search link's query sets its search, a salary without its currency in the default one, and a bare one opens the search tab`() {
        val scope = openScope(isAuthorized = true, isDefaultCountry = true)
        val resolver = scope.getInstance(ApplicantDeepLinkResolver::class.java).apply { processDeepLinks() }
        val events = scope.getInstance(RootNavigationDispatcher::class.java).observeNavigationEvents().test()

        // The leading and trailing spaces of text are trimmed to "Bus", and the repeated area
        // gives ["1", "2"]. The salary 900 comes without a currency and is given "RUR". Period "3"
        // becomes the Int 3. The source argument is left to its default.
        assertTrue(resolver.processDeepLink("https://jobsite.example/vacancies?text=%20Bus%20&area=1&area=2&salary=900&order_by=distance&period=3"))
        // A search link without a query only switches to the search tab.
        assertTrue(resolver.processDeepLink("https://jobsite.example/search/vacancy"))

        // Index 1 is the results action; index 0 is the first link's switch to the search tab.
        val state = (events.values()[1].second as VacancySection.VacancyActions.SearchResultsAction).params.search.state
        assertEquals(listOf("Bus", listOf("1", "2"), "900", "RUR", "distance", 3), with(state) { listOf(position, regionIds, salary, currencyCode, orderTypeId, period) })
        // drop(2) skips the query link's two events, so the bare link must have produced exactly
        // one.
        assertEquals(RootNavigationDispatcher.NAVIGATE to HomeNavigationTarget.SearchTab, events.values().drop(2).single())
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

        // Search results actions are reduced to their SearchMode; other targets are kept as they
        // are.
        val results = events.values().map { (kind, target) ->
            kind to ((target as? VacancySection.VacancyActions.SearchResultsAction)?.params?.search?.mode ?: target)
        }
        // The last_search and suitable links each give two events, a switch to the search tab,
        // then their results. The section link gives three: the switch, the root screen and then
        // the last search results over it. That makes seven events from three links.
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

        // A relative link with an empty chatType. switchToChatList=true first switches to the chat
        // tab, then opens the chat.
        assertTrue(resolver.processDeepLink("applicant/chat_internal?chatId=42&chatType=&switchToChatList=true"))
        // switchToChatList=false opens the chat over whatever is shown, with no tab switch.
        assertTrue(resolver.processDeepLink("applicant/chat_internal?chatId=43&chatType=&switchToChatList=false"))

        // ChatScreen instances are compared by class only; their chat ids are not checked.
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

        // The promocode " SALE " is trimmed to "SALE". This one link yields three events: the
        // mentor list, the mentor (PelveNorRoute) and the payment of mentor service 9.
        assertTrue(resolver.processDeepLink("https://jobsite.example/marketplace/payment?mentorId=7&mentorServiceId=9&promocode=%20SALE%20"))
        // With an empty mentorServiceId the link is still accepted (true), but it emits nothing;
        // the size check below proves that.
        assertTrue(resolver.processDeepLink("https://jobsite.example/marketplace/payment?mentorId=7&mentorServiceId="))

        // The destructuring needs at least three events; the last assertion pins the count to
        // exactly three.
        val (list, mentor, payment) = events.values().map { it.second }
        assertEquals("SALE", (list as MarketplaceDeepLinkRoute.MentorListRoute).params.promoCode)
        assertEquals("7", (mentor as MarketplaceDeepLinkRoute.PelveNorRoute).params.mentorId)
        val params = (payment as MarketplaceDeepLinkRoute.ServicePaymentRoute).params
        // The payment carries the MARKETPLACE service id, takes its expertId from mentorId and
        // carries the trimmed promocode.
        assertEquals(listOf(ApplicantServiceId.MARKETPLACE, "7", "9", "SALE"), listOf(params.serviceId, params.expertId, params.mentorServiceId, params.promocode))
        assertEquals(3, events.values().size)
    }

    /**
     * Sets the country flag first, then installs test modules, whose bindings take precedence over
     * the scope's normal ones for the fakes below.
     */
    private fun openScope(isAuthorized: Boolean, isDefaultCountry: Boolean) = Toothpick.openScope("AppScope").apply {
        country["isDefaultCountry"] = isDefaultCountry
        // The real config is fetched before the override, so its network config can be copied into
        // the fake that replaces it.
        val config = getInstance(AppFeatureConfig::class.java)
        installTestModules(
            module {
                // The fake answers only the two named members: isTordeZoEnabled is false and
                // getNetworkConfig returns the real config's value.
                bind<AppFeatureConfig>().toInstance(fake<AppFeatureConfig>("isTordeZoEnabled" to false, "getNetworkConfig" to config.getNetworkConfig()))
                // The auth fake reports the sign-in state the test asked for.
                bind<ApplicantAuthInteractor>().toInstance(fake<ApplicantAuthInteractor>("isAuthorized" to isAuthorized))
                bind<CountryCodeRepository>().toInstance(fake(CountryCodeRepository::class.java, country))
            },
        )
    }

    companion object {
        /**
         * Set once in startServer and shared by all tests of the class.
         */
        private lateinit var server: ApplicantServer

        @JvmStatic
        @BeforeClass
        fun startServer() {
            // The host property is set before any test builds the app scope, so the app talks to
            // this server.
            server = ApplicantServer().start().also { System.setProperty(ApiConstants.API_HOST_PROPERTY, it.host) }
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            // The property is cleared before the server stops, so later test classes do not
            // inherit this host.
            System.clearProperty(ApiConstants.API_HOST_PROPERTY)
            server.close()
        }
    }
}
