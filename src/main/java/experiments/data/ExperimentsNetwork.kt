/*
 * The experiment keys the server turned on, or none if the field is absent.
 */
package experiments.data

import kotlinx.serialization.Serializable

@Serializable
data class ExperimentsNetwork(
    val experiments: List<String> = emptyList(),
)
