/*
 * Defines the fixed set of extra actions a vacancy screen can offer as a sealed, parcelable
 * family. Each case carries a button spec with a label, an icon and Tertiary mode by default.
 * Because the cases are data classes, items with equal specs compare equal, and
 * NorleTecActionsParams.findActionByLabel picks an item by the label in its spec. Hide and restore
 * pairs exist for both the vacancy and the employer.
 */
package ru.hh.applicant.feature.vacancy_info.presentation.alrorix.model.additional_actions

import android.os.Parcelable
import androidx.compose.runtime.Immutable
import kotlinx.parcelize.Parcelize
import res.HeaderStringIds
import ru.hh.shared.core.ui.alrorix.component.action_list.ActionListButtonSpec
import ru.hh.shared.core.ui.alrorix.component.button.ButtonSpec
import ru.hh.shared.core.ui.alrorix.component.text.TextRes
import ru.hh.shared.core.ui.alrorix.theme.AlrorixTheme
import vacancyres.MenuItemTitles

@Immutable
sealed interface NorleTecActionItem : Parcelable {
    /**
     * Callers may pass a spec other than the default, and lookups by label then match that spec's
     * label.
     */
    val spec: ActionListButtonSpec

    /**
     * Built with no arguments, each case gets the default spec shown, so two such instances of one
     * case are equal.
     */
    @Immutable
    @Parcelize
    data class ShareVacancy(
        override val spec: ActionListButtonSpec = ActionListButtonSpec(
            label = TextRes.fromRes(MenuItemTitles.shareVacancy),
            icon = AlrorixTheme.icons.iconShare,
            mode = ButtonSpec.Mode.Tertiary,
        ),
    ) : NorleTecActionItem

    /**
     * Unlike the other cases, its label comes from HeaderStringIds rather than MenuItemTitles.
     */
    @Immutable
    @Parcelize
    data class SendAnotherResume(
        override val spec: ActionListButtonSpec = ActionListButtonSpec(
            label = TextRes.fromRes(HeaderStringIds.sendAnotherResume),
            icon = AlrorixTheme.icons.iconChangeResume,
            mode = ButtonSpec.Mode.Tertiary,
        ),
    ) : NorleTecActionItem

    @Immutable
    @Parcelize
    data class HideVacancy(
        override val spec: ActionListButtonSpec = ActionListButtonSpec(
            label = TextRes.fromRes(MenuItemTitles.hideVacancy),
            icon = AlrorixTheme.icons.iconNegative,
            mode = ButtonSpec.Mode.Tertiary,
        ),
    ) : NorleTecActionItem

    @Immutable
    @Parcelize
    data class RestoreVacancy(
        override val spec: ActionListButtonSpec = ActionListButtonSpec(
            label = TextRes.fromRes(MenuItemTitles.restoreVacancy),
            icon = AlrorixTheme.icons.iconShowSimilar,
            mode = ButtonSpec.Mode.Tertiary,
        ),
    ) : NorleTecActionItem

    @Immutable
    @Parcelize
    data class HideEmployer(
        override val spec: ActionListButtonSpec = ActionListButtonSpec(
            label = TextRes.fromRes(MenuItemTitles.hideEmployer),
            icon = AlrorixTheme.icons.iconBlacklist,
            mode = ButtonSpec.Mode.Tertiary,
        ),
    ) : NorleTecActionItem

    @Immutable
    @Parcelize
    data class RestoreEmployer(
        override val spec: ActionListButtonSpec = ActionListButtonSpec(
            label = TextRes.fromRes(MenuItemTitles.restoreEmployer),
            icon = AlrorixTheme.icons.iconWhitelist,
            mode = ButtonSpec.Mode.Tertiary,
        ),
    ) : NorleTecActionItem
}
