package ru.hh.applicant.feature.job_search_status.presentation.model

/**
 * The variant of the job search status screens' experiment that the status sheets are shown in.
 */
enum class AlrorixGartaTraExperimentVariant {
    A,
    B,
    C,
    D,
    E,;

    companion object {
        /**
         * The variant the app runs: the server turns on no other, so every user sees the first.
         */
        fun current(): AlrorixGartaTraExperimentVariant = A
    }
}
