/*
 * Builds NorleTecFeature from a Toothpick child scope on top of an app scope that holds the API,
 * app and database modules. The vacancy screen's outside sources are dynamic proxies whose streams
 * never emit unless a test feeds them through the subjects. SchedulersProvider is bound to
 * ServerAppScope.Trampoline, and the tests read feature.state right after each accept or emission
 * without waiting. A fresh local ApplicantServer per test holds vacancy 42. signedIn switches what
 * the proxied AuthInteractor answers. The tests cover loading, the refresh after a response, the
 * reload after a payment, the error state, favorites, the pending contacts action and the response
 * news.
 */
package ru.hh.applicant.feature.vacancy_info.domain

import app.apiconfig.ServerAppScope
import app.apiconfig.ApiModulesFactory
import app.apiconfig.TestApiConstantsProvider
import database.DatabaseModule
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.lang.reflect.Proxy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import outer.FavoriteSource
import retrofit2.HttpException
import ru.hh.applicant.core.common.model.negotiation.NegotiationCreated
import ru.hh.applicant.core.model.applicant_service.ApplicantServiceId
import ru.hh.applicant.core.model.applicant_service.ServicePaymentResult
import ru.hh.applicant.core.model.hhtm.HhtmContext
import ru.hh.applicant.core.model.negotiation.NegotiationData
import ru.hh.applicant.core.model.vacancy.VacancyParams
import ru.hh.applicant.core.model.vacancy.VacancyQuickQuestion
import ru.hh.applicant.feature.favorite.facade.FavoriteFacade
import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element.AuthNews
import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element.CheckContactsAuthWish
import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element.NorleTecErrorState
import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element.HiddenResponseAction
import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element.NorleTecSuccessState
import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element.OpenOrCreateNegotiationNews
import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element.SendResumeWithQuestionWish
import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element.ChangeVacancyFavoriteWish
import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.feature.NorleTecFeature
import ru.hh.applicant.feature.vacancy_info.domain.info.model.VacancyAuthReason
import ru.hh.applicant.feature.vacancy_info.facade.NorleTecModule
import ru.hh.shared.core.analytics.api.model.hhtm.HhtmLabel
import ru.hh.shared.core.auth.domain.interactor.AuthInteractor
import ru.hh.shared.core.data_source.region.CountryCodeRepository
import ru.hh.shared.core.di.AppModule
import ru.hh.shared.core.model.ApiConstants
import ru.hh.shared.core.model.chat.ChatInfo
import ru.hh.shared.core.model.request.RequestDataModel
import ru.hh.shared.core.model.vacancy.Employer
import ru.hh.shared.core.rx.SchedulersProvider
import ru.hh.shared.core.ui.framework.navigation.CancelScreen
import server.ApplicantServer
import server.ServerStore
import toothpick.Scope
import toothpick.Toothpick
import toothpick.ktp.binding.bind
import toothpick.ktp.binding.module
import vacancy.api.ApplicantStateProvider
import vacancy.api.EmployerVacancyChecker
import vacancy.api.FlagObservableSource
import vacancy.api.ObservableItemsSource
import vacancy.api.RespondHandler
import vacancy.api.SuggestionsSource
import vacancy.api.VacancyScreenNavigator
import vacancydata.ContactsMarker

@RunWith(RobolectricTestRunner::class)
class NorleTecFeatureTest {

    private val server = ApplicantServer().start()
    /**
     * Fed by the tests as the RespondHandler's negotiation stream.
     */
    private val negotiationsCreated = PublishSubject.create<NegotiationCreated>()
    /**
     * Fed by the tests as the navigator's dialog results, each paired with a tab index.
     */
    private val dialogResults = PublishSubject.create<Pair<Int, Any>>()
    /**
     * Fed by the tests as the applicant service stream.
     */
    private val payments = PublishSubject.create<ServicePaymentResult>()
    /**
     * Read through a lambda on every isAuthorized call, so changing it mid-test changes the
     * answer.
     */
    private var signedIn = false

    @Before
    fun setUp() {
        System.setProperty(ApiConstants.API_HOST_PROPERTY, server.host)
        // The app scope's modules are installed before any feature scope opens under it.
        Toothpick.openScope(APP_SCOPE).installModules(
            *ApiModulesFactory.createModules(TestApiConstantsProvider::class),
            AppModule(RuntimeEnvironment.getApplication()),
            DatabaseModule(),
        )
        // Vacancy 42 is stored for every test.
        server.store.addVacancy(ServerStore.Vacancy("42", "Bus driver", "1", "Moscow", "e7", "City transport", "2026-12-01T10:00:00+0300"))
    }

    @After
    fun tearDown() {
        Toothpick.reset()
        System.clearProperty(ApiConstants.API_HOST_PROPERTY)
        server.close()
    }

