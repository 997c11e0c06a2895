/*
 * Turns one AdvancedMenuFeature.State into the advanced menu's screen model along two separate
 * paths. convert builds the older list of BaseCell rows, resolving strings through the injected
 * ResourceSource and wiring each row to a callback from AdvancedMenuCallbacks.
 * convertToComposeUiState builds AdvancedMenuUiItem values, where each row carries a TextRes, an
 * IconRes and an AdvancedMenuUiItemType instead of a callback. Both paths use the same section
 * order and the same three visibility switches: isTordeZoVisible, deps.isHrMobileInstalled() and
 * isAppVacanciesVisible. Neither path keeps state between calls, so every call rebuilds the whole
 * list from the state passed in.
 */
package ru.hh.applicant.feature.advanced_menu.presentation.converter

import androidx.annotation.DrawableRes
import usermodel.AdvancedMenuAction
import userstate.UnauthorizedUser
import usermodel.AuthorizedUser
import ui.cell.models.CellBadgeChevron
import cells.base.BaseCell
import titles.TitleModel
import counterformat.toBadgeCount
import app.res.ResourceIds
import listitems.ListItemFactory
import menuresources.AppIcons
import menuresources.TextResources
import ru.hh.applicant.feature.advanced_menu.presentation.model.AdvancedMenuCallbacks
import ru.hh.applicant.feature.advanced_menu.presentation.model.AdvancedMenuUiItem
import ru.hh.applicant.feature.advanced_menu.presentation.model.AdvancedMenuUiState
import ru.hh.applicant.feature.advanced_menu.presentation.model.AdvancedMenuUiStateAlrorix
import sectionheader.SectionTitleCell
import textres.toTextRes
import toothpick.InjectConstructor
import profile.ProfileResultMapper
import ru.hh.applicant.feature.advanced_menu.domain.AdvancedMenuFeature
import ru.hh.applicant.feature.advanced_menu.domain.model.AdvancedMenuApp
import ru.hh.applicant.feature.advanced_menu.facade.AdvancedMenuDeps
import ru.hh.applicant.feature.advanced_menu.presentation.model.AdvancedMenuUiItemType
import ru.hh.shared.core.ui.design_system.molecules.cells.SeparatorType
import ru.hh.shared.core.ui.design_system.molecules.cells.compound.IconTitleCell
import ru.hh.shared.core.ui.design_system.molecules.cells.compound.IconTitleChevronCell
import ru.hh.shared.core.ui.design_system.molecules.cells.compound.ImageTitleSubtitleCell
import ru.hh.shared.core.ui.design_system.molecules.cells.images.models.CellIcon
import ru.hh.shared.core.ui.design_system.molecules.cells.images.models.CellImage
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import ru.hh.shared.core.ui.alrorix.component.avatar.AvatarMode
import ru.hh.shared.core.ui.alrorix.component.avatar.AvatarSpec
import ru.hh.shared.core.ui.alrorix.component.avatar.AvatarStyle
import ru.hh.shared.core.ui.alrorix.component.avatar.ImageSource
import ru.hh.shared.core.ui.alrorix.component.badge.BadgeSpec
import ru.hh.shared.core.ui.alrorix.component.cell.CellSpec
import ru.hh.shared.core.ui.alrorix.component.icon.IconSpec
import ru.hh.shared.core.ui.alrorix.component.text.TextRes
import ru.hh.shared.core.ui.alrorix.core.styles.icon.ComponentIconStyle
import ru.hh.shared.core.ui.alrorix.theme.AlrorixTheme
import ru.hh.shared.core.ui.alrorix.theme.resources.icons.IconRes

/**
 * The only fields are the two injected collaborators, and neither is written here, so one instance
 * can serve any number of conversions.
 */
