package ru.hh.applicant.core.common.model.vacancy.ext

import ru.hh.applicant.core.model.vacancy.FullVacancy

/** The vacancy gives its terms in the new fields: its employment form is set. */
fun FullVacancy.hasNewEmploymentTerms(): Boolean = employmentForm != null
