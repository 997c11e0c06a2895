package ru.hh.applicant.feature.employers_list.facade

/**
 * What the employers list asks of the app; the app registers its mediator under this type.
 */
interface EmployersListDeps
