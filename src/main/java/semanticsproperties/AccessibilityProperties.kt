/*
 * Carries an optional content description and copies it into a component's semantics.
 */
package semanticsproperties

import androidx.compose.runtime.Immutable
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

/**
 * What a component tells accessibility services about itself.
 */
@Immutable
class AccessibilityProperties(val contentDescription: String?)

fun SemanticsPropertyReceiver.applyProperties(properties: AccessibilityProperties) {
    /**
     * A null description sets nothing here, leaving any description already set on the semantics.
     */
    properties.contentDescription?.let { contentDescription = it }
}
