package ru.hh.applicant.feature.resume.list.presentation.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import kotlinx.parcelize.Parcelize
import ru.hh.shared.core.ui.alrorix.component.text.MTextSpec
import ru.hh.shared.core.ui.alrorix.component.text.TextRes

/**
 * A ready text of the resume list with the style it is meant to show in; [isDefaultColor] is false
 * where the text is dimmed (a blocked profile).
 */
@Immutable
@Parcelize
data class ResumeListColorTextRes(
    val text: String,
    val style: MTextSpec.Style,
    val isDefaultColor: Boolean,
) : TextRes {

    @Composable
    override fun asString(): String = text
}
