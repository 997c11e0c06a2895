/*
 * Renders one Resume row as a checkable card in checkbox mode, with a cell inside showing the
 * title, the subtitle and a square size-48 avatar loaded from avatarUrl, with a placeholder chosen
 * by gender. The card holds no state of its own: it reads checked from the item and reports each
 * toggle through onCheckedChange, so the caller must update the list for the change to show.
 */
package ru.hh.applicant.feature.negotiation.auto_response.presentation.list_screen.items

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.hh.shared.core.ui.alrorix.component.avatar.AvatarMode
import ru.hh.shared.core.ui.alrorix.component.avatar.AvatarSpec
import ru.hh.shared.core.ui.alrorix.component.avatar.AvatarStyle
import ru.hh.shared.core.ui.alrorix.component.avatar.ImageSource
import ru.hh.shared.core.ui.alrorix.component.cell.CellSpec
import ru.hh.shared.core.ui.alrorix.component.cell.AlrorixCell
import ru.hh.shared.core.ui.alrorix.component.checkable_card.create
import ru.hh.shared.core.ui.alrorix.component.checkable_card.CheckableCardSpec
import ru.hh.shared.core.ui.alrorix.component.checkable_card.AlrorixCheckableCard
import ru.hh.shared.core.ui.alrorix.theme.resources.borders.AlrorixBorderRadius
import ru.hh.shared.core.ui.alrorix.theme.resources.borders.AlrorixCornerSize

@Composable
fun AutoResponseListItemResume(
    item: AutoResponseListItem.Resume,
    onCheckedChange: (String, Boolean) -> Unit,
    modifier: Modifier = Modifier
) {
    // The checked state comes only from item.checked, so the card shows a change only after the
    // caller rebuilds the item.
    AlrorixCheckableCard(
        spec = create(
            id = item.resumeId,
            mode = CheckableCardSpec.Mode.Checkbox,
            checked = item.checked,
            borderRadius = AlrorixBorderRadius(AlrorixCornerSize.Static400),
        ),
        onCheckedChange = onCheckedChange,
        modifier = modifier,
    ) {
        AlrorixCell(
            spec = CellSpec(
                content = CellSpec.Content.TitleSubtitle(
                    title = CellSpec.Content.TextSpec(textres.TextResFactory.create(item.title)),
                    subtitle = CellSpec.Content.TextSpec(textres.TextResFactory.create(item.subtitle)),
                ),
                right = null,
                avatar = AvatarSpec(
                    mode = AvatarMode.Square.Image(
                        source = ImageSource.Remote(item.avatarUrl),
                        placeholder = AvatarMode.Square.Placeholder(item.gender),
                    ),
                    size = AvatarStyle.Size.Size48,
                    isEnabled = true,
                ),
            )
        )
    }
}
