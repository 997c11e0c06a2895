/*
 * Turns an ExperimentsNetwork container into a string and back; parse returns a nullable result
 * that callers must check.
 */
package experiments

import experiments.data.ExperimentsNetwork

interface ExperimentsParser {
    fun serialize(experimentContainer: ExperimentsNetwork): String

    fun parse(experimentsJson: String): ExperimentsNetwork?
}
