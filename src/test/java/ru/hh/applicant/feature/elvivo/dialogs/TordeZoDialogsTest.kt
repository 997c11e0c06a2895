/*
 * Drives two dialog routers of the resume screens inside a real root activity and checks, through
 * a recording host, what each dialog's buttons ask for. openRoot opens the authorized app scope,
 * binds a host whose overrides append to calls, and builds the activity. A router method then puts
 * the dialog up, settle runs the main looper, tap fires a button's click action by its label, and
 * the test compares calls and the fragment list. hhProOffered, read through the host's canGoBack,
 * picks which auto-update offer appears.
 */
package ru.hh.applicant.feature.elvivo.dialogs

import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import compose.composeNodes
import compose.text
import dialogscreens.TordeZoDialogScreens
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import resume.contracts.ResumeFlags
import ru.hh.android._mediator.resume.ResumeRouterSourceImpl
import ru.hh.android._mediator.resume.list.deps.ResumeListResumeRouterSourceImpl
import ru.hh.android.feature.root.ApplicantRootActivity
import ru.hh.android.feature.root.bindEmptySearchTab
import ru.hh.android.feature.root.fake
import ru.hh.android.feature.root.openRootAppScope
import ru.hh.android.navigation.RootNavigationDispatcher
import ru.hh.applicant.core.model.applicant_service.ApplicantServiceId
import ru.hh.applicant.core.model.resume.applicant_service.AutoUpdateResumeDialogParams
import ru.hh.applicant.core.model.resume.applicant_service.ResumeAuditDialogData
import ru.hh.applicant.core.model.resume.statistics.ResumeRecommendation
import ru.hh.applicant.core.model.resume.statistics.ResumeStatistics
import ru.hh.applicant.feature.elvivo.dialogs.audit.presentation.ResumeAuditAlrorixFragment
import ru.hh.applicant.feature.elvivo.dialogs.auto_update.presentation.AutoUpdateResumeAlrorixFragment
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSourceImpl
import ru.hh.shared.core.ui.framework.navigation.Screen2
import toothpick.Scope
import toothpick.Toothpick
import toothpick.ktp.binding.bind
import toothpick.ktp.binding.module

/**
 * The services' dialogs as the resume screens open them: the auto-update offer when the services
 * can't be bought, and the resume audit offer of the resume list.
 */
@RunWith(RobolectricTestRunner::class)
class TordeZoDialogsTest {

    /**
     * Stays null until openRoot runs, so tearDown skips the activity when a test never opened one.
     */
    private var rootController: ActivityController<ApplicantRootActivity>? = null
    /**
     * What the host received, in call order: Screen2 objects from openScreen, "serviceId resumeId"
     * strings from openServiceRequest, and the literal "HH PRO" from dismiss. Tests compare the
     * whole list, so an extra or reordered call fails them.
     */
    private val calls = mutableListOf<Any>()
    private lateinit var scope: Scope
    /**
     * Read on each canGoBack call, so it only has to be set before the dialog asks; true makes the
     * auto-update dialog show its HH PRO variant.
     */
    private var hhProOffered = false

    @After
    fun tearDown() {
        rootController?.pause()?.stop()?.destroy()
        // Runs the work the destroy posted before Toothpick.reset drops every scope, so the next
        // test's openRootAppScope starts from empty scopes.
        shadowOf(Looper.getMainLooper()).idle()
        Toothpick.reset()
    }

    @Test
    fun `the auto-update offer with nothing to buy closes, gives itself as its result and leaves`() {
        val activity = openRoot()

        scope.getInstance(ResumeRouterSourceImpl::class.java).openServicesUnavailable()
        settle()
        // single() also fails the test if the router put up no such dialog or more than one.
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<AutoUpdateResumeAlrorixFragment>().single()
        assertTrue("Автоподнятие резюме" in dialog.composeNodes().mapNotNull { it.text() })

        dialog.tap("Закрыть")

        // Only the opening screen is recorded: closing calls neither dismiss nor
        // openServiceRequest on the host.
        assertEquals(listOf<Any>(TordeZoDialogScreens.AutoUpdateResumeDialog(AutoUpdateResumeDialogParams(resumeId = null))), calls)
        assertTrue(activity.supportFragmentManager.fragments.none { it is AutoUpdateResumeAlrorixFragment })
    }

