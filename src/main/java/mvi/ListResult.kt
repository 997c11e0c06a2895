package mvi

import ru.hh.applicant.core.model.vacancy.SmallVacancy

/**
 * The short list's vacancies as they now stand.
 */
data class ListResult(val vacancies: List<SmallVacancy>) : ActionResult
