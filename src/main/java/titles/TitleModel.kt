package titles

import androidx.annotation.AttrRes
import ru.hh.shared.core.ui.design_system.molecules.cells.titles.models.TitleType

/**
 * A cell's title: its text and how it is drawn (its [type], a colour attribute that replaces the type's colour, at
 * most [maxLines] lines, centred or not). The companion's factories build the usual ones.
 */
data class TitleModel(
    val text: CharSequence,
    val type: TitleType = TitleType.NORMAL,
    @param:AttrRes val color: Int? = null,
    val maxLines: Int = Int.MAX_VALUE,
    val centeredText: Boolean = false,
) {

    companion object {

        fun fromText(text: CharSequence, maxLines: Int = Int.MAX_VALUE): TitleModel =
            TitleModel(text, maxLines = maxLines)

        fun create(
            title: CharSequence,
            type: TitleType = TitleType.NORMAL,
            @AttrRes color: Int? = null,
            centeredText: Boolean = false,
        ): TitleModel = TitleModel(title, type, color, centeredText = centeredText)

        fun createTitle(text: CharSequence, type: TitleType): TitleModel = TitleModel(text, type)

        fun plainText(text: CharSequence, @AttrRes color: Int): TitleModel = TitleModel(text, color = color)

        fun text(
            text: CharSequence,
            type: TitleType = TitleType.NORMAL,
            @AttrRes color: Int? = null,
            maxLines: Int = Int.MAX_VALUE,
        ): TitleModel = TitleModel(text, type, color, maxLines)

        /**
         * The given lines, those given as null left out, one under the other; a placeholder only
         * when every line is one.
         */
        fun of(lines: List<TitleModel?>): TitleModel {
            val shown = lines.filterNotNull()
            val type = if (shown.isNotEmpty() && shown.all { it.type == TitleType.PLACEHOLDER }) TitleType.PLACEHOLDER else TitleType.NORMAL
            return TitleModel(shown.joinToString("\n") { it.text }, type)
        }
    }
}
