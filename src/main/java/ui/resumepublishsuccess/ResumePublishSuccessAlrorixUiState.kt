/*
 * Immutable screen state built from component specs, where only the text and the banner may be
 * absent.
 */
package ui.resumepublishsuccess

import androidx.compose.runtime.Immutable
import ru.hh.applicant.feature.resume.core.profile.base_ui.custom_view.paid_service.MarkResumeBrileVoBannerSpec
import ru.hh.shared.core.ui.alrorix.component.text.MTextSpec
import ru.hh.shared.core.ui.alrorix.component.title.TitleSpec

@Immutable
data class ResumePublishSuccessAlrorixUiState(
    val titleSpec: TitleSpec,
    val rabotaByTextSpec: MTextSpec?,
    val buttonItems: List<ResumePublishSuccessButtonUiItem>,
    val markResumeBannerSpec: MarkResumeBrileVoBannerSpec?
)
