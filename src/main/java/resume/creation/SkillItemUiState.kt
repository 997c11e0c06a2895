package resume.creation

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Immutable
import ru.hh.shared.core.ui.alrorix.component.text.TextRes

/**
 * A verified skill's line on the quiz result: its icon (none for a language), its text, and whether
 * it is marked as passed.
 */
@Immutable
data class SkillItemUiState(
    @param:DrawableRes val iconRes: Int?,
    val text: TextRes,
    val checked: Boolean,
)
