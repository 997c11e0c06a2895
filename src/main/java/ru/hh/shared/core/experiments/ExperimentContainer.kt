package ru.hh.shared.core.experiments

/**
 * The experiments the server gave the user, as last received.
 */
data class ExperimentContainer(val experiments: List<ExperimentModel>?)
