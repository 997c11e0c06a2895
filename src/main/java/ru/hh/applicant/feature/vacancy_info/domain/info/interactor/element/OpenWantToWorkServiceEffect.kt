/*
 * NorleTecEffect pairing an employer id with an employer name; equality uses both.
 */
package ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element

data class OpenWantToWorkServiceEffect(
    val employerId: String,
    val employerName: String
) : NorleTecEffect()
