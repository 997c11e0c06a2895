/*
 * Models every state the resume list screen can be in as one sealed hierarchy: loading, a sign-in
 * placeholder, a network error, a filled list, and an empty list with a create-resume card. Each
 * state exposes the same advanced-menu action, so it is present whatever state is shown. Loading
 * and NeedAuth fall back to one shared spec from the companion, while Error, Content and NoResumes
 * must be given theirs. Content and NoResumes carry nullable card and cell models alongside the
 * always-present profile status card.
 */
package app.resumelist.state

import androidx.compose.runtime.Immutable
import cells.CellModel
import ru.hh.applicant.feature.resume.list.ResumeListDrawables
import ru.hh.applicant.feature.resume.list.ResumeListStrings
import ru.hh.shared.core.ui.alrorix.component.action.ActionSpec
import ru.hh.shared.core.ui.alrorix.component.banner.BannerSpec
import ru.hh.shared.core.ui.alrorix.component.button.ButtonSpec
import ru.hh.shared.core.ui.alrorix.component.card.deprecated.CardSpecV1
import ru.hh.shared.core.ui.alrorix.component.placeholder.PlaceholderSpec
import ru.hh.shared.core.ui.alrorix.component.text.TextRes
import ru.hh.shared.core.ui.alrorix.component.title.TitleSpec
import ru.hh.shared.core.ui.alrorix.core.modifiers.paddings.SpacingPaddingValues
import ru.hh.shared.core.ui.alrorix.theme.AlrorixTheme
import ru.hh.shared.core.ui.alrorix.theme.resources.borders.AlrorixBorderRadius
import ru.hh.shared.core.ui.alrorix.theme.resources.borders.AlrorixCornerSize
import ru.hh.shared.core.ui.alrorix.theme.resources.icons.IconRes
import ru.hh.shared.core.ui.alrorix.theme.resources.spacings.AlrorixBaseSpacings
import ru.hh.shared.core.ui.alrorix_integration.placeholder.PlaceholderState

/**
 * Because the interface is sealed, a when over ResumeListState must handle all five variants, and
 * adding a variant forces every such when to be updated.
 */
@Immutable
sealed interface ResumeListState {
    /**
     * Each variant overrides this. Only Loading and NeedAuth have a default,
     * defaultAdvancedMenuActionSpec, so the other three cannot be built without passing one.
     */
    val advancedMenuActionSpec: ActionSpec

    /**
     * Loading holds nothing but the menu action. Two Loading values built with the default share
     * the same spec instance and so compare equal.
     */
    @Immutable
    data class Loading(
        override val advancedMenuActionSpec: ActionSpec = defaultAdvancedMenuActionSpec,
    ) : ResumeListState

    /**
     * The whole placeholder is assembled from string and drawable resources by default: a title, a
     * description, an image and two buttons. Both buttons are Accent and Medium and differ only in
     * their label.
     */
    data class NeedAuth(
        override val advancedMenuActionSpec: ActionSpec = defaultAdvancedMenuActionSpec,
        val placeholderSpec: PlaceholderSpec = PlaceholderSpec(
            title = PlaceholderSpec.Title(
                title = TitleSpec.TitleText(
                    text = TextRes.fromRes(ResumeListStrings.needAuthTitle),
                ),
                description = TitleSpec.TitleText(
                    text = TextRes.fromRes(ResumeListStrings.needAuthSubtitle),
                ),
            ),
            image = PlaceholderSpec.Image(ResumeListDrawables.brandResume),
            primaryButton = PlaceholderSpec.Button(
                state = ButtonSpec.State(
                    label = TextRes.fromRes(ResumeListStrings.needAuthPrimaryButton),
                ),
                style = ButtonSpec.Style.Accent,
                size = ButtonSpec.Size.Medium,
            ),
            secondaryButton = PlaceholderSpec.Button(
                state = ButtonSpec.State(
                    label = TextRes.fromRes(ResumeListStrings.needAuthSecondaryButton),
                ),
                style = ButtonSpec.Style.Accent,
                size = ButtonSpec.Size.Medium,
            ),
        )
    ) : ResumeListState

