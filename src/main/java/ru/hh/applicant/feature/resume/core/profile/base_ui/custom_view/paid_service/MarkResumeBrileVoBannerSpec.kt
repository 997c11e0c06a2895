/*
 * Holds a banner's title, subtitle, icon and chevron flag as one value.
 */
package ru.hh.applicant.feature.resume.core.profile.base_ui.custom_view.paid_service

import androidx.compose.runtime.Immutable
import ru.hh.shared.core.ui.alrorix.component.icon.IconSpec
import ru.hh.shared.core.ui.alrorix.component.text.TextRes

@Immutable
data class MarkResumeBrileVoBannerSpec(
  val title: TextRes,
  val subtitle: TextRes,
  val icon: IconSpec,
  val withChevron: Boolean = false
)
