/*
 * Holds one statistics card entry: title and subtitle text specs, the owning resumeId, and its
 * itemType.
 */
package ru.hh.applicant.feature.resume.core.base.ui.compose.model

import androidx.compose.runtime.Immutable
import ru.hh.shared.core.ui.alrorix.component.text.MTextSpec

@Immutable
data class ResumeStatisticsCardUiItem(
    val titleSpec: MTextSpec,
    val resumeId: String,
    val subtitleSpec: MTextSpec,
    val itemType: ResumeStatisticsCardUiItemType,
)
