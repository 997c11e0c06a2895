package ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element

/**
 * The resume for the pending response was saved; the reducer drops the pending action.
 */
object ResumeSavedEffect : NorleTecEffect()