    @Test
    fun `with HH PRO on offer the auto-update offer is HH PRO's, whose button opens HH PRO and leaves`() {
        hhProOffered = true
        val activity = openRoot()

        scope.getInstance(ResumeRouterSourceImpl::class.java).openServicesUnavailable()
        settle()
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<AutoUpdateResumeAlrorixFragment>().single()
        assertTrue("Входит в подписку Pro" in dialog.composeNodes().mapNotNull { it.text() })

        dialog.tap("Подключить автоподнятие")

        // The screen comes first, then the marker from dismiss, which is the button's only call on
        // the host.
        assertEquals(listOf<Any>(TordeZoDialogScreens.AutoUpdateResumeDialog(AutoUpdateResumeDialogParams(resumeId = null)), "HH PRO"), calls)
        assertTrue(activity.supportFragmentManager.fragments.none { it is AutoUpdateResumeAlrorixFragment })
    }

    @Test
    fun `the audit offer shows the resume's searches and asks for the audit of that resume`() {
        val activity = openRoot()
        // The 1234 rounds down to hundreds, so the dialog text is expected to hold 1200.
        val statistics = ResumeStatistics(30, ResumeRecommendation.UNKNOWN, 0, 0, 1234, 5, 0)

        scope.getInstance(ResumeListResumeRouterSourceImpl::class.java).showAuditDialog(ResumeAuditDialogData("r1", statistics))
        settle()
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<ResumeAuditAlrorixFragment>().single()
        assertTrue(dialog.composeNodes().mapNotNull { it.text() }.any { "1200" in it })

        dialog.tap("Проверка резюме")

        // The audit button asks the host for the service request with the dialog's resume id r1
        // and opens no screen.
        assertEquals(listOf<Any>("${ApplicantServiceId.RESUME_AUDIT} r1"), calls)
        assertTrue(activity.supportFragmentManager.fragments.none { it is ResumeAuditAlrorixFragment })
    }

    private fun openRoot(): ApplicantRootActivity {
        scope = openRootAppScope(isAuthorized = true)
        val dispatcher = scope.getInstance(RootNavigationDispatcher::class.java)
        // Members not overridden come from fake. openScreen both records the screen and hands it
        // to the real dispatcher, so the dialog fragment still appears in the activity.
        val host = object : TordeZoDialogsView by fake<TordeZoDialogsView>() {
            override fun openScreen(screen: Screen2) {
                calls += screen
                dispatcher.navigateTo(screen)
            }

            override fun openServiceRequest(serviceId: ApplicantServiceId, preselectedResumeId: String?) {
                calls += "$serviceId $preselectedResumeId"
            }

            override fun canGoBack(): Boolean = hhProOffered

            override fun dismiss() {
                calls += "HH PRO"
            }
        }
        // Bindings go in before the activity is built, so it resolves this host and the flags when
        // it starts.
        scope.installModules(
            module {
                bindEmptySearchTab()
                bind<TordeZoDialogsView>().toInstance(host)
                bind<ResumeFlags>().toInstance(fake<ResumeFlags>())
            },
        )
        // Toothpick lets test-module bindings win over regular ones, so ResourceSourceImpl is used
        // whatever the app scope bound.
        scope.installTestModules(module { bind<ResourceSource>().toClass<ResourceSourceImpl>() })
        // also stores the controller before setup, so tearDown can still destroy it if setup
        // throws.
        val activity = Robolectric.buildActivity(ApplicantRootActivity::class.java).also { rootController = it }.setup().get()
        settle()
        return activity
    }

    /**
     * hasText also matches a clickable whose children carry the label, so nested clickables may
     * all match. last takes the final one composeNodes lists, and the !! fails the test if its
     * action is null.
     */
    private fun Fragment.tap(label: String) {
        composeNodes().last { node: SemanticsNode ->
            node.config.getOrNull(SemanticsActions.OnClick) != null && node.hasText(label)
        }.config[SemanticsActions.OnClick].action!!.invoke()
        settle()
    }

    private fun SemanticsNode.hasText(label: String): Boolean = text() == label || children.any { it.hasText(label) }

    /**
     * Six steps of 500 ms move the main looper's clock 3 s ahead and run the tasks due by then; no
     * real time passes.
     */
    private fun settle() {
        repeat(6) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)) }
    }
}
