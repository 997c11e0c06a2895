/*
 * Drives the resume-merge wizard the way a user would. openWizard builds a user scope over an
 * in-process ApplicantServer, lets each test add its own deps bindings, then hosts the fragment
 * from MergeResumesWizardFacade in a Robolectric activity. Each test seeds resumes on the server,
 * then clicks check boxes, radio buttons and the wizard's own Next button, idling the main looper
 * after each step. It then reads the server store, the screens a recording ResultRouter was asked
 * to show, or the profile updates ProfileDeps captures. tearDown resets all Toothpick scopes and
 * closes the user scope and server.
 */
package ru.hh.android._mediator.resume.merge

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.RadioButton
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.apiconfig.ApiModulesFactory
import app.apiconfig.ServerAppScope
import app.apiconfig.TestApiConstantsProvider
import appmodules.CoreModule
import commonmodules.ResourcesModule
import config.ConfigModule
import navigation.di.NavigationHelperModule
import outer.ResultRouter
import io.reactivex.Observable
import io.reactivex.Single
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import ru.hh.android._mediator.shared_core.RemoteConfigDepsImpl
import ru.hh.android.di.module.user.closeUserScope
import ru.hh.android.di.module.user.openUserScope
import ru.hh.applicant.core.feedback.store.evaluation_list.feature.EvaluationListStoreDeps
import ru.hh.applicant.core.model.profile.ApplicantProfile
import ru.hh.applicant.core.model.profile.ApplicantProfileField
import ru.hh.applicant.feature.resume.core.storage.domain.interactor.ResumeListPaginationFeature
import ru.hh.applicant.feature.resume.merge_wizard.facade.MergeResumesWizardApi
import ru.hh.applicant.feature.resume.merge_wizard.facade.MergeResumesWizardDeps
import ru.hh.applicant.feature.resume.merge_wizard.facade.MergeResumesWizardFacade
import ru.hh.applicant.feature.resume.merge_wizard.root.BaseInfoStepNavScreen
import ru.hh.applicant.feature.resume.merge_wizard.root.DeleteResumeStepNavScreen
import ru.hh.shared.core.model.area.Area
import ru.hh.shared.core.model.conditions.FieldConditions
import ru.hh.shared.core.model.relocation.Relocation
import ru.hh.shared.core.model.relocation.RelocationType
import ru.hh.shared.core.remote_config.RemoteConfigDeps
import ru.hh.shared.core.rx.SchedulersProvider
import ru.hh.shared.core.ui.bottomsheet.domain.AlertResult
import ru.hh.shared.core.ui.bottomsheet.presentation.AlertParams
import ru.hh.shared.core.ui.framework.navigation.NavScreenCommand
import ru.hh.shared.core.ui.framework.navigation.Screen2
import server.ApplicantServer
import server.ServerStore
import toothpick.Toothpick
import toothpick.config.Module
import toothpick.ktp.binding.bind
import toothpick.ktp.binding.module

