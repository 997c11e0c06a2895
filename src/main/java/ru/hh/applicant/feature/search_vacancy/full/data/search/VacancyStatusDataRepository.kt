/*
 * Reads stored vacancy statuses from the DAO as a Single and maps the whole list through
 * VacancyStatusConverter into VacancyStatusItem values; an error from the DAO reaches the
 * subscriber instead of the list.
 */
package ru.hh.applicant.feature.search_vacancy.full.data.search

import androidx.compose.runtime.internal.StabilityInferred
import model.VacancyStatusItem
import io.reactivex.Single
import javax.inject.Inject
import repository.VacancyStatusSource
import app.storage.dao.VacancyStatusDao
import ru.hh.applicant.feature.search_vacancy.full.data.search.converter.VacancyStatusConverter

@StabilityInferred(parameters = 0)
class VacancyStatusDataRepository @Inject constructor(
  private val vacancyStatusDao: VacancyStatusDao,
  private val vacancyStatusConverter: VacancyStatusConverter
) : VacancyStatusSource {

  override fun getVacancyStatusList(): Single<List<VacancyStatusItem>> =
    vacancyStatusDao
      .getStatuses()
      .map(vacancyStatusConverter::convertList)
}
