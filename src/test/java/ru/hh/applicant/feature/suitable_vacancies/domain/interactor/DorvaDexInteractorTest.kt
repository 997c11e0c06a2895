/*
 * Checks that the interactor for vacancies suitable for the applicant's resume loads them from the
 * test server and emits a new list after a refresh. The interactor is built in its own scope when
 * the test instance is created. The API modules go in first, then a resume source is built from
 * the scope's network builder, and finally a module with the outer dependencies plus
 * DorvaDexModule is installed. The test signs a user in, stores a resume and vacancies, and reads
 * the interactor's emissions with awaitCount because the answers arrive from other threads.
 */
package ru.hh.applicant.feature.suitable_vacancies.domain.interactor

import app.apiconfig.ApiModulesFactory
import app.apiconfig.TestApiConstantsProvider
import app.apiconfig.vacancySearchUrlModule
import app.core.contracts.HhtmLabelProvider
import app.core.contracts.ResumesSource
import dorvadex.DorvaDexModule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.hh.applicant.core.model.hhtm.HhtmContext
import ru.hh.applicant.feature.resume.core.storage.domain.interactor.ResumeListPaginationFeature
import ru.hh.shared.core.analytics.api.model.hhtm.HhtmLabel
import ru.hh.shared.core.model.ApiConstants
import ru.hh.shared.core.network.network_source.NetworkApiBuilder
import server.ApplicantServer
import server.ServerStore
import toothpick.Toothpick
import toothpick.ktp.binding.bind
import toothpick.ktp.binding.module

@RunWith(RobolectricTestRunner::class)
class DorvaDexInteractorTest {

    private val server = ApplicantServer().start()

    /**
     * Runs at construction after server is set, because it reads server.host; installing modules
     * in two steps lets the resume source obtain NetworkApiBuilder from the first step.
     */
    private val interactor: DorvaDexInteractor = Toothpick.openScope(SCOPE).run {
        System.setProperty(ApiConstants.API_HOST_PROPERTY, server.host)
        installModules(*ApiModulesFactory.createModules(TestApiConstantsProvider::class), vacancySearchUrlModule())
        // What the app's outer dependencies hand the feature: the applicant's resumes from the server and the screen label.
        val resumes = ResumeListPaginationFeature(getInstance(NetworkApiBuilder::class.java))
        installModules(module {
            bind<ResumesSource>().toInstance(object : ResumesSource {
                override fun observeResumes() = resumes.observeResumes()
                override fun loadResumes() = resumes.loadResumes()
            })
            bind<HhtmLabelProvider>().toInstance(object : HhtmLabelProvider {
                override fun getHhtmLabel() = HhtmLabel(HhtmContext.MAIN)
            })
        }, DorvaDexModule())
        getInstance(DorvaDexInteractor::class.java)
    }

    @After
    fun tearDown() {
        // Only this test's scope is closed, and the property is cleared so later tests do not
        // inherit the host.
        Toothpick.closeScope(SCOPE)
        System.clearProperty(ApiConstants.API_HOST_PROPERTY)
        server.close()
    }

    @Test
    fun `vacancies suitable for the applicant's resume load, and a refresh brings the new ones`() {
        // The user is added and signed in before any request, so the resume and vacancy calls run
        // as that applicant.
        server.store.run { addUser(ServerStore.User("u1", "me", "pw")); signIn("me", "pw") }
        server.store.addResume(ServerStore.Resume("r1", "Pastry cook", updatedAt = "2026-12-01T10:00:00+0300"))
        server.store.addVacancy(ServerStore.Vacancy("1", "Cook", "1", "Moscow", "e1", "Cafe", "2026-12-01T10:00:00+0300"))
        server.store.addVacancy(ServerStore.Vacancy("2", "Driver", "1", "Moscow", "e2", "Taxi", "2026-12-02T10:00:00+0300"))

        // The subscription starts the search; each emission is one whole list of vacancies.
        val results = interactor.searchVacancies().test()
        results.awaitCount(1)
        // Of the two vacancies only "1" is expected for this resume.
        assertEquals(listOf("1"), results.values()[0].vacancies.map { it.id })

        // Added after the first emission, so only a refresh can bring it in.
        server.store.addVacancy(ServerStore.Vacancy("3", "Senior cook", "1", "Moscow", "e3", "Hotel", "2026-12-03T10:00:00+0300"))
        interactor.refreshVacancies()
        results.awaitCount(2)
        // The second emission lists the new vacancy "3" first and still holds "1".
        assertEquals(listOf("3", "1"), results.values()[1].vacancies.map { it.id })
        results.assertNoErrors()
    }

    private companion object {
        const val SCOPE = "DorvaDexInteractorTest"
    }
}
