/*
 * Runs the hide-vacancy flow against an ApplicantServer started for each test instance, whose host
 * is published through the API host system property. The AppScope gets a network builder, an io
 * scheduler and deps whose authorization flag the test can flip. Hiding with the employer while
 * signed in must store both ids on the server, emit one hidden event and report the vacancy as
 * hidden. Once signed out, hiding must only ask for sign-in with the vacancy form name and leave
 * the server unchanged.
 */
package ru.hh.applicant.feature.hide_restore_vacancies

import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.hh.android.feature.root.fake
import ru.hh.applicant.core.model.hhtm.HhtmContext
import ru.hh.applicant.core.model.vacancy.SmallVacancy
import ru.hh.applicant.feature.hide_restore_vacancies.facade.HideRestoreVacanciesDeps
import ru.hh.applicant.feature.hide_restore_vacancies.facade.HideRestoreVacanciesFacade
import ru.hh.applicant.feature.hide_vacancy.facade.HideVacancyFacade
import ru.hh.shared.core.analytics.api.model.hhtm.HhtmLabel
import ru.hh.shared.core.model.ApiConstants
import ru.hh.shared.core.network.network_source.NetworkApiBuilder
import ru.hh.shared.core.rx.SchedulersProvider
import server.ApplicantServer
import server.ServerStore
import toothpick.Toothpick
import toothpick.ktp.binding.bind
import toothpick.ktp.binding.module
import vacancy.events.HiddenVacancyEvent

@RunWith(RobolectricTestRunner::class)
class HideRestoreVacanciesTest {

    /**
     * Property initializers run in declaration order ahead of the init block, so the host property
     * is already set when the scope below is filled.
     */
    private val server = ApplicantServer().start().also { System.setProperty(ApiConstants.API_HOST_PROPERTY, it.host) }
    private val authRequests = mutableListOf<String>()
    /**
     * Read on every isAuthorized call, so flipping it mid-test makes later calls behave as a
     * guest's.
     */
    private var authorized = true

    init {
        Toothpick.openScope("AppScope").installModules(
            module {
                bind<NetworkApiBuilder>().toInstance(
                    NetworkApiBuilder(ApiConstants("ru.hh.android", "1.0", "android", "android", "https", "35", "robolectric"))
                )
                // Trampoline runs io work on the calling thread, so each facade call has finished
                // before the assertions that follow it.
                bind<SchedulersProvider>().toInstance(fake<SchedulersProvider>("io" to Schedulers.trampoline()))
                bind<HideRestoreVacanciesDeps>().toInstance(object : HideRestoreVacanciesDeps {
                    override fun isAuthorized(): Boolean = authorized

                    override fun openAuth(authRequestFormName: String) {
                        // Records each sign-in request so the test can check which form name was
                        // passed.
                        authRequests += authRequestFormName
                    }

                    override fun isHhApp(): Boolean = true
                })
            },
        )
    }

    @After
    fun tearDown() {
        // Scope reset, property cleared, then server closed, undoing the setup in reverse.
        Toothpick.reset()
        System.clearProperty(ApiConstants.API_HOST_PROPERTY)
        server.close()
    }

    @Test
    fun `a vacancy hidden with its employer is kept on the server and told to the lists, and a guest is sent to sign in instead`() {
        server.store.addUser(ServerStore.User(id = "u1", login = "me", password = "pw"))
        server.store.signIn("me", "pw")
        val label = HhtmLabel(HhtmContext.MAIN)
        val vacancy = SmallVacancy.EMPTY.copy(id = "v1", employer = SmallVacancy.EMPTY.employer.copy(id = "e1"))
        // Subscribed before hiding so the emitted event is captured; test() records values without
        // blocking.
        val events = HideVacancyFacade().api.observeHiddenVacancies().test()

        HideRestoreVacanciesFacade().api.hideVacancyWithEmployer(vacancy, label, "vacancy_form", "employer_form")

        assertEquals(listOf("v1"), server.store.hiddenIds(ServerStore.Hidden.VACANCY))
        assertEquals(listOf("e1"), server.store.hiddenIds(ServerStore.Hidden.EMPLOYER))
        events.assertValue(HiddenVacancyEvent("v1", isHidden = true))
        // Read through a new facade instance, which must still report v1 as hidden.
        assertEquals(listOf("v1"), HideVacancyFacade().api.getHiddenVacancyIds().blockingGet())

        // From here isAuthorized returns false.
        authorized = false
        HideRestoreVacanciesFacade().api.hideVacancy(vacancy.copy(id = "v2"), label, "vacancy_form")

        assertEquals(listOf("vacancy_form"), authRequests)
        // The guest's hide stopped at the sign-in request, so v2 never reached the server.
        assertEquals(listOf("v1"), server.store.hiddenIds(ServerStore.Hidden.VACANCY))
    }
}
