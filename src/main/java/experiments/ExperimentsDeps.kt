package experiments

/**
 * The app-wide switch for experiments.
 */
interface ExperimentsDeps {
    fun isExperimentEnabled(): Boolean
}
