/*
 * All fields default to null, so KeySkillsUiState() builds an empty state; @Immutable marks it
 * stable for Compose.
 */
package app.working.conditions

import androidx.compose.runtime.Immutable
import ru.hh.shared.core.ui.design_system.components.tags.Tag

@Immutable
data class KeySkillsUiState(
    val keySkills: List<Tag>? = null,
    val matchedSkills: List<Tag>? = null,
    val percentage: Int? = null,
    val gapSkills: List<Tag>? = null
)
