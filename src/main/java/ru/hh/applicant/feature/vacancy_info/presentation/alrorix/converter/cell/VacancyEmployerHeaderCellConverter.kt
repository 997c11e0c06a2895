/*
 * Turns a vacancy's employer info and the rating header state into a single employer
 * name/logo/rating cell model. toCellModel copies the name and logo into an EmployerHeaderModel
 * and attaches badges built from the trusted flag. It passes the callback through unchanged as the
 * all-reviews click handler.
 */
package ru.hh.applicant.feature.vacancy_info.presentation.alrorix.converter.cell

import androidx.compose.runtime.internal.StabilityInferred
import app.working.conditions.VacancyEmployerInfo
import cells.CellModel
import ru.hh.shared.core.vacancy.employer_badge.EmployerBadgesUiModel
import ru.hh.shared.core.vacancy.alrorix.cell.employer_header.EmployerHeaderModel
import ru.hh.shared.core.vacancy.alrorix.cell.employer_header.EmployerHeaderUiState
import ru.hh.shared.core.vacancy.alrorix.cell.employer_header.VacancyEmployerNameLogoRatingModel
import toothpick.InjectConstructor

@InjectConstructor
@StabilityInferred(parameters = 1)
public class VacancyEmployerHeaderCellConverter {
  /**
   * Yields [TRUSTED] when employerInfo.trusted is true and an empty list otherwise. listOfNotNull
   * drops the null that takeIf returns for an untrusted employer.
   */
  private fun buildBadges(employerInfo: VacancyEmployerInfo): List<EmployerBadgesUiModel> = listOfNotNull(
      EmployerBadgesUiModel.TRUSTED.takeIf { employerInfo.trusted }
  )

  public fun toCellModel(
    employerInfo: VacancyEmployerInfo,
    employerRatingUiState: EmployerHeaderUiState,
    allReviewsClickListener: () -> Unit
  ): CellModel = VacancyEmployerNameLogoRatingModel(
      employerHeaderModel = EmployerHeaderModel(
          employerName = employerInfo.name,
          badges = buildBadges(employerInfo),
          uiState = employerRatingUiState,
          companyLogoUri = employerInfo.companyLogoUri.toString()
      ),
      onAllReviewsClick = allReviewsClickListener
  )
}
