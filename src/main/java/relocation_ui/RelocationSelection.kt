package relocation_ui

import androidx.compose.runtime.Immutable

/**
 * The relocation chosen: none, or one with the cities it names, or a kind the app doesn't know.
 */
@Immutable
sealed interface RelocationSelection {

    object NoRelocation : RelocationSelection

    sealed interface WithAreas : RelocationSelection {
        val cities: List<String>

        data class Desirable(override val cities: List<String>) : WithAreas

        data class Possible(override val cities: List<String>) : WithAreas
    }

    object Unknown : RelocationSelection
}
