package buttonsemantics

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.remember
import ru.hh.shared.core.ui.alrorix.component.button.ButtonSpec
import semanticsproperties.AccessibilityProperties

/**
 * A button's accessibility: its content description, if the spec gives one, names the button and then stands in
 * for the semantics of its content.
 */
@Immutable
class ButtonSemantics(val properties: AccessibilityProperties, val clearsContentSemantics: Boolean)

@Composable
fun rememberButtonSemantics(spec: ButtonSpec): ButtonSemantics {
    val description = spec.state.contentDescription?.asString()
    return remember(description) {
        ButtonSemantics(AccessibilityProperties(description), clearsContentSemantics = description != null)
    }
}
