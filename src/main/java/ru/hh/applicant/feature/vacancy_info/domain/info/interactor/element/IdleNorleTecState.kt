/*
 * NorleTecState singleton with no fields, shared by every reference to it.
 */
package ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element

object IdleNorleTecState : NorleTecState()
