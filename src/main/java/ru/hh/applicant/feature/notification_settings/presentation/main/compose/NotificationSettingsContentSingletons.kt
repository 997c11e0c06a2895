/*
 * Provides fixed composable lambdas for the notification settings screen. Two of them are section
 * headers: each draws a 16 dp spacer and then a secondary-style label. The third is a sample
 * screen that passes a hard-coded Content state to notificationSettingsContent inside its own
 * LazyColumn. The header lambdas are LazyItemScope extensions, so they are meant to be passed as
 * item content of a lazy list, while subtitleLambda is a plain composable. None of the lambdas
 * reads outside values, and because they are vals in a companion object, each is created once and
 * the same instance is reused on every recomposition.
 */
package ru.hh.applicant.feature.notification_settings.presentation.main.compose

import ru.hh.applicant.feature.notification_settings.presentation.main.StringResources
import ru.hh.applicant.feature.notification_settings.presentation.model.CellItem
import ru.hh.applicant.feature.notification_settings.presentation.model.NotificationItem
import ru.hh.applicant.feature.notification_settings.presentation.model.NotificationSettingsUiState
import textres.TextResFactory
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import ru.hh.applicant.feature.notification_settings.presentation.model.OtherNotificationItemType
import ru.hh.shared.core.ui.alrorix.component.cell.CellSpec
import ru.hh.shared.core.ui.design_system.components.spacers.VerticalSpacer
import ru.hh.shared.core.ui.alrorix.component.switch_toggle.SwitchSpec
import ru.hh.shared.core.ui.alrorix.component.text.MTextSpec
import ru.hh.shared.core.ui.alrorix.component.text.TextRes
import ru.hh.shared.core.ui.alrorix.component.text.AlrorixText
import ru.hh.shared.core.ui.alrorix.theme.resources.typography.AlrorixTextTypography
import ru.hh.shared.core.ui.alrorix_integration.text.Description
import ru.hh.shared.core.ui.alrorix_integration.text.DescriptionTextRes
import ru.hh.shared.core.ui.alrorix_integration.text.Link
import ru.hh.shared.core.ui.alrorix_integration.text.LinkMode
import ru.hh.shared.core.ui.alrorix_integration.text.Token

/**
 * Composable-лямбды экрана настроек уведомлений, не захватывающие значений и поэтому вынесенные в синглтоны.
 */