/**
 * The merge wizard opened through its API: it lists the applicant's resumes on its first step, and
 * going on deletes on the server the ones checked, then shows the alert that the data changed; the
 * data of the resume picked on a data step goes into the applicant's profile.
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
        // Records screens sent to the router: navigate and replace add one, closeScreen removes
        // it, so the list holds what is still shown.
        val shown = mutableListOf<Screen2>()
        val wizard = openWizard {
            bindResumeMergeDeps()
            bind<ResultRouter>().toInstance(object : ResultRouter {
                override fun navigate(navScreen: Screen2) { shown += navScreen }
                override fun replace(navScreen: Screen2) { shown += navScreen }
                override fun closeScreen(navScreen: Screen2) { shown -= navScreen }
            })
        }

        val resumes = wizard.requireView().all<CheckBox>()
        // Titles come Cook then Driver, the reverse of the order added. A box's text may have more
        // lines, so only the first line is compared.
        assertEquals(listOf("Cook", "Driver"), resumes.map { it.text.lines().first() })
        // The first box is Cook, so r2 is checked, and after Next only r1 is left on the server.
        resumes.first().performClick()
        wizard.next()

        assertEquals(listOf("r1"), server.store.resumes().map { it.id })
        // A resume deleted changes the applicant's data: the wizard tells so in an alert.
        assertEquals(1, shown.size)
    }

    @Test
    fun `the name of the resume picked on the base info step goes into the profile, overriding the name fields`() {
        server.store.addResume(ServerStore.Resume(id = "r1", title = "Driver", updatedAt = "2026-12-01T10:00:00+0300", firstName = "Ivan", lastName = "Petrov"))
        server.store.addResume(ServerStore.Resume(id = "r2", title = "Cook", updatedAt = "2026-12-02T10:00:00+0300", firstName = "Ivan", lastName = "Sidorov"))
        val updates = mutableListOf<Pair<ApplicantProfile, Set<String>>>()
        // Here MergeResumesWizardDeps is bound directly rather than through bindResumeMergeDeps.
        // Each update succeeds with the profile it gets and records it together with the fields to
        // override.
        val wizard = openWizard { bind<MergeResumesWizardDeps>().toInstance(ProfileDeps { profile, fields -> Single.just(profile).doOnSuccess { updates += profile to fields } }) }
        // No box is checked, so this Next only moves on, and both resumes are still on the server
        // at the end.
        wizard.next()

        // The steps go on the step container's back stack under their keys, the delete step first.
        val steps = wizard.childFragmentManager.run { (0 until backStackEntryCount).map { getBackStackEntryAt(it).name } }
        assertEquals(listOf(DeleteResumeStepNavScreen.key, BaseInfoStepNavScreen.key), steps)
        val names = wizard.requireView().all<RadioButton>()
        // Each radio shows the resume title, then on a second line the last and first name from
        // that resume.
        assertEquals(listOf("Cook\nSidorov Ivan", "Driver\nPetrov Ivan"), names.map { it.text.toString() })
        // The first radio is the Cook resume, so the update carries that resume's last name.
        names.first().performClick()
        wizard.next()

        val (profile, overridden) = updates.single()
        assertEquals("Sidorov", profile.lastNameField.fieldValue)
        // The whole name group is overridden, middle name included, even though neither resume
        // supplies one.
        assertEquals(setOf("first_name", "last_name", "middle_name"), overridden)
        assertEquals(listOf("r2", "r1"), server.store.resumes().map { it.id })
    }

    @Test
    fun `a profile that fails to update keeps the wizard on its step, deleting nothing`() {
        server.store.addResume(ServerStore.Resume(id = "r1", title = "Driver", updatedAt = "2026-12-01T10:00:00+0300", lastName = "Petrov"))
        server.store.addResume(ServerStore.Resume(id = "r2", title = "Cook", updatedAt = "2026-12-02T10:00:00+0300", lastName = "Sidorov"))
        // Every update fails here, so the final Next below cannot complete the step.
        val wizard = openWizard { bind<MergeResumesWizardDeps>().toInstance(ProfileDeps { _, _ -> Single.error(IllegalStateException("profile")) }) }
        // Cook is checked on the first step, yet after the failed update both resumes remain, so
        // neither Next deleted anything.
        wizard.requireView().all<CheckBox>().first().performClick()
        wizard.next()
        wizard.requireView().all<RadioButton>().first().performClick()

        wizard.next()

        // The failure shows as a toast, and the radio list with both titles is still there, so the
        // wizard stayed on its step.
        assertEquals("The resume data could not be updated", ShadowToast.getTextOfLatestToast())
        assertEquals(listOf("Cook", "Driver"), wizard.requireView().all<RadioButton>().map { it.text.lines().first() })
        assertEquals(listOf("r2", "r1"), server.store.resumes().map { it.id })
    }

    /** The profile side of the wizard: the applicant's profile, and its update as [update] answers. */
    private inner class ProfileDeps(
        private val update: (ApplicantProfile, Set<String>) -> Single<ApplicantProfile>,
    ) : MergeResumesWizardDeps {
        /**
         * The starting profile has the first and last name passed to profile, and every other
         * field is empty.
         */
        override val profile = profile("Ivan", "Petrov")
        override fun updateProfile(profile: ApplicantProfile, overrideFields: Set<String>) = update(profile, overrideFields)
        /**
         * Observable.never and Unit make alerts, areas, fullscreen exit and the relocation picker
         * do nothing, so only the profile and its update affect the steps.
         */
        override fun observeAlertResult(alertTag: String): Observable<AlertResult> = Observable.never()
        override fun observeAreas(requestCode: Int): Observable<List<Area>> = Observable.never()
        override fun showAlert(alertParams: AlertParams) = Unit
        override fun exitFullscreen(nextNavCommand: List<NavScreenCommand>) = Unit
        override fun showRelocationPicker(requestCode: Int, title: String, relocationList: List<Area>, excludedRegionIds: List<String>) = Unit
    }

    private fun openWizard(deps: Module.() -> Unit): Fragment {
        val app = openUserScope(ServerAppScope.APP_SCOPE, server)
        app.installModules(ResourcesModule(), CoreModule(), *ApiModulesFactory.createModules(TestApiConstantsProvider::class),
            ConfigModule(), NavigationHelperModule(), module {
                bind<RemoteConfigDeps>().toClass<RemoteConfigDepsImpl>()
                bind<SchedulersProvider>().toInstance(ServerAppScope.Trampoline)
                bind<ResumeListPaginationFeature>().singleton()
                bind<EvaluationListStoreDeps>().toInstance(object : EvaluationListStoreDeps {
                    override fun isEvaluationAvailable() = false
                })
                // The test's own bindings go last, into the same module as the shared ones.
                deps()
            })
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The facade's api is cast to MergeResumesWizardApi to call navigateNext with an empty
        // command list, which builds the wizard's screen.
        val wizard = (MergeResumesWizardFacade().api() as MergeResumesWizardApi).navigateNext(emptyList()).createFragment()
        // commitNow attaches the fragment synchronously, and idling the main looper then runs
        // posted work before the test inspects views.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, wizard).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        return wizard
    }

    private fun Fragment.next() {
        // Steps may hold their own Next buttons, so only those whose direct parent is the wizard's
        // root view qualify, and the last of them in tree order is clicked.
        requireView().all<Button>().last { it.text == "Next" && it.parent == requireView() }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Builds a complete ApplicantProfile with only the names set: every conditions flag is false,
     * other fields are null or empty, and relocation is NO_RELOCATION.
     */
    private fun profile(firstName: String, lastName: String) = ApplicantProfile(
        ApplicantProfileField.FirstNameField(firstName, FieldConditions(false)),
        ApplicantProfileField.LastNameField(lastName, FieldConditions(false)),
        ApplicantProfileField.MiddleNameField(null, FieldConditions(false)),
        ApplicantProfileField.BirthDateField(null, FieldConditions(false)),
        ApplicantProfileField.AreaField(null, FieldConditions(false)),
        ApplicantProfileField.GenderField(null, FieldConditions(false)),
        ApplicantProfileField.CitizenshipField(emptyList(), FieldConditions(false)),
        ApplicantProfileField.WorkTicketField(emptyList(), FieldConditions(false)),
        ApplicantProfileField.MetroField(null, FieldConditions(false)),
        ApplicantProfileField.LanguageField(emptyList(), FieldConditions(false)),
        ApplicantProfileField.RelocationField(Relocation(RelocationType.NO_RELOCATION, emptyList()), FieldConditions(false)),
        ApplicantProfileField.HasVehicleField(false, FieldConditions(false)),
        ApplicantProfileField.DriverLicenseTypesField(emptyList(), FieldConditions(false)),
    )

    /**
     * Reified so filterIsInstance can check the view type at runtime. The result includes this
     * view itself when it matches.
     */
    private inline fun <reified T : View> View.all(): List<T> = descendants().filterIsInstance<T>()

    /**
     * Walks in pre-order: the view first, then each child's subtree by child index. A view that is
     * not a ViewGroup yields only itself.
     */
    private fun View.descendants(): List<View> =
        listOf(this) + ((this as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { group.getChildAt(it).descendants() } } ?: emptyList())
}
