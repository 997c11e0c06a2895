package tags

import ru.hh.shared.core.ui.design_system.molecules.tag.Tag
import spanned.SpannedText

/**
 * A tag's text and background.
 */
data class TagModel(
    val text: SpannedText,
    val backgroundColor: Tag.BackgroundColor,
)
