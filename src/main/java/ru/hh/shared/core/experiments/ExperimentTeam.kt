package ru.hh.shared.core.experiments

/**
 * The team that runs an experiment.
 */
enum class ExperimentTeam {
    COMBINE,
    SENSE_MOBILE,
}
