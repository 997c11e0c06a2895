/*
 * Payload-free NorleTecEffect class; each constructor call makes a separate instance.
 */
package ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element

class HideVideoEffect : NorleTecEffect()
