/*
 * Shows AutoUpdateResumeAfterEditScreen in a bottom sheet inside a bare ComponentActivity. It
 * checks what each button does to the host, the analytics log and the sheet. show installs a
 * recording analytics client, opens a Toothpick scope holding a host view, provides it through
 * LocalDiScope and opens the sheet. click fires a button and settles on the sheet's dismissal.
 * tearDown closes the scope, so the next test binds its own view.
 */
package ru.hh.applicant.feature.elvivo.dialogs.auto_update_after_edit

import analytics.AnalyticsClient
import analytics.AnalyticsContext
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsActions
import compose.ComposeTestTree
import compose.text
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.hh.applicant.feature.elvivo.dialogs.TordeZoDialogsView
import ru.hh.shared.core.modo.LocalDiScope
import ru.hh.shared.core.ui.alrorix.component.bottomsheet.AlrorixBottomSheet
import ru.hh.shared.core.ui.alrorix.component.bottomsheet.BottomSheetEvent
import ru.hh.shared.core.ui.alrorix.component.bottomsheet.rememberBottomSheetState
import ru.hh.shared.core.ui.alrorix_integration.AlrorixTheme
import toothpick.Toothpick
import toothpick.ktp.binding.bind
import toothpick.ktp.binding.module

@RunWith(RobolectricTestRunner::class)
class AutoUpdateResumeAfterEditScreenTest {

    /**
     * Built anew for each test, since JUnit creates a fresh instance of the class per test method.
     */
    private val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
    private val activity = controller.get()
    private val tree = ComposeTestTree(activity)
    /**
     * Data maps of every analytics event logged while the screen runs; renewals filters them.
     */
    private val events = mutableListOf<Map<String, Any?>>()
    /**
     * Filled by the sheet's onDismissed callback, so one entry means the sheet closed once.
     */
    private val sheetDismissals = mutableListOf<BottomSheetEvent>()
    private var hostDismissals = 0

    @After
    fun tearDown() {
        controller.destroy()
        shadowOf(Looper.getMainLooper()).idle()
        Toothpick.closeScope(SCOPE)
    }

    @Test
    fun `renewing from the sheet after an edit hands the host its dismiss and closes the sheet`() {
        show()
        // The sheet content is composed and shows the after-edit title.
        assertTrue(tree.nodes().any { it.text() == "Резюме обновлено" })

        click("Подключить автоподнятие")

        assertEquals(1, hostDismissals)
        // Exactly one renewal event, and its type is up.
        assertEquals(listOf("up"), renewals())
        assertEquals(1, sheetDismissals.size)
    }

    @Test
    fun `putting renewal off closes the sheet without the host's dismiss`() {
        show()

        click("Позже")

        assertEquals(0, hostDismissals)
        // The put-off button logs the renewal event with type not, and the sheet closes on its own
        // without the host.
        assertEquals(listOf("not"), renewals())
        assertEquals(1, sheetDismissals.size)
    }

    private fun show() {
        // Set before composing, so events the screen logs when it first shows are recorded too.
        AnalyticsContext.setClient(object : AnalyticsClient {
            override fun log(type: ru.hh.shared.core.analytics.internal.AnalyticsLogger.Type, data: Map<String, Any?>) {
                events += data
            }
        })
        // Navigation members throw, so the test fails if the screen tries to open anything.
        // dismiss is the only call expected, and it is counted.
        val view = object : TordeZoDialogsView {
            override fun openScreen(screen: ru.hh.shared.core.ui.framework.navigation.Screen2) = error("not opened here")
            override fun openResume(resumeId: String?) = error("not opened here")
            override fun openServiceRequest(serviceId: ru.hh.applicant.core.model.applicant_service.ApplicantServiceId, preselectedResumeId: String?) =
                error("not opened here")
            override fun dismiss() {
                hostDismissals++
            }
            override fun canGoBack() = false
            override fun isProcessing() = false
        }
        val scope = Toothpick.openScope(SCOPE).apply { installModules(module { bind<TordeZoDialogsView>().toInstance(view) }) }
        val screen = AutoUpdateResumeAfterEditScreen(AutoUpdateResumeAfterEditParams("r1"))
        activity.setContent {
            AlrorixTheme {
                CompositionLocalProvider(LocalDiScope provides scope) {
                    val sheet = rememberBottomSheetState(onDismissed = { sheetDismissals += it })
                    // Keyed on Unit, the effect opens the sheet once, after the first composition.
                    LaunchedEffect(Unit) { sheet.show() }
                    AlrorixBottomSheet(sheet) { screen.Content(Modifier) }
                }
            }
        }
        // Settles until the put-off button is on screen, which means the sheet content is
        // composed.
        tree.settle { tree.nodes().any { it.text() == "Позже" } }
    }

    private fun renewals() = events.filter { it["event"] == "beldelia_resume_renewal" }
        .map { it["type"] }

    private fun click(text: String) {
        // The label's node need not be clickable itself: the walk goes up from it to the first
        // ancestor with an OnClick action, and !! fails the test if that action is null.
        tree.nodes().first { it.text() == text }.let { button ->
            generateSequence(button) { it.parent }.first { SemanticsActions.OnClick in it.config }
        }.config[SemanticsActions.OnClick].action!!.invoke()
        // Settles on the sheet having reported a dismissal, so the assertions run after the close.
        tree.settle { sheetDismissals.isNotEmpty() }
    }

    private companion object {
        const val SCOPE = "AutoUpdateResumeAfterEditScreenTest"
    }
}
