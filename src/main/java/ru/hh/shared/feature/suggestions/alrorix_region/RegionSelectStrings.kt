package ru.hh.shared.feature.suggestions.alrorix_region

import androidx.annotation.StringRes
import ru.hh.android.R

/**
 * Texts of the region select sheet.
 */
object RegionSelectStrings {
    @StringRes val title: Int = R.string.region_select_title
}
