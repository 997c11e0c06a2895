/*
 * Immutable Compose state for a negotiation bottom sheet, holding the position, resume card,
 * covering-letter card flag and text area, loading flag and two button specs. Its companion
 * supplies a default value with every text left blank.
 */
package negotiation.ui.state

import androidx.compose.runtime.Immutable
import ru.hh.shared.core.ui.alrorix.component.avatar.AvatarStyle
import ru.hh.shared.core.ui.alrorix.component.button.ButtonSpec
import textres.TextResFactory

@Immutable
data class NegotiationBottomSheetUiState(
    val position: String,
    val resume: NegotiationDraviBexState?,
    val isInsertCoveringLetterCardVisible: Boolean,
    val isLoading: Boolean,
    val addCoveringLetterTextArea: NegotiationCoveringLetterUiState?,
    val negotiationButton: ButtonSpec,
    val addCoveringLetterButton: ButtonSpec?,
) {

    companion object {
        /**
         * Blank default: the resume is non-null with empty fields, the text area is null, and both
         * buttons use the Accent style, the main one Primary and the letter one Secondary.
         */
        val Empty = NegotiationBottomSheetUiState(
            position = "",
            resume = NegotiationDraviBexState(
                title = "",
                description = "",
                photoUrl = "",
                genderPlaceholder = AvatarStyle.Gender.Undefined,
                hasSeveralResumes = false,
            ),
            isInsertCoveringLetterCardVisible = false,
            isLoading = false,
            addCoveringLetterTextArea = null,
            negotiationButton = ButtonSpec(
                state = ButtonSpec.State(
                    label = TextResFactory.fromString(""),
                ),
                style = ButtonSpec.Style.Accent,
                mode = ButtonSpec.Mode.Primary,
            ),
            addCoveringLetterButton = ButtonSpec(
                state = ButtonSpec.State(
                    label = TextResFactory.fromString(""),
                ),
                style = ButtonSpec.Style.Accent,
                mode = ButtonSpec.Mode.Secondary,
            )
        )
    }
}
