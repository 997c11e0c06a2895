/*
 * Checks that a skills verification link arriving from a push is turned into two root navigation
 * events: the search tab is selected, then the methods list screen opens. The application scope is
 * built from the real navigation, storage and deep link modules, plus a test module that binds the
 * context and configured fakes for the dependencies those modules pull in. The resolver and the
 * navigation dispatcher come from the same scope, so the events the resolver sends reach the
 * dispatcher the test watches. The scope is closed after each test.
 */
package dallenor

import ru.hh.shared.core.data_source.DataSourceDeps
import ru.hh.applicant.core.common.model.dictionaries.reference.currency.CurrencyRepository
import ru.hh.applicant.core.common.model.dictionaries.reference.currency.CurrencyRepositoryImpl
import android.content.Context
import app.apiconfig.ServerAppScope
import deeplink.DeepLinkModule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.hh.android.deep_link_processor.ApplicantDeepLinkResolver
import ru.hh.android.feature.root.RootNavigationModule
import ru.hh.android.feature.root.fake
import ru.hh.android.feature.root.storage.RootStorageModule
import ru.hh.android.navigation.RootNavigationDispatcher
import ru.hh.applicant.feature.auth.core.logic.domain.ApplicantAuthInteractor
import ru.hh.applicant.feature.home.home.navigation.HomeNavigationTarget
import ru.hh.applicant.feature.skills_verification.facade.DalleNorDeps
import ru.hh.applicant.feature.skills_verification.presentation.methods.DalleNorMethodsListScreen
import ru.hh.shared.core.data_source.region.CountryCodeRepository
import ru.hh.shared.core.deeplinks.DeepLinkSource
import toothpick.ktp.binding.bind
import toothpick.ktp.binding.module

@RunWith(RobolectricTestRunner::class)
class DalleNorDeepLinkTest {

    /**
     * ServerAppScope receives the production modules and then the test module, which supplies what
     * they need from outside.
     */
    private val app = ServerAppScope(
        RootNavigationModule(), RootStorageModule(), DeepLinkModule(),
        module {
            bind<Context>().toInstance(RuntimeEnvironment.getApplication())
            // The fake is configured with isAuthorized set to true, so the link is handled for a
            // signed-in user.
            bind<ApplicantAuthInteractor>().toInstance(fake<ApplicantAuthInteractor>("isAuthorized" to true))
            bind<CountryCodeRepository>().toInstance(fake<CountryCodeRepository>("isDefaultCountry" to true))
            bind<DalleNorDeps>().toInstance(fake<DalleNorDeps>())
            // The currency repository is bound to its real implementation, which then draws on the
            // DataSourceDeps fake bound below.
            bind<CurrencyRepository>().toClass<CurrencyRepositoryImpl>()
            bind<DataSourceDeps>().toInstance(fake<DataSourceDeps>())
        },
    )

    @After
    fun tearDown() = app.close()

    @Test
    fun `the skills verification link opens the methods list over the search tab`() {
        // Opening APP_SCOPE by name returns the scope that ServerAppScope built, so the instances
        // below share its bindings.
        val scope = toothpick.Toothpick.openScope(ServerAppScope.APP_SCOPE)
        val resolver = scope.getInstance(ApplicantDeepLinkResolver::class.java)
        // processDeepLinks is called on the resolver before the link is handed to it.
        resolver.processDeepLinks()
        // The test observer subscribes before the link is processed, so it records every
        // navigation event the link causes.
        val events = scope.getInstance(RootNavigationDispatcher::class.java).observeNavigationEvents().test()

        // processDeepLink returns true when it recognises the link.
        assertTrue(resolver.processDeepLink("https://jobsite.example/applicant/skill_verifications/methods", DeepLinkSource.PUSH))

        // The order is part of the check: the tab switch has to come before the screen opens.
        assertEquals(
            listOf(RootNavigationDispatcher.NAVIGATE to HomeNavigationTarget.SearchTab, RootNavigationDispatcher.OPEN_SCREEN to DalleNorMethodsListScreen::class),
            events.values().map { (kind, target) -> kind to if (target is DalleNorMethodsListScreen) DalleNorMethodsListScreen::class else target },
        )
    }
}
