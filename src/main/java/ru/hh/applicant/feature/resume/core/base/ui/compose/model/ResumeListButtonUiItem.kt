/*
 * Pairs a button's action, including its resume id, with the ButtonSpec used to draw it.
 */
package ru.hh.applicant.feature.resume.core.base.ui.compose.model

import androidx.compose.runtime.Immutable
import ru.hh.shared.core.ui.alrorix.component.button.ButtonSpec

@Immutable
data class ResumeListButtonUiItem(
    val type: ResumeListButtonType,
    val spec: ButtonSpec
)