class NotificationSettingsContentSingletons {
    /**
     * Keeping the lambdas in the companion lets callers reach them through the class name, with no
     * instance needed. The lambda objects are built once, when the companion is first initialised.
     */
    companion object {
        /**
         * This is a single shared instance of the class, created together with the companion
         * object.
         */
        val instance = NotificationSettingsContentSingletons()

        /**
         * This is the header placed above the push notification items. Its label comes from
         * StringResources.pushNotificationsTitle through TextRes.fromRes, so the shown text
         * follows the app's string resources rather than a literal. The test tag is the handle UI
         * tests use to locate the header, so renaming it breaks any test that looks it up.
         * Typography and style match otherSectionLambda, so both headers must be changed together
         * to keep them looking alike.
         */
        val pushSectionLambda: @Composable LazyItemScope.() -> Unit = {
            VerticalSpacer(16.dp)
            AlrorixText(
                spec = MTextSpec(
                    text = TextRes.fromRes(StringResources.pushNotificationsTitle),
                    typography = AlrorixTextTypography.LabelRegular2,
                    style = MTextSpec.Style.Secondary
                ),
                modifier = Modifier.testTag("notification_settings_push_notification_section")
            )
        }

        /**
         * This header has the same layout as the push header and differs only in its string
         * resource and test tag. It sits above the "other" notification cells, such as the SMS and
         * mailing entries in the sample state below.
         */
        val otherSectionLambda: @Composable LazyItemScope.() -> Unit = {
            VerticalSpacer(16.dp)
            AlrorixText(
                spec = MTextSpec(
                    text = TextRes.fromRes(StringResources.otherNotificationsTitle),
                    typography = AlrorixTextTypography.LabelRegular2,
                    style = MTextSpec.Style.Secondary
                ),
                modifier = Modifier.testTag("notification_settings_other_notifications_section")
            )
        }

        /**
         * This renders a complete sample of the screen content. The LazyColumn gets 16 dp
         * horizontal content padding, and its items come from notificationSettingsContent fed a
         * fixed state. In that state the push switch is not disabled, there are seven push items
         * (the first has its switch off and the rest on), and one item carries a rich description
         * instead of the shared subtitle. Two "other" cells of type SMS and Mailings follow, and
         * only the first sets hasSeparator.
         */
        val subtitleLambda: @Composable () -> Unit = {
            val smsCellSubtitle = remember {
                // The remember call keeps one TextRes object across recompositions. Every push
                // item except the one with the description therefore shares this same subtitle
                // instance instead of allocating a new one each time the lambda recomposes.
                TextResFactory.fromString("")
            }
            LazyColumn(
                contentPadding = PaddingValues(horizontal = 16.dp),
            ) {
                // The Content state is rebuilt inline each time the LazyColumn content block runs,
                // so its lists are new objects on every run. In the item with a description, each
                // Token pairs a placeholder written in the description text ("{0}" or "{1}") with
                // its display text and a Link opened in internal browser mode. All four callbacks
                // are empty lambdas, so toggling a switch, tapping a cell, following a description
                // link or asking for system settings has no effect in this sample.
                notificationSettingsContent(
                    state = NotificationSettingsUiState.Content(
                        isPushSwitchDisabled = false,
                        pushNotificationItems = listOf(
                            NotificationItem(
                                id = "1",
                                switchSpec = SwitchSpec(
                                    isEnabled = false
                                ),
                                title = TextResFactory.fromString("Просмотры вашего резюме"),
                                subtitle = smsCellSubtitle
                            ),
                            NotificationItem(
                                id = "2",
                                switchSpec = SwitchSpec(
                                    isEnabled = true
                                ),
                                title = TextResFactory.fromString("Приглашения на вакансию"),
                                subtitle = smsCellSubtitle
                            ),
                            NotificationItem(
                                id = "3",
                                switchSpec = SwitchSpec(
                                    isEnabled = true
                                ),
                                title = TextResFactory.fromString("Переписка с работодателем"),
                                subtitle = smsCellSubtitle
                            ),
                            NotificationItem(
                                id = "4",
                                switchSpec = SwitchSpec(
                                    isEnabled = true
                                ),
                                title = TextResFactory.fromString("Подписки на поиск вакансии"),
                                subtitle = smsCellSubtitle
                            ),
                            NotificationItem(
                                id = "5",
                                switchSpec = SwitchSpec(
                                    isEnabled = true
                                ),
                                title = TextResFactory.fromString("Новые вакансии, соответствующие вашему резюме"),
                                subtitle = smsCellSubtitle
                            ),
                            NotificationItem(
                                id = "6",
                                switchSpec = SwitchSpec(
                                    isEnabled = true
                                ),
                                title = TextResFactory.fromString("Оповещения и советы"),
                                subtitle = smsCellSubtitle
                            ),
                            NotificationItem(
                                id = "8",
                                switchSpec = SwitchSpec(
                                    isEnabled = true
                                ),
                                title = TextResFactory.fromString("Новости сайта и рекламная информация"),
                                subtitle = DescriptionTextRes(
                                    Description(
                                        text = "Даю согласие на\u00A0обработку персональных данных на\u00A0получение рекламы в\u00A0соответствии с\u00A0{0}. Ознакомлен с\u00A0{1}.",
                                        tokens = listOf(
                                            Token(
                                                "{0}",
                                                text = "Условиями обработки",
                                                link = Link(
                                                    url = "https://site.example/article/30901?hhtmFrom=subscribe",
                                                    mode = LinkMode.LINK_MODE_INTERNAL_BROWSER,
                                                    false
                                                )
                                            ),
                                            Token(
                                                "{1}",
                                                text = "Правами, связанными с\u00A0обработкой, механизмом их\u00A0реализации и\u00A0последствиями согласия и\u00A0отказа",
                                                link = Link(
                                                    url = "https://site.example/article/30901?hhtmFrom=subscribe#clause1",
                                                    mode = LinkMode.LINK_MODE_INTERNAL_BROWSER,
                                                    false
                                                )
                                            )
                                        )
                                    )
                                ),
                            ),
                            NotificationItem(
                                id = "7",
                                switchSpec = SwitchSpec(
                                    isEnabled = true
                                ),
                                title = TextResFactory.fromString("Новости сайта и рекламная информация"),
                                subtitle = smsCellSubtitle
                            )
                        ),
                        otherNotificationItems = listOf(
                            CellItem(
                                spec = CellSpec(
                                    content = CellSpec.Content.TitleSubtitle(
                                        CellSpec.Content.TextSpec(
                                            text = TextResFactory.fromString("СМС-уведомления")
                                        )
                                    ),
                                    right = CellSpec.Right.Detail(),
                                    paddings = CellSpec.Paddings.Vertical,
                                    hasSeparator = true
                                ),
                                type = OtherNotificationItemType.SMS
                            ),
                            CellItem(
                                spec = CellSpec(
                                    content = CellSpec.Content.TitleSubtitle(
                                        CellSpec.Content.TextSpec(
                                            text = TextResFactory.fromString("Почтовые рассылки")
                                        )
                                    ),
                                    right = CellSpec.Right.Detail(),
                                    paddings = CellSpec.Paddings.Vertical
                                ),
                                type = OtherNotificationItemType.Mailings,
                            )
                        )
                    ),
                    onSwitchClick = { _, _ -> },
                    onSettingsSectionItemClicked = {},
                    onLinkClick = {},
                    onOpenSystemSettingsClick = {}
                )
            }
        }
    }
}