    /** The vacancy screen's scope, with the app's sources the feature starts from as the screen's host hands them in. */
    private fun featureScope(vacancyId: String): Scope = Toothpick.openScopes(APP_SCOPE, SCOPE).installModules(
        NorleTecModule(),
        module {
            // The vacancy id comes from the test, with an empty request model.
            bind<VacancyParams>().toInstance(
                VacancyParams(vacancyId, hhtmLabel = HhtmLabel(HhtmContext.VACANCY), requestDataModel = RequestDataModel.empty())
            )
            bind<SchedulersProvider>().toInstance(ServerAppScope.Trampoline)
            // The lambda is evaluated on each call, so isAuthorized follows signedIn.
            bind<AuthInteractor>().toInstance(source(AuthInteractor::class.java, "isAuthorized" to { signedIn }))
            // The only stream the RespondHandler proxy answers.
            bind<RespondHandler>().toInstance(source(RespondHandler::class.java, "observeNegotiationCreated" to { negotiationsCreated }))
            // Answers nothing; its Observable methods never emit, and any other call fails the
            // test.
            bind<CountryCodeRepository>().toInstance(source(CountryCodeRepository::class.java))
            bind<EmployerVacancyChecker>().toInstance(source(EmployerVacancyChecker::class.java))
            bind<FlagObservableSource>().toInstance(source(FlagObservableSource::class.java))
            bind<ObservableItemsSource>().toInstance(source(ObservableItemsSource::class.java))
            // The selected tab is 2, and dialog results come from the subject.
            bind<VacancyScreenNavigator>().toInstance(
                source(VacancyScreenNavigator::class.java, "getSelectedTab" to { SELECTED_TAB }, "observeDialogResults" to { dialogResults })
            )
            // Payment results come from the subject.
            bind<ApplicantStateProvider>().toInstance(source(ApplicantStateProvider::class.java, "observeApplicantService" to { payments }))
            bind<SuggestionsSource>().toInstance(source(SuggestionsSource::class.java))
            // The favorites feature as the app's mediator hands it in; its database is kept off the main thread, where
            // this test's schedulers run the feature.
            bind<FavoriteSource>().toInstance(object : FavoriteSource {
                // Each call builds a new FavoriteFacade.
                override fun observeFavoriteEvents() = FavoriteFacade().api.observeFavoriteEvents()

                override fun setFavorite(vacancyId: String, isFavorite: Boolean, hhtmLabel: HhtmLabel, advContext: String?, isFromRecommendedVacancy: Boolean) =
                    Completable.fromAction {
                        FavoriteFacade().api.setFavorite(vacancyId, isFavorite, hhtmLabel, advContext, isFromRecommendedVacancy)
                            .subscribeOn(Schedulers.io()).blockingAwait()
                    }
            })
        },
    )

    @Test
    fun `the feature loads its vacancy on start, and a response to it shows it responded with the response's chat`() {
        // Building the feature starts its load, which completes before getInstance returns.
        val feature = featureScope("42").getInstance(NorleTecFeature::class.java)

        // The cast fails if the load has not succeeded yet.
        val loaded = feature.state as NorleTecSuccessState
        assertEquals("Bus driver", loaded.vacancyResult.vacancy.displayName)
        // Opening the vacancy counts one view.
        assertEquals(1, loaded.vacancyResult.vacancyViewsCountState)
        assertEquals(false, loaded.vacancyResult.vacancy.smallVacancy.gotResponse)

        server.store.addUser(ServerStore.User(id = "u1", login = "user", password = "secret"))
        server.store.signIn("user", "secret")
        signedIn = true
        // Negotiation n1 for vacancy 42 with chat c1, served once the user is signed in.
        server.store.addNegotiation(ServerStore.Negotiation("n1", "42", "r1", chatId = "c1"))
        // Announcing the response makes the feature fetch negotiations and mark the vacancy.
        negotiationsCreated.onNext(NegotiationCreated(loaded.vacancyResult.vacancy, NegotiationData("n1", "42", "r1")))

        val responded = (feature.state as NorleTecSuccessState).vacancyResult.vacancy.smallVacancy
        assertTrue(responded.gotResponse)
        // The chat comes from the server's negotiation.
        assertEquals(listOf(ChatInfo("c1")), responded.chats)
        assertTrue("GET /negotiations" in server.store.requests)
    }

    @Test
    fun `responses the server refuses leave the loaded vacancy shown as it came`() {
        // Set before the feature is built, so negotiations are requested at start while no user is
        // signed in on the server.
        signedIn = true

        val state = featureScope("42").getInstance(NorleTecFeature::class.java).state as NorleTecSuccessState

        assertEquals("Bus driver", state.vacancyResult.vacancy.displayName)
        // The refused request must leave the loaded state intact and clear the loading flag.
        assertEquals(false, state.isNegotiationsLoading)
        assertTrue("GET /negotiations" in server.store.requests)
    }

