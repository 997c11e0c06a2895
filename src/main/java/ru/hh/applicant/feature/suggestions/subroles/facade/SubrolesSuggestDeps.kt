package ru.hh.applicant.feature.suggestions.subroles.facade

/**
 * What the subroles suggest asks of the app; the app registers its mediator under this type.
 */
interface SubrolesSuggestDeps
