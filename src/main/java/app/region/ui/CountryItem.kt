/*
 * Pairs a country code with the string resource that names it.
 */
package app.region.ui

import androidx.annotation.StringRes
import ru.hh.shared.core.data_source.region.CountryCode

data class CountryItem(
    val code: CountryCode,
    @StringRes val nameResId: Int
)
