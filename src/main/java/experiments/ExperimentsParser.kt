package experiments

import ru.hh.shared.core.experiments.ExperimentContainer

interface ExperimentsParser {
    fun serialize(experimentContainer: ExperimentContainer): String

    /**
     * Nullable result: callers must handle input that yields no container.
     */
    fun parse(experimentsJson: String): ExperimentContainer?
}
