package ru.hh.applicant.core.model.search

/**
 * Where a vacancy search comes from: the user's own, a saved autosearch, a company's vacancies,
 * recommendations and so on.
 */
enum class SearchMode {
    ADVANCED,
    AUTOSEARCH,
    COMPANY,
    HISTORY,
    LAST_SEARCH,
    LAST_SEARCH_MAIN,
    ONBOARDING_VACANCY_SEARCH,
    RECOMMENDATION,
    SIMILAR,
    SUITABLE;

    /** Whether the results may also be shown on the map: not for an autosearch or one company's vacancies. */
    val isMapEnabled: Boolean
        get() = this != AUTOSEARCH && this != COMPANY

    /** Whether the server may rewrite a query the user typed (its alternate url is then applied). */
    val isMagicEnabled: Boolean
        get() = this == ADVANCED || this == HISTORY

    /** Whether a run of the search goes into the search history: only the user's own searches. */
    val isHistoryEnabled: Boolean
        get() = this == ADVANCED || this == HISTORY

    /** Whether the results may be saved as an autosearch: searches the user ran, not one already saved. */
    val canSubscribe: Boolean
        get() = this == ADVANCED || this == HISTORY || this == LAST_SEARCH || this == LAST_SEARCH_MAIN

    /** Whether the query in the title may be edited from the results: the same searches the user ran. */
    val canChangePositionFromTitle: Boolean
        get() = canSubscribe

    /** Whether the results offer a hint such as saving the search as an autosearch: searches the user may subscribe to. */
    val isHintEnabled: Boolean
        get() = canSubscribe

    /** Whether ads are placed between the results: the user's own searches. */
    val isAdsEnabled: Boolean
        get() = this == ADVANCED || this == HISTORY || this == LAST_SEARCH || this == LAST_SEARCH_MAIN

    /** Whether the employers matching the query are offered above the results: searches the user typed. */
    val isEmployersEnabled: Boolean
        get() = this == ADVANCED || this == HISTORY

    /** Whether the search sends the currency the user chose even without a salary: the searches the user set up. */
    val allowCurrencyCodeWithoutSalary: Boolean
        get() = this == ADVANCED || this == HISTORY
}
