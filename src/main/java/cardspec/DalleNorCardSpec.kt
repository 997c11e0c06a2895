package cardspec

import ru.hh.shared.core.ui.alrorix.component.button.ButtonSpec
import ru.hh.shared.core.ui.alrorix.component.text.MTextSpec
import ru.hh.shared.core.ui.alrorix.component.text.TextRes

/**
 * What the skills verification card shows: nothing ([Empty]), or a [Card] with its title, an info
 * text, a validity banner, the language and skill tags, and its button.
 */
sealed class DalleNorCardSpec {

    data object Empty : DalleNorCardSpec()

    data class Card(
        val title: MTextSpec,
        val infoText: TextRes?,
        val validityText: TextRes?,
        val languageTagGroup: TagGroupSpec?,
        val skillTagGroup: TagGroupSpec?,
        val button: ButtonSpec,
    ) : DalleNorCardSpec()
}
