package mvi

import ru.hh.applicant.core.model.vacancy.SmallVacancy

/**
 * The short list after a vacancy was hidden or shown again.
 */
data class HideVacancyResult(val vacancies: List<SmallVacancy>) : ActionResult
