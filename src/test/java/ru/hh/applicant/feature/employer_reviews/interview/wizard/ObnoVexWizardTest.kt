/*
 * Drives the interview review wizard end to end under Robolectric. The test opens an authorized
 * root scope, points the API host property at a local ApplicantServer, and installs the API
 * modules plus the bindings the wizard uses, all before the root activity is built. The facade
 * then opens the wizard. The test finds the one BottomSheetFragment, reads its Compose semantics
 * for the employer name, and types into the node tagged obno_vex_wizard_id through its SetText
 * action. tearDown undoes each global change: activity, looper, scopes, host property and server.
 */
package ru.hh.applicant.feature.employer_reviews.interview.wizard

import ru.hh.android.feature.root.bindEmptySearchTab
import compose.composeNodes
import compose.text
import android.os.Looper
import app.apiconfig.ApiModulesFactory
import app.apiconfig.TestApiConstantsProvider
import ru.hh.shared.core.model.ApiConstants
import server.ApplicantServer
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import di.modules.SharedCoreModule
import java.time.Duration
import obnovex.draft.ObnoVexDraftDao
import obnovex.draft.ObnoVexDraftDaoProvider
import obnovex.draft.ObnoVexDraftDatabase
import obnovex.draft.ObnoVexDraftDatabaseProvider
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import outer.ResultRouter
import ru.hh.android._mediator.bottomsheet.BottomSheetDepsImpl
import ru.hh.android.feature.root.ApplicantRootActivity
import ru.hh.android.feature.root.fake
import ru.hh.android.feature.root.openRootAppScope
import ru.hh.applicant.feature.employer_reviews.interview.wizard.facade.ObnoVexWizardFacade
import ru.hh.shared.core.model.feedback_wizard.ObnoVexWizardParams
import ru.hh.shared.core.ui.bottomsheet.presentation.bottom_sheet.BottomSheetFragment
import ru.hh.shared.core.rx.SchedulersProvider
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import toothpick.Toothpick
import toothpick.ktp.binding.bind
import toothpick.ktp.binding.module

/**
 * The interview review wizard as the negotiation list opens it: a sheet whose main step shows the
 * employer and takes the topic id typed in.
 */
@RunWith(RobolectricTestRunner::class)
class ObnoVexWizardTest {

    /**
     * Kept so tearDown can run the activity down; it stays null if the test fails before the
     * activity is built.
     */
    private var rootController: ActivityController<ApplicantRootActivity>? = null
    /**
     * Started as the instance is built. JUnit makes a new instance for each test, so each test
     * gets its own server, which tearDown closes.
     */
    private val server = ApplicantServer().start()

    @After
    fun tearDown() {
        // The idle after destruction runs work the lifecycle posted before the scopes it may use
        // are reset.
        rootController?.pause()?.stop()?.destroy()
        shadowOf(Looper.getMainLooper()).idle()
        // Closes every scope, so the next test starts from a fresh root scope.
        Toothpick.reset()
        System.clearProperty(ApiConstants.API_HOST_PROPERTY)
        server.close()
    }

    @Test
    fun `the wizard opens on its main step, takes the entered id`() {
        val scope = openRootAppScope(isAuthorized = true)
        // Set before the API modules are installed on the next line.
        System.setProperty(ApiConstants.API_HOST_PROPERTY, server.host)
        scope.installModules(*ApiModulesFactory.createModules(TestApiConstantsProvider::class))
        scope.installModules(
            SharedCoreModule(),
            module {
                // The wizard's ResultRouter is served by BottomSheetDepsImpl.
                bind<ResultRouter>().toClass<BottomSheetDepsImpl>()
                // Room refuses writes on the main thread: the draft is saved in the background.
                bind<SchedulersProvider>().toInstance(fake<SchedulersProvider>("backgroundScheduler" to Schedulers.io(), "mainScheduler" to AndroidSchedulers.mainThread()))
                // providesSingleton: one database and one DAO for the whole scope, so every draft
                // read and write shares them.
                bind<ObnoVexDraftDatabase>().toProvider(ObnoVexDraftDatabaseProvider::class).providesSingleton()
                bind<ObnoVexDraftDao>().toProvider(ObnoVexDraftDaoProvider::class).providesSingleton()
                bindEmptySearchTab()
            },
        )
        // The controller is stored before setup() runs create, start and resume, so tearDown can
        // still clean up if a later step fails.
        val activity = Robolectric.buildActivity(ApplicantRootActivity::class.java).also { rootController = it }.setup().get()
        settle()

        ObnoVexWizardFacade().api.openWizard(obnoVexWizardParams = ObnoVexWizardParams("1455", "Acme"))
        settle()

        // single() fails if the wizard opened no sheet or more than one.
        val sheet = activity.supportFragmentManager.fragments.filterIsInstance<BottomSheetFragment>().single()
        assertTrue("Acme" in sheet.composeNodes().mapNotNull { it.text() })

        // first() throws if no node carries the tag, and action!! fails if the node has no SetText
        // handler.
        sheet.composeNodes().first { it.config.getOrNull(SemanticsProperties.TestTag) == "obno_vex_wizard_id" }
            .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("topic-7"))
        settle()
        // An editable field's value is read from EditableText, not from Text.
        assertTrue("topic-7" in sheet.composeNodes().mapNotNull { it.config.getOrNull(SemanticsProperties.EditableText)?.text })
    }

    private fun settle() {
        // Five rounds of 500 ms of main-looper time, 2.5 s in all, so delayed main-thread tasks
        // also run.
        repeat(5) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)) }
    }
}
