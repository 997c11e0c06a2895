package ru.hh.applicant.feature.resume.publish_success_dialog

import compose.ComposeTestTree
import compose.text
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import java.util.Date
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.hh.applicant.core.model.resume.FullResumeInfo
import ru.hh.applicant.core.model.resume.ResumePublicationEvent
import ru.hh.applicant.feature.resume.publish_success_dialog.presentation.ResumePublishSuccessDialogScreen
import ru.hh.applicant.feature.resume.publish_success_dialog.presentation.ResumePublishSuccessParams
import ru.hh.shared.core.ui.alrorix.component.bottomsheet.AlrorixBottomSheet
import ru.hh.shared.core.ui.alrorix.component.bottomsheet.BottomSheetEvent
import ru.hh.shared.core.ui.alrorix.component.bottomsheet.locals.LocalBottomSheetState
import ru.hh.shared.core.ui.alrorix.component.bottomsheet.rememberBottomSheetState
import ru.hh.shared.core.ui.alrorix_integration.AlrorixTheme

@RunWith(RobolectricTestRunner::class)
class ResumePublishSuccessDialogTest {

    private val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
    private val activity = controller.get()
    private val events = mutableListOf<BottomSheetEvent>()

    @After
    fun tearDown() {
        controller.destroy()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun `the dialog names the published resume, and closing it hides the sheet`() {
        val event = ResumePublicationEvent.AfterCompletion(FullResumeInfo(Date(0), id = "r1", title = "Android developer"))
        val screen = ResumePublishSuccessDialogApi().dialogScreen(ResumePublishSuccessParams(event), isResumeFeatureEnabled = true)
        activity.setContent {
            AlrorixTheme {
                val state = rememberBottomSheetState { events += it }
                CompositionLocalProvider(LocalBottomSheetState provides state) {
                    AlrorixBottomSheet(state = state) { screen.Content(Modifier) }
                }
                LaunchedEffect(state) { state.show() }
            }
        }
        settle { nodes().any { it.text() == "Закрыть" } }

        val texts = nodes().mapNotNull { it.text() }
        assertTrue(texts.toString(), "Резюме опубликовано" in texts && "Android developer" in texts)

        nodes().first { it.config.getOrNull(SemanticsProperties.TestTag) == ResumePublishSuccessDialogScreen.CLOSE_TAG }
            .config[SemanticsActions.OnClick].action!!.invoke()
        settle { events.isNotEmpty() && nodes().none { it.text() == "Резюме опубликовано" } }

        assertEquals(1, events.size)
        assertTrue(events.single() is BottomSheetEvent.ProgrammaticClose)
    }

    private val tree get() = ComposeTestTree(activity)

    private fun settle(done: () -> Boolean) = tree.settle(done)

    private fun nodes() = tree.nodes()
}
