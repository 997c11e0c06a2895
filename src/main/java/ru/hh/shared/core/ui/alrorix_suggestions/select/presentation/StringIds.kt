package ru.hh.shared.core.ui.alrorix_suggestions.select.presentation

import ru.hh.android.R

/**
 * The texts of the select sheet's error state.
 */
internal object StringIds {
    val titleRes = R.string.select_error_title
    val subtitleRes = R.string.select_error_subtitle
    val buttonRes = R.string.select_error_button
}
