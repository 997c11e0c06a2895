package ru.hh.applicant.feature.vacancy_info.presentation.info.model.vacancy

/**
 * What the vacancy screen's "want to work here" block shows: nothing, an offer to place an order,
 * or the applicant's orders for the employer (disabled for applicants without the paid service).
 */
enum class VacancyWantToWorkState {
    GONE,
    NO_ORDER,
    ONE_ORDER,
    ONE_ORDER_DISABLED,
    SEVERAL_ORDERS,
    SEVERAL_ORDERS_DISABLED,
}
