package ru.hh.applicant.core.vacancy_network.mapper.small_vacancy

import ru.hh.applicant.core.model.vacancy.ManagerActivity
import ru.hh.applicant.core.vacancy_network.network.small_vacancy.ManagerActivityNetwork
import toothpick.InjectConstructor

/**
 * A manager whose last activity is unknown gives no activity.
 */
@InjectConstructor
class ManagerActivityConverter {
    fun convert(item: ManagerActivityNetwork): ManagerActivity? = item.lastActivityAt?.let(::ManagerActivity)
}
