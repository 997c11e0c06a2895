package ru.hh.applicant.feature.advanced_menu.presentation.compose

import androidx.compose.runtime.Composable
import menuresources.AppIcons
import ru.hh.applicant.feature.advanced_menu.presentation.model.AdvancedMenuUiItem
import ru.hh.applicant.feature.advanced_menu.presentation.model.AdvancedMenuUiItemType
import ru.hh.applicant.feature.advanced_menu.presentation.model.AdvancedMenuUiStateAlrorix
import ru.hh.shared.core.ui.alrorix.component.avatar.AvatarMode
import ru.hh.shared.core.ui.alrorix.component.avatar.AvatarSpec
import ru.hh.shared.core.ui.alrorix.component.avatar.AvatarStyle
import ru.hh.shared.core.ui.alrorix.component.avatar.ImageSource
import ru.hh.shared.core.ui.alrorix.component.badge.BadgeSpec
import ru.hh.shared.core.ui.alrorix.component.cell.CellSpec
import ru.hh.shared.core.ui.alrorix.component.icon.IconSpec
import ru.hh.shared.core.ui.alrorix.core.styles.icon.ComponentIconStyle
import ru.hh.shared.core.ui.alrorix.theme.AlrorixTheme
import ru.hh.shared.core.ui.alrorix.theme.resources.icons.IconRes
import textres.TextResFactory

/**
 * Fixed sample state built from literals only, so nothing here is localized or loaded from data.
 * The "22" badge is plain text, not derived from any count. Entries in items use a left icon and
 * set CellSpec.Paddings.All, while the single apps entry uses a 48 size circular avatar
 * with a subtitle and leaves paddings at their default, so both cell shapes appear. Icons come
 * from AlrorixTheme.resources inside this composable lambda, so they resolve at composition time.
 * onAdvancedMenuItemClick is empty, so tapping any cell does nothing.
 */
internal val menuContent: @Composable() () -> Unit = {
    AdvancedMenuContent(
        state = AdvancedMenuUiStateAlrorix(
            items =listOf(
                AdvancedMenuUiItem(
                    type = AdvancedMenuUiItemType.SETTINGS,
                    cellSpec = CellSpec(
                        content = CellSpec.Content.TitleSubtitle(
                            title = CellSpec.Content.TextSpec(
                                text = TextResFactory.fromString("Настройки")
                            )
                        ),
                        left = CellSpec.Left.Icon(
                            icon = IconSpec(
                                iconRes = AlrorixTheme.icons.settings,
                                tint = ComponentIconStyle.Secondary
                            )
                        ),
                        paddings = CellSpec.Paddings.All
                    )
                ),
                AdvancedMenuUiItem(
                    type = AdvancedMenuUiItemType.NOTIFICATIONS,
                    cellSpec = CellSpec(
                        content = CellSpec.Content.TitleSubtitle(
                            title = CellSpec.Content.TextSpec(
                                text = TextResFactory.fromString("Уведомления")
                            )
                        ),
                        left = CellSpec.Left.Icon(
                            icon = IconSpec(
                                iconRes = AlrorixTheme.icons.notifications,
                                tint = ComponentIconStyle.Secondary
                            )
                        ),
                        right = CellSpec.Right.Detail(
                            badge = BadgeSpec.Medium(text = TextResFactory.fromString("22"))
                        ),
                        paddings = CellSpec.Paddings.All
                    )
                )
            ),
            apps = listOf(
                AdvancedMenuUiItem(
                    type = AdvancedMenuUiItemType.APP_HH,
                    cellSpec = CellSpec(
                        content = CellSpec.Content.TitleSubtitle(
                            title = CellSpec.Content.TextSpec(
                                text = TextResFactory.fromString("Найти сотрудников")
                            ),
                            subtitle = CellSpec.Content.TextSpec(
                                text = TextResFactory.fromString("Пример Плюс")
                            )
                        ),
                        avatar = AvatarSpec(
                            mode = AvatarMode.Circle.Image(
                                source = ImageSource.Local(
                                    image = IconRes(AppIcons.hrMobileHhAvatar)
                                )
                            ),
                            size = AvatarStyle.Size.Size48,
                            bordered = true,
                        )
                    ),
                )
            )
        ),
        onAdvancedMenuItemClick = {}
    )
}