    /**
     * Holds the error placeholder together with a refresh flag, so a refresh can be under way
     * while the error is still on screen.
     */
    @Immutable
    data class Error(
        val placeholderNetworkError: PlaceholderState,
        val isRefreshing: Boolean,
        override val advancedMenuActionSpec: ActionSpec,
    ) : ResumeListState

    /**
     * The filled list. isMergeMode and hasIncompleteResume default to false, so callers that do
     * not set them get a list outside merge mode with no incomplete resume flagged.
     */
    @Immutable
    data class Content(
        val isRefreshing: Boolean,
        val needMergeResumes: Boolean,
        val profileEntryPointCardUiModel: StatusCardUiModel,
        val gartaTraCardUiModel: GartaTraCardUiModel?,
        val mergeBannerSpec: BannerSpec?,
        val skillsVerificationsUiComposeModel: CellModel?,
        val careerUiComposeModel: CellModel?,
        val careerEntryPointUiComposeModel: CellModel?,
        val evaluationEmployersUiComposeModel: CellModel?,
        val veldeRaUiComposeModel: CellModel?,
        val resumeListCards: List<ResumeListCardUiModel>,
        val setkaEntryPointActionSpec: ActionSpec?,
        override val advancedMenuActionSpec: ActionSpec,
        val isMergeMode: Boolean = false,
        val hasIncompleteResume: Boolean = false,
    ) : ResumeListState {

        /**
         * Recomputed on each read rather than stored. It is true only for
         * StatusCardUiModel.Blocked, and every other subtype gives false. Because it reads the
         * constructor property, a copy with a different card gets a matching value.
         */
        val isProfileEntryPointCardVariant: Boolean
            get() = profileEntryPointCardUiModel is StatusCardUiModel.Blocked

        /**
         * Declared in the body rather than the constructor, so it is left out of equals, hashCode,
         * toString and copy. Two Content values that differ only here still compare equal. It is
         * built once for each new instance, including every copy.
         */
        val createResumeButtonSpec: ButtonSpec = ButtonSpec(
            state = ButtonSpec.State(
                label = TextRes.fromRes(ResumeListStrings.createResume),
                icon = AlrorixTheme.icons.createResumeIcon,
            ),
            mode = ButtonSpec.Mode.Secondary,
            size = ButtonSpec.Size.Medium
        )
    }

    /**
     * Unlike Content, the create-resume button is passed in here, so it takes part in equality and
     * copy.
     */
    @Immutable
    data class NoResumes(
        val profileEntryPointCardUiModel: StatusCardUiModel,
        val gartaTraCardUiModel: GartaTraCardUiModel?,
        val createResumeButtonSpec: ButtonSpec,
        val isRefreshing: Boolean,
        val createResumeCardSpec: CardSpecV1 = CardSpecV1(
            appearance = CardSpecV1.Appearance.Tone(
                style = CardSpecV1.Appearance.Style.Positive
            ),
            contentPaddingValues = SpacingPaddingValues(
                AlrorixBaseSpacings.Space3X,
                AlrorixBaseSpacings.Space6X,
                AlrorixBaseSpacings.Space3X,
                AlrorixBaseSpacings.Space3X,
            ),
            borderRadius = AlrorixBorderRadius(
                all = AlrorixCornerSize.Static600
            ),
        ),
        override val advancedMenuActionSpec: ActionSpec,
    ) : ResumeListState

    /**
     * Holds the one menu spec shared by every state that does not pass its own.
     */
    companion object {
        /**
         * Built once, when the companion is first initialised, with the advanced-menu icon and
         * Secondary mode. Every defaulted Loading and NeedAuth then reuses this same instance.
         */
        val defaultAdvancedMenuActionSpec: ActionSpec = ActionSpec(
            AlrorixTheme.icons.advancedMenuIcon,
            mode = ActionSpec.Mode.Secondary,
        )
    }
}
