package ru.hh.applicant.feature.resume.list.presentation.compose

import androidx.compose.runtime.Immutable
import ru.hh.shared.core.ui.alrorix.component.link.LinkSpec
import ru.hh.shared.core.ui.alrorix.component.text.MTextSpec

/**
 * What a resume card's header shows about the resume's auto-update: a plain text or a link.
 */
@Immutable
sealed interface AutoUpdateSpec {

    @Immutable
    data class Text(val spec: MTextSpec) : AutoUpdateSpec

    @Immutable
    data class Link(val spec: LinkSpec) : AutoUpdateSpec
}
