package ru.hh.applicant.feature.employers_list.domain.model

/**
 * How the employers list is ordered; [apiName] is the server's name of the order.
 */
enum class EmployerSortType(val apiName: String) {
    BY_NAME("by_name"),
    BY_OPENED_VACANCIES("by_vacancies_open"),
}
