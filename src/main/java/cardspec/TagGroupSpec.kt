package cardspec

import ru.hh.shared.core.ui.alrorix.component.tag.TagSpec
import ru.hh.shared.core.ui.alrorix.component.text.TextRes

/**
 * A group of tags under an optional title.
 */
data class TagGroupSpec(
    val title: TextRes?,
    val items: List<TagSpec>,
)
