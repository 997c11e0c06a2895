/*
 * Converts stored vacancy statuses into items whose responded, viewed and invited flags are
 * nullable booleans taken from the counts.
 */
package ru.hh.applicant.feature.search_vacancy.full.data.search.converter

import androidx.compose.runtime.internal.StabilityInferred
import model.VacancyStatusItem
import entity.VacancyStatus
import javax.inject.Inject
import ru.hh.shared.core.utils.kotlin.converter.Converter
import ru.hh.shared.core.utils.kotlin.converter.convertAll

@StabilityInferred(parameters = 1)
class VacancyStatusConverter @Inject constructor() : Converter<VacancyStatus, VacancyStatusItem> {

  /**
   * Each count maps the same way: -1 gives null, 0 or any other negative gives false, and anything
   * above 0 gives true; for example, viewCount 3 gives isViewed true.
   */
  override fun convert(item: VacancyStatus): VacancyStatusItem = VacancyStatusItem(
    name = item.name,
    isResponded = if (item.responseCount == -1) {
      null
    } else {
      item.responseCount > 0
    },
    isViewed = if (item.viewCount == -1) {
      null
    } else {
      item.viewCount > 0
    },
    isInvited = if (item.inviteCount == -1) {
      null
    } else {
      item.inviteCount > 0
    }
  )

  fun convertList(itemList: List<VacancyStatus>): List<VacancyStatusItem> = itemList.convertAll(::convert)
}
