/*
 * NorleTecNews pairing employer id and name; both fields decide equality.
 */
package ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element

data class OpenWantToWorkServiceNews(
    val employerId: String,
    val employerName: String
) : NorleTecNews()
