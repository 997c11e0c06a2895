package ru.hh.applicant.feature.employer_reviews.core.evaluation_list.presentation.cell

import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView

/**
 * Sizes a recycled card's root for its list: the given width (or the width it had), and the same
 * margin, in pixels, on its start and end.
 */
internal fun ComposeView.bind(overriddenWidth: Int?, overriddenCellHorizontalMarginDp: Int) {
    val params = (layoutParams as? ViewGroup.MarginLayoutParams)
        ?: ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    overriddenWidth?.let { params.width = it }
    params.marginStart = overriddenCellHorizontalMarginDp
    params.marginEnd = overriddenCellHorizontalMarginDp
    layoutParams = params
}
