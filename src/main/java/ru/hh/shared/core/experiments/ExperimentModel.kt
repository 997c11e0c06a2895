package ru.hh.shared.core.experiments

/**
 * An experiment by its [name], and whether the user is in its tested group.
 */
data class ExperimentModel(val name: String, val isUserAffected: Boolean)
