/*
 * Checks that ResumeListDepsOldImpl reports merging as available when a signed-in applicant has
 * two resumes. The server is seeded and signed in before the user scope opens. The scope then gets
 * the core, API, config and navigation modules, remote-config and evaluation deps, and the merge
 * deps from bindResumeMergeDeps. Resumes are loaded into the singleton pagination feature before
 * the merge flag is read. tearDown resets Toothpick and then closes the user scope and server.
 */
package ru.hh.android._mediator.resume.merge

import app.apiconfig.ApiModulesFactory
import app.apiconfig.ServerAppScope
import app.apiconfig.TestApiConstantsProvider
import appmodules.CoreModule
import commonmodules.ResourcesModule
import config.ConfigModule
import navigation.di.NavigationHelperModule
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.hh.android._mediator.resume.list.ResumeListDepsOldImpl
import ru.hh.android._mediator.shared_core.RemoteConfigDepsImpl
import ru.hh.android.di.module.user.closeUserScope
import ru.hh.android.di.module.user.openUserScope
import ru.hh.applicant.core.feedback.store.evaluation_list.feature.EvaluationListStoreDeps
import ru.hh.applicant.feature.resume.core.storage.domain.interactor.ResumeListPaginationFeature
import ru.hh.shared.core.remote_config.RemoteConfigDeps
import ru.hh.shared.core.rx.SchedulersProvider
import server.ApplicantServer
import server.ServerStore
import toothpick.Toothpick
import toothpick.ktp.binding.bind
import toothpick.ktp.binding.module

/**
 * The old resume list asks the merge wizard, through the app's side of the list, whether the applicant's resumes
 * can be merged: the wizard opens with the mediator the app binds, and answers from the server's resumes.
 */
@RunWith(RobolectricTestRunner::class)
class MergeResumesAvailableTest {

    private val server = ApplicantServer().start()

    @After
    fun tearDown() {
        // Toothpick.reset drops every open scope, including any the merge wizard opened, before
        // the user scope helper stops the server.
        Toothpick.reset()
        closeUserScope(ServerAppScope.APP_SCOPE, server)
    }

    @Test
    fun `the old list learns from the merge wizard that two resumes can be merged`() {
        server.store.run { addUser(ServerStore.User("u1", "me", "pw")); signIn("me", "pw") }
        server.store.addResume(ServerStore.Resume(id = "r1", title = "Driver", updatedAt = "2026-12-01T10:00:00+0300"))
        server.store.addResume(ServerStore.Resume(id = "r2", title = "Cook", updatedAt = "2026-12-02T10:00:00+0300"))
        val app = openUserScope(ServerAppScope.APP_SCOPE, server)
        app.installModules(ResourcesModule(), CoreModule(), *ApiModulesFactory.createModules(TestApiConstantsProvider::class),
            ConfigModule(), NavigationHelperModule(), module {
                bind<RemoteConfigDeps>().toClass<RemoteConfigDepsImpl>()
                bind<SchedulersProvider>().toInstance(ServerAppScope.Trampoline)
                bind<ResumeListPaginationFeature>().singleton()
                bind<EvaluationListStoreDeps>().toInstance(object : EvaluationListStoreDeps {
                    override fun isEvaluationAvailable() = false
                })
                // As the app's FeatureModule binds it.
                bindResumeMergeDeps()
            })
        // blockingGet waits for the first page, so both resumes are loaded before the merge flag
        // is observed.
        app.getInstance(ResumeListPaginationFeature::class.java).loadResumes().blockingGet()

        // The test expects a single true value and no error once the two server resumes are
        // loaded.
        app.getInstance(ResumeListDepsOldImpl::class.java).observeMergeResumesAvailable().test()
            .assertNoErrors()
            .assertValue(true)
    }
}
