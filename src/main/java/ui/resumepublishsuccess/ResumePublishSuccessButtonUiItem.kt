/*
 * Pairs a button's rendering spec with a type value; as a data class, two items are equal only
 * when both fields match.
 */
package ui.resumepublishsuccess

import androidx.compose.runtime.Immutable
import ru.hh.applicant.feature.resume.publish_success_dialog.presentation.model.ResumePublishSuccessButtonItemType
import ru.hh.shared.core.ui.alrorix.component.button.ButtonSpec

@Immutable
data class ResumePublishSuccessButtonUiItem(
    val spec: ButtonSpec,
    val type: ResumePublishSuccessButtonItemType
)
