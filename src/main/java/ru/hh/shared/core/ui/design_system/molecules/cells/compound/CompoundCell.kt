/*
 * Defines a Compose-drawn list row (icon, title, subtitle, description, chevron, divider) and the
 * factories that build it for several cell kinds. The row diffs by id plus its shown values.
 * Rendering composes Content into the list's view. There, isDisabled both dims the row and removes
 * its tap handler, and whether a handler remains decides alone if the chevron shows. titleColor
 * puts accent ahead of the title's type. The top-level builders pass title, or contentDescription,
 * as the id. The second builder passes no onClick, so its row takes no taps and shows no chevron.
 */
package ru.hh.shared.core.ui.design_system.molecules.cells.compound

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import cellevents.HeaderSubtitleDescriptionEvent
import cellitems.HeaderSubtitleDescriptionCellItem
import cellsdelegates.CellDescriptor
import cellsframework.CellDiffingStrategy
import gartanex.GartaNex
import ru.hh.shared.core.ui.alrorix.theme.AlrorixTheme
import ru.hh.shared.core.ui.design_system.molecules.cells.SeparatorType
import ru.hh.shared.core.ui.design_system.molecules.cells.compound.base.CompoundCellClickListener
import ru.hh.shared.core.ui.design_system.molecules.cells.images.models.CellIcon
import ru.hh.shared.core.ui.design_system.molecules.cells.titles.models.TitleType
import ru.hh.shared.core.ui.design_system_theme.compose.HHTheme
import style.CompoundCellStyle
import titles.TitleModel

/**
 * A list row: an optional icon, the [title] over its [subtitle] and [description], a chevron when it
 * takes taps, and the divider [separatorType] asks for. A tap hands [action] to [onClick]; a disabled
 * row shows dimmed and takes none.
 */
