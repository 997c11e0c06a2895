/*
 * Closed set of feedback effects for the UI: no-op, vibration, close, or a snackbar with text.
 */
package ui.feedback

import androidx.compose.runtime.Immutable
import ru.hh.shared.core.ui.alrorix.component.text.TextRes

@Immutable
sealed interface FeedbackEffect {
    /**
     * A plain class rather than a data object, so two EmptyEffect instances are never equal.
     */
    class EmptyEffect : FeedbackEffect

    data object Vibro : FeedbackEffect

    data object Close : FeedbackEffect

    data class Snack(val message: TextRes) : FeedbackEffect
}
