package ru.hh.shared.core.model.vacancy

import ru.hh.shared.core.model.vacancy.constacts.Contacts

/**
 * What a vacancy's tags are made from.
 */
data class VacancyTagsSource(
    val contacts: Contacts?,
    val counters: Counters?,
    val acceptIncompleteResumes: Boolean?,
    val vacancyType: String?,
    val partTimeJob: VacancyPartTimeJob,
    val immediateRedirectUrl: String?,
    val isPremium: Boolean?,
)
