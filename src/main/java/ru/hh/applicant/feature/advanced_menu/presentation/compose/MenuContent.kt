package ru.hh.applicant.feature.advanced_menu.presentation.compose

import androidx.compose.runtime.Composable
import menu.AdvancedMenuItem
import menu.AdvancedMenuState
import resources.ResourceIds
import ru.hh.applicant.feature.advanced_menu.presentation.model.AdvancedMenuUiItemType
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
 * set CellSpec.Paddings.All, while the single previewItems entry uses a 48 size circular avatar
 * with a subtitle and leaves paddings at their default, so both cell shapes appear. Icons come
 * from AlrorixTheme.resources inside this composable lambda, so they resolve at composition time.
 * callbacks is empty, so tapping any cell does nothing.
 */
internal val menuContent: @Composable() () -> Unit = {
    AdvancedMenuContent(
        state = AdvancedMenuState(
            items =listOf(
                AdvancedMenuItem(
                    type = AdvancedMenuUiItemType.SETTINGS,
                    cell = CellSpec(
                        content = CellSpec.Content.TitleSubtitle(
                            title = CellSpec.Content.TextSpec(
                                text = TextResFactory.of("Настройки")
                            )
                        ),
                        left = CellSpec.Left.Icon(
                            icon = IconSpec(
                                res = AlrorixTheme.resources.settingsIcon,
                                style = ComponentIconStyle.Secondary
                            )
                        ),
                        paddings = CellSpec.Paddings.All
                    )
                ),
                AdvancedMenuItem(
                    type = AdvancedMenuUiItemType.NOTIFICATIONS,
                    cell = CellSpec(
                        content = CellSpec.Content.TitleSubtitle(
                            title = CellSpec.Content.TextSpec(
                                text = TextResFactory.of("Уведомления")
                            )
                        ),
                        left = CellSpec.Left.Icon(
                            icon = IconSpec(
                                res = AlrorixTheme.resources.notificationsIcon,
                                style = ComponentIconStyle.Secondary
                            )
                        ),
                        right = CellSpec.Right.Detail(
                            badge = BadgeSpec.Medium(text = TextResFactory.of("22"))
                        ),
                        paddings = CellSpec.Paddings.All
                    )
                )
            ),
            previewItems = listOf(
                AdvancedMenuItem(
                    type = AdvancedMenuUiItemType.APP_HH,
                    cell = CellSpec(
                        content = CellSpec.Content.TitleSubtitle(
                            title = CellSpec.Content.TextSpec(
                                text = TextResFactory.of("Найти сотрудников")
                            ),
                            subtitle = CellSpec.Content.TextSpec(
                                text = TextResFactory.of("Пример Плюс")
                            )
                        ),
                        avatar = AvatarSpec(
                            mode = AvatarMode.Circle.Image(
                                source = ImageSource.Local(
                                    res = IconRes(ResourceIds.businessAppLogo)
                                )
                            ),
                            size = AvatarStyle.Size.Size48,
                            isBorderVisible = true,
                            isStatusVisible = false,
                        )
                    ),
                )
            )
        ),
        callbacks = {}
    )
}