    @Test
    fun `a paid service bought loads the vacancy again, without counting another opening`() {
        val feature = featureScope("42").getInstance(NorleTecFeature::class.java)
        // Stores vacancy 42 again under a new name; the test relies on this replacing the old
        // entry.
        server.store.addVacancy(ServerStore.Vacancy("42", "Night bus driver", "1", "Moscow", "e7", "City transport", "2026-12-01T10:00:00+0300"))

        // A VACANCY_STATS payment triggers the reload.
        payments.onNext(ServicePaymentResult(ApplicantServiceId.VACANCY_STATS, "order-1"))

        val reloaded = feature.state as NorleTecSuccessState
        assertEquals("Night bus driver", reloaded.vacancyResult.vacancy.displayName)
        // The reload does not count another view.
        assertEquals(1, reloaded.vacancyResult.vacancyViewsCountState)
        // One GET at start and one after the payment.
        assertEquals(2, server.store.requests.count { it == "GET /vacancies/42" })
    }

    @Test
    fun `a vacancy the server doesn't hold shows its error`() {
        val feature = featureScope("404").getInstance(NorleTecFeature::class.java)

        // The casts fail if the state is not an error holding an HttpException.
        assertEquals(404, ((feature.state as NorleTecErrorState).error as HttpException).code())
    }

    @Test
    fun `the vacancy's favorites wish (ChangeVacancyFavoriteWish) adds it to the favorites on the server`() {
        val feature = featureScope("42").getInstance(NorleTecFeature::class.java)

        feature.accept(ChangeVacancyFavoriteWish)

        // The wish goes through the FavoriteSource binding all the way to the server's favorites.
        assertTrue("42" in server.store.favoriteVacancyIds)
    }

    @Test
    fun `a guest asking for the contacts is sent to sign in, and only a cancel on the shown tab forgets it`() {
        val feature = featureScope("42").getInstance(NorleTecFeature::class.java)
        // news is wrapped as an Observable so a TestObserver can record it.
        val news = Observable.wrap(feature.news).test()
        // The employer of vacancy 42.
        val employer = Employer("e7", "City transport", false, false, null, emptyList(), null, null, false, false)

        feature.accept(CheckContactsAuthWish("42", employer, RequestDataModel.empty()))

        // A guest is sent to sign in, for the contacts.
        news.assertValue(AuthNews(VacancyAuthReason.SHOW_CONTACTS))
        // The wanted action is kept while sign-in is pending.
        assertEquals(ContactsMarker, (feature.state as NorleTecSuccessState).pendingAction)
        // A cancel on tab 3, not the selected tab 2, is ignored.
        dialogResults.onNext(SELECTED_TAB + 1 to CancelScreen())
        assertEquals(ContactsMarker, (feature.state as NorleTecSuccessState).pendingAction)
        dialogResults.onNext(SELECTED_TAB to CancelScreen())
        // A cancel on the selected tab forgets it.
        assertNull((feature.state as NorleTecSuccessState).pendingAction)
    }

    @Test
    fun `a response starts from the loaded vacancy, with the question asked or without a letter`() {
        val feature = featureScope("42").getInstance(NorleTecFeature::class.java)
        val news = Observable.wrap(feature.news).test()

        feature.accept(SendResumeWithQuestionWish("Is the route fixed?"))
        feature.accept(HiddenResponseAction())

        // The destructuring fails unless the news holds at least two OpenOrCreateNegotiationNews.
        val (asked, hidden) = news.values().map { (it as OpenOrCreateNegotiationNews).data }
        assertEquals("42", asked.vacancyId)
        // The URL is built from the vacancy id.
        assertEquals("https://jobsite.example/vacancy/42", asked.vacancyUrl)
        assertEquals("Bus driver", asked.vacancyName)
        assertEquals(HhtmContext.VACANCY, asked.hhtmLabel.context)
        assertEquals(VacancyQuickQuestion("Is the route fixed?"), asked.vacancyQuestion)
        // The question goes with a normal response.
        assertEquals(false, asked.hiddenResponse)
        assertNull(hidden.vacancyQuestion)
        // The hidden response carries no question.
        assertTrue(hidden.hiddenResponse)
    }

    /** A source whose streams say nothing, but [answers] for the methods they name. */
    @Suppress("UNCHECKED_CAST")
    private fun <T> source(type: Class<T>, vararg answers: Pair<String, () -> Any>): T =
        Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { proxy, method, args ->
            when {
                // Identity hash, so proxies behave as distinct keys.
                method.name == "hashCode" -> System.identityHashCode(proxy)
                // Equal only to itself.
                method.name == "equals" -> proxy === args?.single()
                method.name == "toString" -> type.simpleName
                // The first answer with the method's name is invoked on every call.
                answers.any { it.first == method.name } -> answers.first { it.first == method.name }.second()
                // Observable methods without an answer never emit; any other method, Completable
                // or Single included, fails with its type and name.
                method.returnType == Observable::class.java -> Observable.never<Any>()
                else -> error("${type.simpleName}.${method.name} is not expected")
            }
        } as T

    private companion object {
        /**
         * The name setUp opens and featureScope builds on.
         */
        const val APP_SCOPE = "AppScope"
        /**
         * The feature scope's name as a child of the app scope.
         */
        const val SCOPE = "NorleTecFeatureTest"
        /**
         * The tab the navigator proxy reports as selected; the cancel test compares dialog results
         * against it.
         */
        const val SELECTED_TAB = 2
    }
}