open class CompoundCell<A>(
    val id: String,
    val title: TitleModel,
    val subtitle: String? = null,
    val description: String? = null,
    val icon: CellIcon? = null,
    val isAccented: Boolean = false,
    override val isDisabled: Boolean = false,
    val separatorType: SeparatorType = SeparatorType.NONE,
    val action: A,
    val onClick: ((A) -> Unit)? = null,
) : GartaNex(), CompoundCellModel<A> {

    /**
     * The compared values are id, every shown field and action; onClick is not among them.
     */
    override val diffingStrategy: CellDiffingStrategy by CellDescriptor(
        id,
        listOf(title, subtitle, description, icon, isAccented, isDisabled, separatorType, action),
    )

    override fun renderContent(view: ComposeView) {
        // Each render replaces the view's content with Content inside HHTheme.
        view.setContent { HHTheme { Content() } }
    }

    @Composable
    private fun Content() {
        val colors = AlrorixTheme.colors
        // A disabled row drops its handler here, so it gets no clickable and, further down, no
        // chevron. With isDisabled false the row keeps onClick, whether null or not.
        val click = onClick?.takeIf { !isDisabled }
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .alpha(if (isDisabled) 0.5f else 1f)
                .then(if (click != null) Modifier.clickable { click(action) } else Modifier),
        ) {
            Row(modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp), verticalAlignment = Alignment.CenterVertically) {
                (icon as? CellIcon.ResourceIcon)?.let {
                    // Only resource icons are drawn, at 24dp with 12dp before the title; any other
                    // CellIcon kind draws no image. The image has no content description.
                    Image(painterResource(it.drawableId), null, Modifier.padding(end = 12.dp).size(24.dp))
                }
                // Weight 1 gives the text column the width the icon and chevron leave.
                Column(modifier = Modifier.weight(1f)) {
                    // The title's text comes from the model, cut to its maxLines with an ellipsis.
                    BasicText(
                        text = title.text.toString(),
                        style = AlrorixTheme.typography.paragraph.medium.copy(color = titleColor()),
                        maxLines = title.maxLines,
                        overflow = TextOverflow.Ellipsis,
                    )
                    // Subtitle and description are drawn only when non-null, with no line limit.
                    subtitle?.let { BasicText(it, style = AlrorixTheme.typography.paragraph.medium.copy(color = colors.text.primary)) }
                    description?.let { BasicText(it, style = AlrorixTheme.typography.caption.regular.copy(color = colors.text.secondary)) }
                }
                // The chevron shows exactly when the row takes taps.
                if (click != null) {
                    BasicText(CHEVRON, style = AlrorixTheme.typography.paragraph.medium.copy(color = colors.text.tertiary))
                }
            }
            if (separatorType != SeparatorType.NONE) {
                // Any type other than NONE and L16 gets the inset on both sides.
                val inset = if (separatorType == SeparatorType.L16) Modifier.padding(start = 16.dp) else Modifier.padding(horizontal = 16.dp)
                // The divider is a 1dp line in the secondary background colour.
                Box(modifier = inset.fillMaxWidth().height(1.dp).background(colors.background.secondary))
            }
        }
    }

    @Composable
    private fun titleColor(): Color {
        val text = AlrorixTheme.colors.text
        // The first match wins, so isAccented gives the accent colour whatever the type: a WARNING
        // title with isAccented shows in accent. Types not listed, such as NORMAL, fall to
        // primary.
        return when {
            isAccented -> text.accent
            title.type == TitleType.PLACEHOLDER -> text.tertiary
            title.type == TitleType.WARNING -> text.warning
            title.type == TitleType.BUTTON_GREEN -> text.positive
            else -> text.primary
        }
    }

    /**
     * The factories map cell kinds onto the constructor. create forwards its arguments unchanged
     * to withChevron, which turns blocked into isDisabled, so a blocked row shows no chevron even
     * with a listener. withImage sets icon and accent but no subtitle, description or disabled
     * state.
     */
    companion object {

        private const val CHEVRON = "\u203A"

        /** A row of a title over a subtitle and a description, with a chevron; [withChevron] under its list's names. */
        fun <A> create(
            id: String,
            title: String,
            subtitle: String?,
            description: String?,
            isDisabled: Boolean,
            separatorType: SeparatorType,
            resumeAction: A,
            cellListener: CompoundCellClickListener<HeaderSubtitleDescriptionCellItem, HeaderSubtitleDescriptionEvent, A>,
        ): CompoundCell<A> = withChevron(id, title, subtitle, description, isDisabled, separatorType, resumeAction, cellListener)

        /** A row of a title over a subtitle and a description, with a chevron. */
        fun <A> withChevron(
            id: String,
            title: String,
            subTitle: String?,
            description: String?,
            blocked: Boolean,
            separatorType: SeparatorType,
            clickAction: A,
            clickListener: CompoundCellClickListener<HeaderSubtitleDescriptionCellItem, HeaderSubtitleDescriptionEvent, A>,
        ): CompoundCell<A> = CompoundCell(
            id, TitleModel(title), subTitle, description,
            isDisabled = blocked, separatorType = separatorType, action = clickAction, onClick = clickListener::onClick,
        )

        /** A row of an icon and a title, accented when it asks for attention. */
        fun <A> withImage(
            id: String,
            title: String,
            imageSource: CellIcon,
            isAccented: Boolean,
            separatorType: SeparatorType,
            clickAction: A,
            clickListener: CompoundCellClickListener<HeaderSubtitleDescriptionCellItem, HeaderSubtitleDescriptionEvent, A>,
        ): CompoundCell<A> = CompoundCell(
            id, TitleModel(title), icon = imageSource, isAccented = isAccented,
            separatorType = separatorType, action = clickAction, onClick = clickListener::onClick,
        )
    }
}

/** A row of a [title] over a [subtitle], with a chevron, whose tap calls [onClick]. */
fun CompoundCell(title: String, subtitle: String, onClick: () -> Unit): CompoundCell<Unit> =
    CompoundCell(title, TitleModel(title), subtitle, action = Unit, onClick = { onClick() })

/**
 * A row of a [title] over a [subTitle] in the old design system's [style], read out as
 * [contentDescription] (which names the row), that hands [payload] on to no one: it takes no taps.
 */
fun <A> CompoundCell(
    title: String,
    subTitle: String?,
    separatorType: SeparatorType,
    style: CompoundCellStyle,
    contentDescription: String,
    payload: A,
): CompoundCell<A> = CompoundCell(
    contentDescription, TitleModel(title, style.titleType), subTitle, separatorType = separatorType, action = payload,
)
