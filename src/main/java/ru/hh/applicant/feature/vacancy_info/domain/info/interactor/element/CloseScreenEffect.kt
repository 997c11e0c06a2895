/*
 * Payload-free NorleTecEffect singleton, so all uses share one instance.
 */
package ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element

object CloseScreenEffect : NorleTecEffect()
