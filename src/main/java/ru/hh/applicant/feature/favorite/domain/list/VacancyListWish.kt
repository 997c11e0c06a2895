/*
 * Closed set of requests to change a vacancy list: adding carries the whole SmallVacancy, while
 * removing needs only its id.
 */
package ru.hh.applicant.feature.favorite.domain.list

import ru.hh.applicant.core.model.vacancy.SmallVacancy

public sealed interface VacancyListWish {
    data class AddVacancyWish(val vacancy: SmallVacancy) : VacancyListWish {
        override fun toString(): String = "Add(vacancy=$vacancy)"
    }

    data class RemoveVacancyWish(val vacancyId: String) : VacancyListWish {
        override fun toString(): String = "Remove(vacancyId=$vacancyId)"
    }
}
