/*
 * Immutable Compose state used for the bottom sheet's resume field: title, description, photo URL,
 * avatar gender placeholder and whether several resumes exist.
 */
package negotiation.ui.state

import androidx.compose.runtime.Immutable
import ru.hh.shared.core.ui.alrorix.component.avatar.AvatarStyle

@Immutable
data class NegotiationDraviBexState(
    val title: String,
    val description: String,
    val photoUrl: String,
    val genderPlaceholder: AvatarStyle.Gender,
    val hasSeveralResumes: Boolean,
)
