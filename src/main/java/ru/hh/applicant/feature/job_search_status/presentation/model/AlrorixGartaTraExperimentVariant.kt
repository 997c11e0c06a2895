package ru.hh.applicant.feature.job_search_status.presentation.model

import experiment.jobsearch.status.GartaTraExperimentB
import experiment.jobsearch.status.GartaTraExperimentC
import experiment.jobsearch.status.GartaTraExperimentD
import experiment.jobsearch.status.GartaTraExperimentE
import experiments.facade.isEnabled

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
         * The variant whose experiment the server turned on (B to E, checked in that order); A while none is.
         */
        fun current(): AlrorixGartaTraExperimentVariant = when {
            GartaTraExperimentB().isEnabled() -> B
            GartaTraExperimentC().isEnabled() -> C
            GartaTraExperimentD().isEnabled() -> D
            GartaTraExperimentE().isEnabled() -> E
            else -> A
        }
    }
}
