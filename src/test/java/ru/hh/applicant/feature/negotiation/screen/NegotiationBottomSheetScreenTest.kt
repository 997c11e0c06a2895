/*
 * Opens NegotiationScreenFacade's response sheet in a plain ComponentActivity, wrapped in the
 * theme and a bottom sheet state. The app scope binds a user interactor over a faked repository
 * plus the negotiation deps. The test types a cover letter and reads it back through
 * NegotiationFacade as the vacancy's draft. It then responds and checks that the sheet closed
 * programmatically and the letter became the last one. Finally it opens a quick-question sheet for
 * another vacancy and pastes the last letter there. Every interaction is followed by idling the
 * main looper.
 */
package ru.hh.applicant.feature.negotiation.screen

import app.apiconfig.ServerAppScope
import compose.ComposeTestTree
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.hh.android._mediator.negotiation.bindNegotiationDeps
import ru.hh.android.di.module.user.UserInteractor
import ru.hh.android.feature.root.fake
import ru.hh.applicant.core.model.negotiation.NegotiationBottomSheetParams
import ru.hh.applicant.feature.negotiation.core.logic.facade.NegotiationFacade
import ru.hh.applicant.feature.negotiation.screen.facade.NegotiationScreenFacade
import ru.hh.shared.core.ui.alrorix.component.bottomsheet.AlrorixBottomSheet
import ru.hh.shared.core.ui.alrorix.component.bottomsheet.BottomSheetEvent
import ru.hh.shared.core.ui.alrorix.component.bottomsheet.locals.LocalBottomSheetState
import ru.hh.shared.core.ui.alrorix.component.bottomsheet.rememberBottomSheetState
import ru.hh.shared.core.ui.alrorix_integration.AlrorixTheme
import toothpick.ktp.binding.bind
import toothpick.ktp.binding.module
import user.status.UserRepository

@RunWith(RobolectricTestRunner::class)
class NegotiationBottomSheetScreenTest {

    /**
     * Every activity opened by openSheet, kept so tearDown can destroy each one.
     */
    private val controllers = mutableListOf<org.robolectric.android.controller.ActivityController<ComponentActivity>>()
    /**
     * Collects each event the bottom sheet state reports; the respond step expects exactly one, a
     * programmatic close.
     */
    private val events = mutableListOf<BottomSheetEvent>()

    private val app = ServerAppScope(
        module {
            bind<UserInteractor>().toInstance(UserInteractor(fake<UserRepository>()))
            bindNegotiationDeps()
        },
    )

    @After
    fun tearDown() {
        // The activities are destroyed and the main looper idled so that posted work runs before
        // the app scope is closed.
        controllers.forEach { it.destroy() }
        shadowOf(Looper.getMainLooper()).idle()
        app.close()
    }

    @Test
    fun `the response sheet keeps the letter as the vacancy's draft, keeps the letter sent as the last one and closes, and puts it in the next one`() {
        val first = openSheet(NegotiationBottomSheetParams(NegotiationBottomSheetParams.Type.RESPONSE, "v1", "Android developer"))
        assertTrue(first.texts().toString(), "Android developer" in first.texts())
        // No letter has been sent yet, so the sheet is expected to offer no button to paste the
        // last one.
        assertTrue(first.texts().none { it == "Вставить последнее письмо" })

        first.click("Добавить сопроводительное письмо")
        // Sets the letter through the field's SetText action; settle then gives the draft time to
        // be stored before it is read.
        first.node("negotiation_bottom_sheet_letter").config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("I like Kotlin"))
        settle()
        val negotiations = NegotiationFacade().api
        assertEquals("I like Kotlin", negotiations.getCoverLetterDraft("v1", true).blockingFirst().text)

        first.click("Откликнуться")
        assertTrue(events.single() is BottomSheetEvent.ProgrammaticClose)
        assertEquals("I like Kotlin", negotiations.getLastCoverLetterText())

        val second = openSheet(NegotiationBottomSheetParams(NegotiationBottomSheetParams.Type.QUICK_QUESTION, "v2", "Designer"))
        assertTrue("Отправить" in second.texts())
        second.click("Добавить сопроводительное письмо")
        second.click("Вставить последнее письмо")
        assertTrue(second.texts().toString(), "I like Kotlin" in second.texts())
    }

    private fun openSheet(params: NegotiationBottomSheetParams): ComponentActivity {
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        controllers += controller
        val screen = NegotiationScreenFacade().api.createScreen(params)
        // The screen's content is placed inside an AlrorixBottomSheet whose state is also provided
        // through LocalBottomSheetState. LaunchedEffect shows the sheet once when it is first
        // composed.
        controller.get().setContent {
            AlrorixTheme {
                val state = rememberBottomSheetState { events += it }
                CompositionLocalProvider(LocalBottomSheetState provides state) {
                    AlrorixBottomSheet(state = state) { screen.Content(Modifier) }
                }
                LaunchedEffect(state) { state.show() }
            }
        }
        settle()
        return controller.get()
    }

    private fun settle() {
        // Idles the main looper five times by 500 ms each, 2.5 s of looper time in all.
        repeat(5) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)) }
    }

    private fun ComponentActivity.click(text: String) {
        // Picks the first clickable node whose subtree holds the text, since the label may sit on
        // a child rather than on the clickable node itself. first throws if no such node exists.
        nodes().first { node -> node.config.getOrNull(SemanticsActions.OnClick) != null && node.withChildren().any { it.text() == text } }
            .config[SemanticsActions.OnClick].action!!.invoke()
        settle()
    }

    private fun ComponentActivity.node(tag: String): SemanticsNode =
        nodes().first { it.config.getOrNull(SemanticsProperties.TestTag) == tag }

    private fun SemanticsNode.withChildren(): List<SemanticsNode> = listOf(this) + children.flatMap { it.withChildren() }

    private fun ComponentActivity.texts(): List<String> = nodes().mapNotNull { it.text() }

    /**
     * Joins a node's Text values, falling back to its editable text, so text fields are found by
     * their content too.
     */
    private fun SemanticsNode.text(): String? =
        (config.getOrNull(SemanticsProperties.Text)?.joinToString { it.text }
            ?: config.getOrNull(SemanticsProperties.EditableText)?.text)

    private fun ComponentActivity.nodes() = ComposeTestTree(this).nodes()
}
