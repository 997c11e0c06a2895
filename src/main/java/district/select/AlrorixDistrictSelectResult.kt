/*
 * Carries the chosen district items with the request code they answer.
 */
package district.select

import ru.hh.applicant.feature.suggestions.district.alrorix.model.DistrictItem

data class AlrorixDistrictSelectResult(
    val requestCode: Int,
    val items: List<DistrictItem>,
)
