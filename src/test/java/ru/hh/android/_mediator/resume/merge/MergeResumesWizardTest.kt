package ru.hh.android._mediator.resume.merge

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import androidx.fragment.app.FragmentActivity
import app.apiconfig.ApiModulesFactory
import app.apiconfig.ServerAppScope
import app.apiconfig.TestApiConstantsProvider
import appmodules.CoreModule
import commonmodules.ResourcesModule
import config.ConfigModule
import navigation.di.NavigationHelperModule
import outer.ResultRouter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.hh.android._mediator.shared_core.RemoteConfigDepsImpl
import ru.hh.android.di.module.user.closeUserScope
import ru.hh.android.di.module.user.openUserScope
import ru.hh.applicant.core.feedback.store.evaluation_list.feature.EvaluationListStoreDeps
import ru.hh.applicant.feature.resume.core.storage.domain.interactor.ResumeListPaginationFeature
import ru.hh.applicant.feature.resume.merge_wizard.facade.MergeResumesWizardApi
import ru.hh.applicant.feature.resume.merge_wizard.facade.MergeResumesWizardFacade
import ru.hh.shared.core.remote_config.RemoteConfigDeps
import ru.hh.shared.core.rx.SchedulersProvider
import ru.hh.shared.core.ui.framework.navigation.Screen2
import server.ApplicantServer
import server.ServerStore
import toothpick.Toothpick
import toothpick.ktp.binding.bind
import toothpick.ktp.binding.module

/**
 * The merge wizard opened through its API: it lists the applicant's resumes on its first step, and
 * going on deletes on the server the ones checked, then shows the alert that the data changed.
 */
@RunWith(RobolectricTestRunner::class)
class MergeResumesWizardTest {

    private val server = ApplicantServer().start()

    @After
    fun tearDown() {
        Toothpick.reset()
        closeUserScope(ServerAppScope.APP_SCOPE, server)
    }

    @Test
    fun `the wizard deletes the resumes checked on its first step`() {
        server.store.addResume(ServerStore.Resume(id = "r1", title = "Driver", updatedAt = "2026-12-01T10:00:00+0300"))
        server.store.addResume(ServerStore.Resume(id = "r2", title = "Cook", updatedAt = "2026-12-02T10:00:00+0300"))
        val shown = mutableListOf<Screen2>()
        val app = openUserScope(ServerAppScope.APP_SCOPE, server)
        app.installModules(ResourcesModule(), CoreModule(), *ApiModulesFactory.createModules(TestApiConstantsProvider::class),
            ConfigModule(), NavigationHelperModule(), module {
                bind<RemoteConfigDeps>().toClass<RemoteConfigDepsImpl>()
                bind<SchedulersProvider>().toInstance(ServerAppScope.Trampoline)
                bind<ResumeListPaginationFeature>().singleton()
                bind<EvaluationListStoreDeps>().toInstance(object : EvaluationListStoreDeps {
                    override fun isEvaluationAvailable() = false
                })
                bindResumeMergeDeps()
                bind<ResultRouter>().toInstance(object : ResultRouter {
                    override fun navigate(navScreen: Screen2) { shown += navScreen }
                    override fun replace(navScreen: Screen2) { shown += navScreen }
                    override fun closeScreen(navScreen: Screen2) { shown -= navScreen }
                })
            })
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val wizard = (MergeResumesWizardFacade().api() as MergeResumesWizardApi).navigateNext(emptyList()).createFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, wizard).commitNow()
        shadowOf(Looper.getMainLooper()).idle()

        val resumes = wizard.requireView().all<CheckBox>()
        assertEquals(listOf("Cook", "Driver"), resumes.map { it.text.lines().first() })
        resumes.first().performClick()
        wizard.requireView().all<Button>().last { it.text == "Next" && it.parent == wizard.requireView() }.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("r1"), server.store.resumes().map { it.id })
        // A resume deleted changes the applicant's data: the wizard tells so in an alert.
        assertEquals(1, shown.size)
    }

    private inline fun <reified T : View> View.all(): List<T> = descendants().filterIsInstance<T>()

    private fun View.descendants(): List<View> =
        listOf(this) + ((this as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { group.getChildAt(it).descendants() } } ?: emptyList())
}
