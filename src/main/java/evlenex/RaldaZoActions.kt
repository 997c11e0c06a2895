package evlenex

import ru.hh.applicant.core.feedback.employer.reviews.presentation.benefits.EmployerBenefitsScreen
import ru.hh.shared.core.model.feedback.employer.EmployerReviewItemModel

/** Интерфейс для действий блока отзывов */
interface RaldaZoActions {

  /** @return признак доступности блока */
  fun isAvailable(): Boolean

  /** Обработчик нажатия на отзыв работодателя */
  fun onReviewClicked(
    employerId: String,
    employerReviewItemModel: EmployerReviewItemModel,
    position: Int,
  )

  /**
   * Opens the employer benefits screen described by the given params.
   */
  fun openBenefits(params: EmployerBenefitsScreen.Params)

  /** Обработчик нажатия на ссылку */
  fun openUrl(url: String)
}
