package ru.hh.applicant.feature.elvivo.list.banner.presenatation

import androidx.compose.runtime.Immutable

/**
 * isBeldeLia starts from deps.isBeldeLia, then follows whether hh PRO info is present.
 */
@Immutable
internal data class ZennoToBannerUiState(
    val isVisible: Boolean,
    val isBeldeLia: Boolean,
)
