/*
 * Maps each ActionCardIcon value to the ActionCardIconSpec that fixes its drawable, icon tint,
 * background color and link look. Glyph icons from ResourceIds mostly come with a matching
 * ComponentIconStyle and ColorStyle pair. Full images from ActionCardsDrawables mostly keep the
 * spec defaults. The one outside input is AppThemeRepository, which is read on each call for the
 * two icons that have separate dark and light images.
 */
package ru.hh.applicant.feature.action_cards.presentation.converter

import app.res.ResourceIds
import ru.hh.applicant.feature.action_cards.ActionCardsDrawables
import ru.hh.applicant.feature.action_cards.domain.model.ActionCardIcon
import ru.hh.applicant.feature.action_cards.presentation.converter.ActionCardIconSpec.ColorStyle
import ru.hh.shared.core.ui.design_system.theme_storage.domain.AppThemeRepository
import ru.hh.shared.core.ui.alrorix.component.link.LinkSpec
import ru.hh.shared.core.ui.alrorix.core.styles.icon.ComponentIconStyle
import ru.hh.shared.core.ui.shared_components.SharedComponentsResourceIds
import toothpick.InjectConstructor

@InjectConstructor
class ActionCardIconsConverter(
    private val appThemeRepository: AppThemeRepository,
) {

    /**
     * The when has no else, so every ActionCardIcon constant needs a branch. Positional arguments
     * follow the constructor order: drawable, icon style, background color, then link style.
     */
    fun createIconSpec(icon: ActionCardIcon): ActionCardIconSpec {
        return when (icon) {
            ActionCardIcon.PART_TIME -> ActionCardIconSpec(ResourceIds.partTimeIcon, ComponentIconStyle.Positive, ColorStyle.POSITIVE)
            // Only the drawable is given here, so the spec gets the defaults: Normal style, null
            // background and an enabled Positive link.
            ActionCardIcon.RESPONSE_FIRST -> ActionCardIconSpec(ActionCardsDrawables.responseFirstImage)
            ActionCardIcon.AUTOSEARCH_EMPTY -> ActionCardIconSpec(ActionCardsDrawables.autosearchEmptyImage)
            ActionCardIcon.ARTICLES_AND_ADVICES -> ActionCardIconSpec(ResourceIds.articlesIcon, ComponentIconStyle.Accent, ColorStyle.ACCENT)
            ActionCardIcon.VACANCIES_NEARBY -> ActionCardIconSpec(ResourceIds.vacanciesNearbyIcon, ComponentIconStyle.Accent, ColorStyle.ACCENT)
            // The fourth positional argument makes the link Negative, matching the negative icon
            // tint and background.
            ActionCardIcon.RESUME_BLOCKED -> ActionCardIconSpec(ResourceIds.resumeBlockedIcon, ComponentIconStyle.Negative, ColorStyle.NEGATIVE, LinkSpec.Style.Negative)
            ActionCardIcon.EVALUATION_LIST -> ActionCardIconSpec(
                ResourceIds.evaluationListIcon,
                ComponentIconStyle.WarningSecondary,
                ColorStyle.WARNING,
                LinkSpec.Style.Warning
            )

            ActionCardIcon.EMPLOYERS_RATING -> ActionCardIconSpec(ResourceIds.employersRatingIcon, ComponentIconStyle.WarningSecondary, ColorStyle.WARNING)
            ActionCardIcon.RESUME_FIRST_CREATE -> ActionCardIconSpec(ResourceIds.resumeFirstCreateIcon, ComponentIconStyle.Positive, ColorStyle.POSITIVE)
            // RESUME_UP_GREEN and RESUME_UP_GREY share one drawable. The grey variant differs only
            // in its Secondary tint, its SECONDARY background and its disabled Neutral link.
            ActionCardIcon.RESUME_UP_GREEN -> ActionCardIconSpec(ResourceIds.resumeUpIcon, ComponentIconStyle.Positive, ColorStyle.POSITIVE, LinkSpec.Style.Positive)
            ActionCardIcon.RESUME_UP_GREY -> ActionCardIconSpec(ResourceIds.resumeUpIcon, ComponentIconStyle.Secondary, ColorStyle.SECONDARY, LinkSpec.Style.Neutral, linkEnabled = false)
            ActionCardIcon.BUBBLE_ROUND_DOUBLE -> ActionCardIconSpec(ResourceIds.bubbleRoundDoubleIcon, ComponentIconStyle.Accent, ColorStyle.ACCENT, LinkSpec.Style.Accent)
            // The icon is accent colored, but the link is Neutral and disabled.
            ActionCardIcon.LAST_SEARCH -> ActionCardIconSpec(ResourceIds.lastSearchIcon, ComponentIconStyle.Accent, ColorStyle.ACCENT, LinkSpec.Style.Neutral, linkEnabled = false)
            // Named arguments skip the icon style and background, so those keep their defaults and
            // only the link becomes Accent.
            ActionCardIcon.SETKA_PROMOTION -> ActionCardIconSpec(ActionCardsDrawables.setkaPromotionImage, linkStyle = LinkSpec.Style.Accent)
            // An image with a NEGATIVE background, while the icon style stays at the Normal
            // default.
            ActionCardIcon.JOB_TINDER -> ActionCardIconSpec(ActionCardsDrawables.jobTinderImage, iconBackgroundColor = ColorStyle.NEGATIVE)
            // The theme is read when the spec is built, so a spec created before a theme switch
            // still points at the old image.
            ActionCardIcon.KNOWLEDGE_DAY -> ActionCardIconSpec(if (appThemeRepository.isDarkTheme()) ActionCardsDrawables.knowledgeDayDarkImage else ActionCardsDrawables.knowledgeDayLightImage)
            ActionCardIcon.MARKETPLACE -> ActionCardIconSpec(ActionCardsDrawables.marketplaceImage)
            ActionCardIcon.GH_ADD_SKILLS -> ActionCardIconSpec(ActionCardsDrawables.ghAddSkillsImage)
            ActionCardIcon.CAREER_SKILLS_GROWTH -> ActionCardIconSpec(
                ResourceIds.teldaRexGrowthIcon,
                ComponentIconStyle.Special,
                ColorStyle.SPECIAL
            )
            // Here the Primary icon style is paired with a SECONDARY background rather than a
            // matching color.
            ActionCardIcon.BLACK_FRIDAY -> ActionCardIconSpec(
                SharedComponentsResourceIds.sharedComponentDrawable,
                ComponentIconStyle.Primary,
                ColorStyle.SECONDARY
            )
            // The same dark or light choice as KNOWLEDGE_DAY, made at call time, with an Accent
            // link added.
            ActionCardIcon.NEW_YEAR -> ActionCardIconSpec(if (appThemeRepository.isDarkTheme()) ActionCardsDrawables.newYearDarkImage else ActionCardsDrawables.newYearLightImage, linkStyle = LinkSpec.Style.Accent)
            ActionCardIcon.SOBESEDING -> ActionCardIconSpec(ActionCardsDrawables.sobesedingImage, linkStyle = LinkSpec.Style.Accent)
        }
    }
}