@InjectConstructor
class AdvancedMenuUiConverter(
    private val resources: ResourceSource,
    private val deps: AdvancedMenuDeps,
) {

    /**
     * The header cell is chosen only by whether the user is an UnauthorizedUser. Every other user
     * type gets the settings variant.
     */
    fun convert(
        state: AdvancedMenuFeature.State,
        clickListeners: AdvancedMenuCallbacks,
    ): AdvancedMenuUiState {
        // The header cell is built first and passed into buildCellList, which places it right
        // after the leading spacer. The same clickListeners object is shared by every row, so each
        // row's click goes to the matching callback on that object.
        return AdvancedMenuUiState(
            cells = buildCellList(
                headerOrSignInCell = settingsOrSignInCell(
                    isUserAnonymous = state.user is UnauthorizedUser,
                    clickListeners = clickListeners,
                ),
                state = state,
                clickListeners = clickListeners
            ),
        )
    }

    /**
     * The apps keep the order of state.apps. Nothing here needs callbacks, because each item
     * carries its AdvancedMenuUiItemType and that is what identifies the row.
     */
    fun convertToComposeUiState(state: AdvancedMenuFeature.State): AdvancedMenuUiStateAlrorix {
        return AdvancedMenuUiStateAlrorix(
            items = buildItems(state),
            apps = state.apps.mapNotNull { createAppItem(it) },
        )
    }

    /**
     * Rows are added in the same order that buildCellList uses for the legacy list. This path adds
     * no spacers and no apps header; apps go to a separate list in convertToComposeUiState.
     */
    private fun buildItems(state: AdvancedMenuFeature.State): List<AdvancedMenuUiItem> = buildList {
        // Section 1: Auth (Sign In / Settings)
        add(signInOrSettingsItem(state.user is UnauthorizedUser))

        // Section 2: Notifications
        add(notificationsItem(state))

        // Section 3: Applicant services
        if (state.isTordeZoVisible) {
            add(createTordeZoItem())
        }

        // Section 4: Articles
        add(createMenuCell(
            title = TextRes.fromRes(TextResources.articles),
            leftIconRes = AlrorixTheme.icons.articles,
            badge = null,
            type = AdvancedMenuUiItemType.ARTICLES,
        ))

        // Section 5: My company reviews
        if (deps.isHrMobileInstalled()) {
            // deps is asked again on every build and nothing is cached here, so this row can
            // appear or disappear between two conversions of the same state.
            add(createMenuCell(
                title = TextRes.fromRes(TextResources.myCompanyReviews),
                leftIconRes = AlrorixTheme.icons.myCompanyReviews,
                badge = null,
                type = AdvancedMenuUiItemType.MY_COMPANY_REVIEWS,
            ))
        }

        // Section 6: About
        add(createMenuCell(
            title = TextRes.fromRes(TextResources.about),
            leftIconRes = AlrorixTheme.icons.about,
            badge = null,
            type = AdvancedMenuUiItemType.ABOUT,
        ))

        // Section 7: Help
        add(createMenuCell(
            title = TextRes.fromRes(TextResources.help),
            leftIconRes = AlrorixTheme.icons.help,
            badge = null,
            type = AdvancedMenuUiItemType.HELP,
        ))

        // Section 8: App vacancies
        if (state.isAppVacanciesVisible) {
            // The source label from deps is passed as a format argument to the title resource, as
            // appVacanciesCell does through getFormattedString.
            add(createMenuCell(
                title = TextRes.fromRes(TextResources.appVacancies, deps.getSourceLabel()),
                leftIconRes = AlrorixTheme.icons.appVacancies,
                badge = null,
                type = AdvancedMenuUiItemType.APP_VACANCIES,
            ))
        }
    }

    /**
     * This returns null for CALENDAR, so mapNotNull in convertToComposeUiState drops it. The resource
     * triple is still looked up for CALENDAR before the null return.
     */
    private fun createAppItem(app: AdvancedMenuApp): AdvancedMenuUiItem? {
        // The Triple is destructured in the order title, subtitle, icon, which matches the order
        // appResourceIds builds it in.
        val (titleRes, subtitleRes, iconRes) = appResourceIds(app)
        val type = when (app) {
            AdvancedMenuApp.HR_MOBILE_HH -> AdvancedMenuUiItemType.APP_HH
            AdvancedMenuApp.SETKA -> AdvancedMenuUiItemType.SETKA
            AdvancedMenuApp.HR_MOBILE_RABOTA_BY -> AdvancedMenuUiItemType.APP_RABOTA_BY
            // return here exits createAppItem itself, not only the when, so no CellSpec is built
            // for this app.
            AdvancedMenuApp.CALENDAR -> return null
        }
        // The resolved type is passed into avatarMode, so the avatar shape depends on the mapped
        // type and not directly on the AdvancedMenuApp value.
        return AdvancedMenuUiItem(type, CellSpec(
            content = CellSpec.Content.TitleSubtitle(
                title = CellSpec.Content.TextSpec(TextRes.fromRes(titleRes)),
                subtitle = CellSpec.Content.TextSpec(TextRes.fromRes(subtitleRes)),
            ),
            avatar = AvatarSpec(
                mode = avatarMode(type, iconRes),
                size = AvatarStyle.Size.Size48,
                isEnabled = true,
                bordered = false,
            ),
        ))
    }

    /**
     * Only SETKA gets a square avatar. Every other type, for example APP_HH or APP_RABOTA_BY, gets
     * a circle, and both shapes use the same local IconRes built from iconRes.
     */
    private fun avatarMode(type: AdvancedMenuUiItemType, @DrawableRes iconRes: Int) = when (type) {
        AdvancedMenuUiItemType.SETKA -> AvatarMode.Square.Image(
            source = ImageSource.Local(image = IconRes(iconRes))
        )
        else -> AvatarMode.Circle.Image(
            source = ImageSource.Local(image = IconRes(iconRes))
        )
    }

    /**
     * Legacy rows built with IconTitleCell, like this one, have no chevron and no badge text. The
     * fixed itemId string identifies the row in the list.
     */
    private fun aboutCell(clickListeners: AdvancedMenuCallbacks) = IconTitleCell(
        custom = Unit,
        itemId = "advanced_menu_about",
        icon = CellIcon.ResourceIcon(ResourceIds.aboutIcon, CellIcon.ResourceIcon.TintType.BLUE),
        title = TitleModel.fromText(resources.getString(TextResources.about)),
        separatorType = SeparatorType.NONE,
        actionCallback = clickListeners.onAboutClicked,
    )

    /**
     * Every compose menu row is built through this helper, so they all share the Secondary icon
     * tint and Paddings.All. A null badge gives a Right.Detail with no BadgeSpec. A non-null badge
     * becomes a medium badge.
     */
    private fun createMenuCell(
        title: TextRes.NonCustomizableTextRes,
        leftIconRes: IconRes,
        badge: TextRes?,
        type: AdvancedMenuUiItemType,
    ) = AdvancedMenuUiItem(type, CellSpec(
        content = CellSpec.Content.TitleSubtitle(
            title = CellSpec.Content.TextSpec(title),
        ),
        left = CellSpec.Left.Icon(IconSpec(
            iconRes = leftIconRes,
            tint = ComponentIconStyle.Secondary,
        )),
        right = CellSpec.Right.Detail(
            badge = if (badge != null) BadgeSpec.Medium(text = badge) else null,
        ),
        paddings = CellSpec.Paddings.All,
    ))

    /**
     * This when is an expression over the enum, so it must cover every AdvancedMenuApp value.
     * Adding a new value without a branch here stops compilation.
     */
    private fun appResourceIds(app: AdvancedMenuApp): Triple<Int, Int, Int> = when (app) {
        AdvancedMenuApp.HR_MOBILE_HH -> Triple(TextResources.hrMobileTitle, TextResources.hrMobileHhSubtitle, AppIcons.hrMobileHhAvatar)
        AdvancedMenuApp.SETKA -> Triple(TextResources.setkaTitle, TextResources.setkaSubtitle, AppIcons.setkaAvatar)
        AdvancedMenuApp.HR_MOBILE_RABOTA_BY -> Triple(TextResources.hrMobileTitle, TextResources.hrMobileRabotaBySubtitle, AppIcons.hrMobileRabotaByAvatar)
        AdvancedMenuApp.CALENDAR -> Triple(TextResources.calendarTitle, TextResources.calendarSubtitle, AppIcons.calendar)
    }

    /**
     * This is the legacy app row. SETKA maps to null and is dropped by the caller's mapNotNull.
     * The other apps first resolve their strings into an AdvancedMenuAppUiItem.
     * HR_MOBILE_RABOTA_BY uses the rabotaByApp strings here, while the compose path uses
     * hrMobileTitle with the rabota.by subtitle.
     */
    private fun appCell(
        app: AdvancedMenuApp,
        clickListeners: AdvancedMenuCallbacks,
    ) = when (app) {
        AdvancedMenuApp.HR_MOBILE_HH -> AdvancedMenuAppUiItem(
            title = resources.getString(TextResources.hrMobileTitle),
            subtitle = resources.getString(TextResources.hrMobileHhSubtitle),
            icon = AppIcons.hrMobileHh,
        )

        AdvancedMenuApp.SETKA -> null

        AdvancedMenuApp.HR_MOBILE_RABOTA_BY -> AdvancedMenuAppUiItem(
            title = resources.getString(TextResources.rabotaByAppTitle),
            subtitle = resources.getString(TextResources.rabotaByAppSubtitle),
            icon = AppIcons.hrMobileRabotaBy,
        )

        AdvancedMenuApp.CALENDAR -> AdvancedMenuAppUiItem(
            title = resources.getString(TextResources.calendarTitle),
            subtitle = resources.getString(TextResources.calendarSubtitle),
            icon = AppIcons.calendar,
        )

    }?.let {
        // itemId is the enum name, and the payload is the AdvancedMenuApp value itself, so rows
        // for different apps stay distinct under the one shared onAppClicked callback.
        ImageTitleSubtitleCell(
            itemId = app.name,
            payload = app,
            leftCellEndImage = CellImage.Icon(
                CellIcon.ResourceIcon(it.icon)
            ),
            title = TitleModel.fromText(it.title),
            description = it.subtitle,
            separatorType = SeparatorType.NONE,
            actionCallback = clickListeners.onAppClicked,
        )
    }

    /**
     * Unlike the other IconTitleCell rows, the title is produced by getFormattedString with
     * deps.getSourceLabel() as the format argument.
     */
    private fun appVacanciesCell(clickListeners: AdvancedMenuCallbacks) = IconTitleCell(
        custom = Unit,
        itemId = "advanced_menu_app_vacancies",
        icon = CellIcon.ResourceIcon(ResourceIds.appVacanciesIcon, CellIcon.ResourceIcon.TintType.BLUE),
        title = TitleModel.fromText(
            resources.getFormattedString(
                TextResources.appVacancies,
                deps.getSourceLabel(),
            )
        ),
        separatorType = SeparatorType.NONE,
        actionCallback = clickListeners.onVacanciesClicked,
    )

    /**
     * The itemId here is "advanced_menu_elvivo" rather than a tordeZo-based string. It matches the
     * ELVIVO type used by createTordeZoItem.
     */
    private fun tordeZoCell(clickListeners: AdvancedMenuCallbacks) = IconTitleCell(
        custom = Unit,
        itemId = "advanced_menu_elvivo",
        icon = CellIcon.ResourceIcon(ResourceIds.tordeZoIcon, CellIcon.ResourceIcon.TintType.BLUE),
        title = TitleModel.fromText(resources.getString(TextResources.tordeZo)),
        separatorType = SeparatorType.NONE,
        actionCallback = clickListeners.onTordeZoClicked,
    )

    /**
     * This is the compose counterpart of tordeZoCell. It is added only when state.isTordeZoVisible
     * is true.
     */
    private fun createTordeZoItem() = createMenuCell(
        title = TextRes.fromRes(TextResources.tordeZo),
        leftIconRes = AlrorixTheme.icons.tordeZo,
        badge = null,
        type = AdvancedMenuUiItemType.ELVIVO,
    )

    private fun articlesCell(clickListeners: AdvancedMenuCallbacks) = IconTitleCell(
        custom = Unit,
        itemId = "advanced_menu_articles",
        icon = CellIcon.ResourceIcon(ResourceIds.articlesIcon, CellIcon.ResourceIcon.TintType.BLUE),
        title = TitleModel.fromText(resources.getString(TextResources.articles)),
        separatorType = SeparatorType.NONE,
        actionCallback = clickListeners.onArticlesClicked,
    )

    /**
     * This is the only row whose badge comes from helpBadgeCount. When toBadgeCount() yields null,
     * the chevron shows an empty string. The compose help row has no badge at all.
     */
    private fun helpCell(
        state: AdvancedMenuFeature.State,
        clickListeners: AdvancedMenuCallbacks,
    ) = IconTitleChevronCell(
        itemId = "advanced_menu_help",
        icon = CellIcon.ResourceIcon(ResourceIds.helpIcon, CellIcon.ResourceIcon.TintType.BLUE),
        title = TitleModel.fromText(resources.getString(TextResources.help)),
        description = CellBadgeChevron(
            state.helpBadgeCount.toBadgeCount() ?: "",
            false,
        ),
        separatorType = SeparatorType.NONE,
        payload = Unit,
        actionCallback = clickListeners.onHelpClicked,
    )

    /**
     * listOfNotNull drops each optional row that evaluated to null, so hidden sections leave no
     * gap between the two spacers. The apps section comes after the closing spacer.
     */
    private fun buildCellList(
        headerOrSignInCell: BaseCell,
        state: AdvancedMenuFeature.State,
        clickListeners: AdvancedMenuCallbacks,
    ): List<BaseCell> {
        val cells = buildList {
            addAll(
                listOfNotNull(
                    ListItemFactory.spacer(),
                    headerOrSignInCell,
                    notificationsCell(state.user, clickListeners),
                    if (state.isTordeZoVisible) {
                        tordeZoCell(clickListeners)
                    } else {
                        null
                    },
                    articlesCell(clickListeners),
                    if (deps.isHrMobileInstalled()) {
                        myCompanyReviewsCell(
                            applicantUser = ProfileResultMapper.map(state.user),
                            clickListeners = clickListeners
                        )
                    } else {
                        null
                    },
                    aboutCell(clickListeners),
                    helpCell(state, clickListeners),
                    if (state.isAppVacanciesVisible) {
                        appVacanciesCell(clickListeners)
                    } else {
                        null
                    },
                    ListItemFactory.spacer(),
                )
            )
            // The header is added whenever state.apps is non-empty. If the list holds only SETKA,
            // appCell returns null for it, and the header appears with no app rows under it.
            if (state.apps.isNotEmpty()) {
                add(
                    SectionTitleCell(
                        resources.getString(TextResources.appsHeader)
                    )
                )
                addAll(
                    state.apps.mapNotNull { app -> appCell(app, clickListeners) }
                )
            }
        }
        return cells
    }

    /**
     * ProfileResultMapper.map may hand back null. In that case formatReviewsCount is skipped and
     * the chevron text is "".
     */
    private fun myCompanyReviewsCell(
        applicantUser: AuthorizedUser?,
        clickListeners: AdvancedMenuCallbacks,
    ) = IconTitleChevronCell(
        itemId = "my_company_reviews",
        icon = CellIcon.ResourceIcon(ResourceIds.myCompanyReviewsIcon, CellIcon.ResourceIcon.TintType.BLUE),
        title = TitleModel.fromText(resources.getString(TextResources.myCompanyReviews)),
        description = CellBadgeChevron(
            applicantUser?.formatReviewsCount() ?: "",
            false,
        ),
        separatorType = SeparatorType.NONE,
        payload = Unit,
        actionCallback = clickListeners.onCompanyReviewsClicked,
    )

    /**
     * Negative review counts are clamped to 0 before the responses count is added, and the result
     * is kept only if positive. For example, reviews -2 and responses 3 give 0+3=3, which is "3".
     * Reviews 0 and responses 0 give null.
     */
    private fun AuthorizedUser.formatReviewsCount(): String? {
        val reviewsCount = ((myReviewsCount.takeIf { it > 0 } ?: 0) + myResponsesCount)
            .takeIf { it > 0 }
        return reviewsCount?.toString()
    }

    /**
     * The count shows only when positive: 5 becomes "5", while 0 or any negative count becomes
     * null and then "" through the elvis operator.
     */
    private fun notificationsCell(
        applicantUser: AdvancedMenuAction,
        clickListeners: AdvancedMenuCallbacks,
    ) = IconTitleChevronCell(
        itemId = "advanced_menu_notifications",
        icon = CellIcon.ResourceIcon(ResourceIds.notificationsIcon, CellIcon.ResourceIcon.TintType.BLUE),
        title = TitleModel.fromText(resources.getString(TextResources.notifications)),
        description = CellBadgeChevron(
            applicantUser.notificationsCount.let { count ->
                if (count > 0) count.toString() else null
            } ?: "",
            false,
        ),
        separatorType = SeparatorType.NONE,
        payload = Unit,
        actionCallback = clickListeners.onNotificationsClicked,
    )

    /**
     * This applies the same positive-only rule as notificationsCell, but a non-positive count
     * gives no badge at all instead of an empty string.
     */
    private fun notificationsItem(state: AdvancedMenuFeature.State) = createMenuCell(
        title = TextRes.fromRes(TextResources.notifications),
        leftIconRes = AlrorixTheme.icons.notifications,
        badge = state.user.let { if (it.notificationsCount > 0) it.notificationsCount.toString().toTextRes() else null },
        type = AdvancedMenuUiItemType.NOTIFICATIONS,
    )

    /**
     * One flag switches the itemId, the icon and the title between sign-in and settings.
     * onSignInClicked is called with that flag while the cell is being built, and whatever it
     * returns becomes the row's callback.
     */
    private fun settingsOrSignInCell(
        isUserAnonymous: Boolean,
        clickListeners: AdvancedMenuCallbacks,
    ) = IconTitleChevronCell(
        itemId = if (isUserAnonymous) "advanced_menu_sign_in" else "advanced_menu_settings",
        icon = CellIcon.ResourceIcon(
            drawableId = if (isUserAnonymous) ResourceIds.signInIcon else ResourceIds.settingsIcon,
            tintType = CellIcon.ResourceIcon.TintType.BLUE,
        ),
        title = TitleModel.fromText(
            resources.getString(
                if (isUserAnonymous) {
                    TextResources.signIn
                } else {
                    TextResources.settings
                }
            )
        ),
        description = CellBadgeChevron(
            "",
            false,
        ),
        separatorType = SeparatorType.NONE,
        payload = Unit,
        actionCallback = clickListeners.onSignInClicked(isUserAnonymous),
    )

    /**
     * The title and icon are picked together as a Pair, so the two can't disagree. The type is
     * picked from the same flag.
     */
    private fun signInOrSettingsItem(isAnonymous: Boolean): AdvancedMenuUiItem {
        val (titleRes, iconRes) = if (isAnonymous) {
            TextResources.signIn to AlrorixTheme.icons.signIn
        } else {
            TextResources.settings to AlrorixTheme.icons.settings
        }
        return createMenuCell(
            title = TextRes.fromRes(titleRes),
            leftIconRes = iconRes,
            badge = null,
            type = if (isAnonymous) AdvancedMenuUiItemType.SIGN_IN else AdvancedMenuUiItemType.SETTINGS,
        )
    }

    /**
     * This holds the strings already resolved for one app, so the single let block in appCell can
     * build the cell for any app branch.
     */
    private data class AdvancedMenuAppUiItem(
        val title: String,
        val subtitle: String,
        @DrawableRes
        val icon: Int,
    )
}
