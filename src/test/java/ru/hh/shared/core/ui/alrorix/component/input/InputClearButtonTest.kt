/*
 * A Robolectric test that composes AlrorixInputDecoratedTrailingIcon below a focusable Box and
 * presses the clear icon through its OnClick semantics action. value lives in Compose state and is
 * written back through onValueChange, so the recomposition after the click decides whether the
 * icon still shows. The focused state is shared: the Box's onFocusChanged writes it, and the
 * component receives it as focusedDelegate. The same FocusRequester goes to the Box and to
 * FocusOrderSpec, so a focus request made by the component can be seen on the Box.
 */
package ru.hh.shared.core.ui.alrorix.component.input

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import compose.ComposeTestTree
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.hh.shared.core.ui.alrorix.component.input.spec.InputClearButtonVisibilityType
import ru.hh.shared.core.ui.alrorix.component.input.spec.InputSize
import ru.hh.shared.core.ui.alrorix.core.modifiers.focus.FocusOrderSpec
import ru.hh.shared.core.ui.alrorix_integration.AlrorixTheme

@RunWith(RobolectricTestRunner::class)
class InputClearButtonTest {

    @Test
    fun `the clear button empties the text, returns focus to the field and reports the click, then hides for the blank text`() {
        // The cursor sits at 6, the end of "Kotlin". Delegating to mutableStateOf makes the write
        // in onValueChange trigger recomposition.
        var value by mutableStateOf(TextFieldValue("Kotlin", selection = TextRange(6)))
        var clears = 0
        val requester = FocusRequester()
        // Kept as a MutableState object rather than a delegated var, because it is passed to the
        // component as a state.
        val focused = mutableStateOf(false)
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            AlrorixTheme {
                Column {
                    // The Box holds requester, so when the clear action requests focus,
                    // onFocusChanged sets focused to true.
                    Box(Modifier.size(10.dp).focusRequester(requester).onFocusChanged { focused.value = it.isFocused }.focusable())
                    AlrorixInputDecoratedTrailingIcon(
                        value = value,
                        spec = InputSpec(inputClearButtonVisibilityType = InputClearButtonVisibilityType.VisibleIfNotBlank),
                        isComponentEnabled = true,
                        specSize = InputSize.Large(),
                        onValueChange = { value = it },
                        focusOrderSpec = FocusOrderSpec(requester),
                        onClearButtonClick = { clears++ },
                        focusedDelegate = focused,
                    )
                }
            }
        }
        // Composition must finish before clearNode reads the tree.
        shadowOf(Looper.getMainLooper()).idle()

        // !! fails the test if no clear icon is shown for the non-blank "Kotlin".
        activity.clearNode()!!.config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()

        // TextFieldValue clamps its selection to the text length, so this expects empty text with
        // the cursor at 0.
        assertEquals(TextFieldValue("", selection = TextRange(6)), value)
        assertEquals(1, clears)
        assertEquals(true, focused.value)
        // With VisibleIfNotBlank, the emptied text removes the icon, and clearNode finds nothing.
        assertEquals(null, activity.clearNode())
    }

    /**
     * Finds the first node whose content-description list holds an entry equal to "Clear". It then
     * walks up from that node, itself included, to the nearest node with OnClick, because the
     * description may sit on an inner icon node. Returns null when no such icon exists.
     */
    private fun ComponentActivity.clearNode(): SemanticsNode? {
        val all = ComposeTestTree(this).nodes()
        val icon = all.firstOrNull { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains("Clear") == true }
        return icon?.let { node -> generateSequence(node) { it.parent }.firstOrNull { SemanticsActions.OnClick in it.config } }
    }
}
