package ru.hh.shared.core.experiments.domain.repository

import ru.hh.shared.core.experiments.ExperimentContainer

/**
 * Where the user's experiments are kept.
 */
interface ExperimentsRepository {

    /** The experiments last received, or null before any came. */
    fun experimentContainer(): ExperimentContainer?
}
