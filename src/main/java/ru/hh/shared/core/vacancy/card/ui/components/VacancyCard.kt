/*
 * Renders a vacancy card as a flat, bordered card. A click on the card forwards the click data to
 * the listeners, and the card reports an impression when it is shown. VacancyCard builds the card
 * spec and the two callbacks, then passes the model's parts to showInternalContent.
 * showInternalContent stacks the header, employer data, tag groups, description, online status and
 * publication date above the footer, and overlays a favorite button at the top end. Each public
 * show function only forwards its arguments to the private render function with the same suffix.
 * The isVacancyRead flag goes down to the header, employer data and each body piece, where
 * VacancyCardDefaults.contentAlpha turns it into an alpha value.
 */
package ru.hh.shared.core.vacancy.card.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import cardbody.VacancyCardBodyUiModel
import employer.VacancyCardEmployerUiModel
import app.vacancy.VacancyCardHeaderUiModel
import app.applicant.ApplicantStatus
import cardstrings.VacancyCardStrings
import ru.hh.shared.core.ui.design_system.core.onShown
import ru.hh.shared.core.ui.alrorix.component.card.CardBorderSpec
import ru.hh.shared.core.ui.alrorix.component.card.CardShadowSpec
import ru.hh.shared.core.ui.alrorix.component.card.CardSpec
import ru.hh.shared.core.ui.alrorix.component.card.AlrorixCardBySpec
import ru.hh.shared.core.ui.alrorix.component.tag.AlrorixTag
import ru.hh.shared.core.ui.alrorix.component.tag.TagSpec
import ru.hh.shared.core.ui.alrorix.component.text.MTextSpec
import ru.hh.shared.core.ui.alrorix.component.text.AlrorixText
import ru.hh.shared.core.ui.alrorix.component.text.TextRes
import ru.hh.shared.core.ui.alrorix.core.modifiers.paddings.SpacingPaddingValues
import ru.hh.shared.core.ui.alrorix.core.styles.background.ComponentBackgroundStyle
import ru.hh.shared.core.ui.alrorix.core.styles.border.ComponentBorderStyle
import ru.hh.shared.core.ui.alrorix.theme.AlrorixTheme
import ru.hh.shared.core.ui.alrorix.theme.resources.borders.AlrorixBorderRadius
import ru.hh.shared.core.ui.alrorix.theme.resources.borders.AlrorixCornerSize
import ru.hh.shared.core.ui.alrorix.theme.resources.icons.IconRes
import ru.hh.shared.core.ui.alrorix.theme.resources.typography.AlrorixTextTypography
import ru.hh.shared.core.vacancy.card.ui.components.employer.VacancyCardEmployerData
import ru.hh.shared.core.vacancy.card.ui.components.footer.VacancyCardFooter
import ru.hh.shared.core.vacancy.card.ui.components.header.VacancyFavoriteButton
import ru.hh.shared.core.vacancy.card.ui.components.header.VacancyCardHeader
import ru.hh.shared.core.vacancy.card.ui.model.card.VacancyCardClickListeners
import ru.hh.shared.core.vacancy.card.ui.model.card.VacancyCardClickModel
import ru.hh.shared.core.vacancy.card.ui.model.card.VacancyCardUiModel
import textres.TextResFactory

/**
 * Entry point that takes a complete VacancyCardUiModel and wires its listeners and tracking data
 * into a single clickable card.
 */
@Composable
public fun VacancyCard(
    vacancyCardUiModel: VacancyCardUiModel,
    modifier: Modifier = Modifier,
) {
    // Shown tracking reports the vacancy id together with the request id and the ad context, both taken
    // from the click model, so impressions can be matched to the request that produced the card.
    val onShownCallback = {
        vacancyCardUiModel.onVacancyCardShown(
            vacancyCardUiModel.vacancyId,
            vacancyCardUiModel.vacancyCardClickModel.vacancyCardClickData.requestDataModel.requestId,
            vacancyCardUiModel.vacancyCardClickModel.vacancyCardClickData.advContext)
    }
    // The test tag and shown tracking come after the caller's modifier in the chain, so they apply
    // to the card as the caller's modifiers have sized and placed it.
    val modifier2 = modifier
        .testTag("vacancy_card__vacancy_card")
        .onShown(onShownCallback)
    // Flat card with a primary background, no shadow, a default-width neutral border and Static600
    // corners. Its inner spacing comes from VacancyCardDefaults.contentSpacing, and the body
    // column inside adds its own contentPadding on top of that.
    val spec = CardSpec(
        backgroundStyle = ComponentBackgroundStyle.Primary,
        shadowSpec = CardShadowSpec.No,
        borderSpec = CardBorderSpec(
            width = CardBorderSpec.Width.Default,
            style = CardBorderSpec.Style.Custom(ComponentBorderStyle.Neutral)),
        contentPaddingValues = SpacingPaddingValues(VacancyCardDefaults.contentSpacing()),
        borderRadius = AlrorixBorderRadius(AlrorixCornerSize.Static600)
    )
    // The whole card surface is the click target. vacancyCardClicked receives only the click data,
    // not the full model.
    val onCardClick = { ->
        vacancyCardUiModel.vacancyCardClickListeners.vacancyCardClicked(
            vacancyCardUiModel.vacancyCardClickModel.vacancyCardClickData)
    }
    // The content lambda unpacks the model into separate arguments, so showInternalContent does
    // not depend on VacancyCardUiModel itself.
    AlrorixCardBySpec(
        spec = spec,
        modifier = modifier2,
        onClick = onCardClick) { ->
        showInternalContent(
            vacancyCardUiModel.vacancyId,
            vacancyCardUiModel.isVacancyReadByApplicant,
            vacancyCardUiModel.vacancyCardHeaderUiModel,
            vacancyCardUiModel.vacancyCardEmployerUiModel,
            vacancyCardUiModel.vacancyCardBodyUiModel,
            vacancyCardUiModel.vacancyStatusUiModel,
            vacancyCardUiModel.vacancyCardClickListeners,
            vacancyCardUiModel.vacancyCardClickModel
        )
    }
}

/**
 * Draws the skills-match tag followed by the general tags in one wrapping row. The read-state
 * alpha is set once on the whole group, so the inner tags get no alpha of their own.
 */
@Composable
private fun renderCommonTags(
    skillsMatchPercentage: Int?,
    onSkillsMatchShown: () -> Unit,
    generalTags: List<String>,
    isVacancyRead: Boolean,
    modifier: Modifier = Modifier,
) {
    // When both sources are absent, nothing is emitted, not even an empty row, and the parent
    // column leaves no gap for it. A list that holds only empty strings still passes this check.
    if (skillsMatchPercentage == null && generalTags.isEmpty()) return
    showTagGroup(
        modifier = modifier
            .alpha(VacancyCardDefaults.contentAlpha(isVacancyRead))
            .testTag("vacancy_card__tag_group"),
    ) {
        // A fresh Modifier is used here instead of the group's modifier, so onSkillsMatchShown is
        // attached only to the skills tag. When the percentage is null, that tag returns early and
        // the callback is never attached.
        showSkillsMatchTag(skillsMatchPercentage, Modifier.onShown(onSkillsMatchShown))
        // General tags keep their list order after the skills tag. key(tag) ties each tag's
        // composition to its text rather than to its position in the list.
        generalTags.forEach { tag ->
            key(tag) {
                // Every general tag uses the Positive style and shows the raw string, with no
                // resource lookup.
                AlrorixTag(TagSpec(TextResFactory.fromString(tag), style = TagSpec.Style.Positive))
            }
        }
    }
}

/**
 * A null description emits nothing. An empty string still emits an empty text element and so still
 * takes a spacing slot in the column.
 */
@Composable
private fun renderDescription(
    description: String?,
    isVacancyRead: Boolean,
    modifier: Modifier = Modifier,
) {
    description ?: return
    val modifier2 = modifier
        .alpha(VacancyCardDefaults.contentAlpha(isVacancyRead))
    // ParagraphRegular3 sets the description apart from the LabelRegular3 used for the online
    // status and publication date.
    AlrorixText(
        spec = MTextSpec(
            text = TextResFactory.fromString(description),
            typography = AlrorixTextTypography.ParagraphRegular3),
        modifier = modifier2
    )
}

/**
 * Always draws; renderFirstTagGroup does the null check before calling it. The tag uses the
 * theme's experience icon and the default style, and it applies its own read-state alpha because
 * its group sets none.
 */
@Composable
private fun renderExperienceTag(
    experienceText: String,
    isVacancyRead: Boolean,
    modifier: Modifier = Modifier,
) {
    val modifier2: Modifier = modifier
        .alpha(VacancyCardDefaults.contentAlpha(isVacancyRead))
        .testTag("vacancy_card__tag__work_experience")
    val spec = TagSpec(TextResFactory.fromString(experienceText), IconRes(
        AlrorixTheme.icons.experienceIcon))
    AlrorixTag(
        spec = spec,
        modifier = modifier2
    )
}

/**
 * Row order is experience, then fly-in/fly-out, then frequency. Unlike renderCommonTags, this
 * group gets no alpha itself, so each tag fades on its own.
 */
@Composable
private fun renderFirstTagGroup(
    experienceText: String?,
    frequencyText: String?,
    isVacancyRead: Boolean,
    isFlyInFlyOutSchedule: Boolean,
    modifier: Modifier = Modifier,
) {
    // The group is drawn only when there is experience text or the fly-in/fly-out flag is set;
    // frequency text alone does not open it. For example, with experience null, the flag false and
    // frequency set, nothing is emitted.
    if (experienceText == null && !isFlyInFlyOutSchedule) return
    showTagGroup(modifier) {
        if (experienceText != null) {
            showExperienceTag(experienceText, isVacancyRead)
        }
        if (isFlyInFlyOutSchedule) {
            showFlyInFlyOutScheduleTag(isVacancyRead)
        }
        if (frequencyText != null) {
            showFrequencyTag(frequencyText, isVacancyRead)
        }
    }
}

/**
 * The text comes from a string resource rather than the model, so the flag alone decides whether
 * this tag appears. It uses the default style and no icon.
 */
@Composable
private fun renderFlyInFlyOutScheduleTag(
    isVacancyRead: Boolean,
    modifier: Modifier = Modifier,
) {
    val modifier2: Modifier = modifier
        .alpha(VacancyCardDefaults.contentAlpha(isVacancyRead))
        .testTag("vacancy_card__tag__fly_in_fly_out_schedule")
    AlrorixTag(
        spec = TagSpec(TextRes.fromRes(VacancyCardStrings.flyInFlyOutScheduleTag)),
        modifier = modifier2
    )
}

/**
 * A plain tag built from the model's text, with the default style and no icon, faded for read
 * vacancies like the other tags in its group.
 */
@Composable
private fun renderFrequencyTag(
    frequencyText: String,
    isVacancyRead: Boolean,
    modifier: Modifier = Modifier,
) {
    val modifier2 = modifier
        .alpha(VacancyCardDefaults.contentAlpha(isVacancyRead))
        .testTag("vacancy_card__tag__frequency")
    AlrorixTag(
        spec = TagSpec(TextResFactory.fromString(frequencyText)),
        modifier = modifier2
    )
}

/**
 * Lays out the card body inside a Box, so the favorite button sits at the top end while the column
 * flows from the top start.
 */
@Composable
private fun renderInternalContent(
    vacancyId: String,
    isVacancyRead: Boolean,
    vacancyCardHeaderUiModel: VacancyCardHeaderUiModel,
    vacancyCardEmployerUiModel: VacancyCardEmployerUiModel,
    vacancyCardBodyUiModel: VacancyCardBodyUiModel,
    vacancyStatusUiModel: ApplicantStatus,
    vacancyCardClickListeners: VacancyCardClickListeners,
    vacancyCardClickModel: VacancyCardClickModel,
) {
    Box(contentAlignment = Alignment.TopStart) {
        // The button receives the current isFavorite, and its click passes that same value to
        // favoriteIconClicked together with the id and the ad context, so the listener decides
        // what the toggle does. The last argument is fixed to false here.
        VacancyFavoriteButton(
            isFavorite = vacancyCardHeaderUiModel.isFavorite,
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(4.dp),
            onSaveToFavoritesClicked = {
                vacancyCardClickListeners.favoriteIconClicked(
                    vacancyId,
                    vacancyCardHeaderUiModel.isFavorite,
                    vacancyCardClickModel.vacancyCardClickData.advContext,
                    false
                )
            })
        // The outer column separates the padded body from the footer by 12 dp, so the footer lies
        // outside the inner contentPadding.
        Column(
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            // Sections that return early emit nothing, so spacedBy(16.dp) only separates the
            // sections that are actually shown.
            Column(
                modifier = Modifier.padding(VacancyCardDefaults.contentPadding()),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                // The header and employer data receive isVacancyRead and do their own fading; no
                // alpha is applied to them here.
                VacancyCardHeader(
                    model = vacancyCardHeaderUiModel,
                    isVacancyRead = isVacancyRead)
                VacancyCardEmployerData(
                    model = vacancyCardEmployerUiModel,
                    isVacancyRead = isVacancyRead)
                showFirstTagGroup(
                    experienceText = vacancyCardBodyUiModel.experienceText,
                    frequencyText = vacancyCardBodyUiModel.frequencyText,
                    isVacancyRead = isVacancyRead,
                    isFlyInFlyOutSchedule = vacancyCardBodyUiModel.isFlyInFlyOutSchedule
                )
                showPremiumTag(
                    isPremiumVacancy = vacancyCardBodyUiModel.isPremiumVacancy,
                    isVacancyRead = isVacancyRead
                )
                // The skills-match callback is taken from the listeners and passed unchanged down
                // to the skills tag's onShown modifier.
                showCommonTags(
                    skillsMatchPercentage = vacancyCardBodyUiModel.skillsMatchPercentage,
                    onSkillsMatchShown = vacancyCardClickListeners.skillsMatchShown,
                    generalTags = vacancyCardBodyUiModel.generalTags,
                    isVacancyRead = isVacancyRead)
                showDescription(
                    description = vacancyCardBodyUiModel.description,
                    isVacancyRead = isVacancyRead)
                showOnlineStatus(
                    isEmployerOnline = vacancyCardBodyUiModel.isEmployerOnline,
                    isVacancyRead = isVacancyRead)
                // The publication date is non-null and is drawn without any condition, so it
                // always adds a row to the body column.
                showPublicationDate(
                    publicationDate = vacancyCardBodyUiModel.publicationDate,
                    isVacancyRead = isVacancyRead)
            }
            // The footer gets the status, the listeners and the click model but not isVacancyRead,
            // so this code does not fade it.
            VacancyCardFooter(
                vacancyId,
                vacancyStatusUiModel,
                vacancyCardClickListeners,
                vacancyCardClickModel,
            )
        }
    }
}

/**
 * Shown only when the employer is online, as a fixed string resource in the Positive style. When
 * the flag is false, no row and no gap are added.
 */
@Composable
private fun renderOnlineStatus(
    isEmployerOnline: Boolean,
    isVacancyRead: Boolean,
    modifier: Modifier = Modifier,
) {
    if (isEmployerOnline) {
        val modifier2 = modifier
            .alpha(VacancyCardDefaults.contentAlpha(isVacancyRead))
        AlrorixText(
            spec = MTextSpec(
                text = TextRes.fromRes(VacancyCardStrings.employerOnlineStatus),
                typography = AlrorixTextTypography.LabelRegular3,
                style = MTextSpec.Style.Positive
            ),
            modifier = modifier2
        )
    }
}

/**
 * The premium tag combines the Negative style with the premium icon. A vacancy that is not premium
 * emits nothing.
 */
@Composable
private fun renderPremiumTag(
    isPremiumVacancy: Boolean,
    isVacancyRead: Boolean,
    modifier: Modifier = Modifier,
) {
    if (isPremiumVacancy) {
        val modifier2 = modifier
            .alpha(VacancyCardDefaults.contentAlpha(isVacancyRead))
            .testTag("vacancy_card__tag__premium")
        AlrorixTag(
            spec = TagSpec(
                text = TextRes.fromRes(VacancyCardStrings.premiumTag),
                icon = IconRes(
                    AlrorixTheme.icons.premiumIcon),
                style = TagSpec.Style.Negative
            ),
            modifier = modifier2
        )
    }
}

/**
 * Shows the date string exactly as the model gives it, in the Secondary style; no formatting is
 * done here.
 */
@Composable
private fun renderPublicationDate(
    publicationDate: String,
    isVacancyRead: Boolean,
    modifier: Modifier = Modifier,
) {
    val modifier2 = modifier
        .alpha(VacancyCardDefaults.contentAlpha(isVacancyRead))
        .testTag("vacancy_card__publication_date")
    AlrorixText(
        spec = MTextSpec(
            text = TextResFactory.fromString(publicationDate),
            typography = AlrorixTextTypography.LabelRegular3,
            style = MTextSpec.Style.Secondary,
        ),
        modifier = modifier2
    )
}

/**
 * The percentage is the format argument of the skillsMatchTag string resource, so 85, for example,
 * is inserted into that template, and the formatted result is wrapped back as a plain string for
 * the tag. A null percentage emits nothing.
 */
@Composable
private fun renderSkillsMatchTag(
    skillsMatchPercentage: Int?,
    modifier: Modifier = Modifier,
) {
    skillsMatchPercentage ?: return
    val spec = TagSpec(
        text = TextResFactory.fromString(stringResource(VacancyCardStrings.skillsMatchTag, skillsMatchPercentage)),
        icon = IconRes(
            AlrorixTheme.icons.skillsMatchIcon),
        style = TagSpec.Style.Positive
    )
    AlrorixTag(
        spec = spec,
        modifier = modifier
    )
}

/**
 * Tags wrap onto a new line when the row runs out of width, with 8 dp between tags and between
 * lines. FlowRow needs the ExperimentalLayoutApi opt-in.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun renderTagGroup(
    modifier: Modifier = Modifier,
    content: @Composable FlowRowScope.() -> Unit
) {
    FlowRow(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        content()
    }
}

/**
 * The public wrappers from here on add no logic; each one only forwards to its private render
 * counterpart, so any change in behaviour belongs in the render functions.
 */
@Composable
public fun showCommonTags(
    skillsMatchPercentage: Int?,
    onSkillsMatchShown: () -> Unit,
    generalTags: List<String>,
    isVacancyRead: Boolean,
    modifier: Modifier = Modifier,
) { renderCommonTags(skillsMatchPercentage, onSkillsMatchShown, generalTags, isVacancyRead, modifier)
}

@Composable
public fun showDescription(
    description: String?,
    isVacancyRead: Boolean,
    modifier: Modifier = Modifier,
) { renderDescription(description, isVacancyRead, modifier)
}

@Composable
public fun showExperienceTag(
    experienceText: String,
    isVacancyRead: Boolean,
    modifier: Modifier = Modifier,
) { renderExperienceTag(experienceText, isVacancyRead, modifier)
}

@Composable
public fun showFirstTagGroup(
    experienceText: String?,
    frequencyText: String?,
    isVacancyRead: Boolean,
    isFlyInFlyOutSchedule: Boolean,
    modifier: Modifier = Modifier,
) { renderFirstTagGroup(experienceText, frequencyText, isVacancyRead, isFlyInFlyOutSchedule, modifier)
}

@Composable
public fun showFlyInFlyOutScheduleTag(
    isVacancyRead: Boolean,
    modifier: Modifier = Modifier,
) { renderFlyInFlyOutScheduleTag(isVacancyRead, modifier)
}

@Composable
public fun showFrequencyTag(
    frequencyText: String,
    isVacancyRead: Boolean,
    modifier: Modifier = Modifier,
) { renderFrequencyTag(frequencyText, isVacancyRead, modifier)
}

/**
 * VacancyCard calls this inside the card's content slot. It adds no border, background or card
 * click handling of its own.
 */
@Composable
public fun showInternalContent(
    vacancyId: String,
    isVacancyRead: Boolean,
    vacancyCardHeaderUiModel: VacancyCardHeaderUiModel,
    vacancyCardEmployerUiModel: VacancyCardEmployerUiModel,
    vacancyCardBodyUiModel: VacancyCardBodyUiModel,
    vacancyStatusUiModel: ApplicantStatus,
    vacancyCardClickListeners: VacancyCardClickListeners,
    vacancyCardClickModel: VacancyCardClickModel,
) { renderInternalContent(vacancyId, isVacancyRead, vacancyCardHeaderUiModel, vacancyCardEmployerUiModel, vacancyCardBodyUiModel, vacancyStatusUiModel, vacancyCardClickListeners, vacancyCardClickModel)
}

@Composable
public fun showOnlineStatus(
    isEmployerOnline: Boolean,
    isVacancyRead: Boolean,
    modifier: Modifier = Modifier,
) { renderOnlineStatus(isEmployerOnline, isVacancyRead, modifier)
}

@Composable
public fun showPremiumTag(
    isPremiumVacancy: Boolean,
    isVacancyRead: Boolean,
    modifier: Modifier = Modifier,
) { renderPremiumTag(isPremiumVacancy, isVacancyRead, modifier)
}

@Composable
public fun showPublicationDate(
    publicationDate: String,
    isVacancyRead: Boolean,
    modifier: Modifier = Modifier,
) { renderPublicationDate(publicationDate, isVacancyRead, modifier)
}

/**
 * Does not attach the skills-match shown callback itself; renderCommonTags adds that callback
 * through the modifier it passes in.
 */
@Composable
public fun showSkillsMatchTag(
    skillsMatchPercentage: Int?,
    modifier: Modifier = Modifier,
) { renderSkillsMatchTag(skillsMatchPercentage, modifier)
}

/**
 * The content runs in FlowRowScope, so callers can apply row-scope modifiers to individual tags.
 */
@Composable
public fun showTagGroup(
    modifier: Modifier = Modifier,
    content: @Composable FlowRowScope.() -> Unit,
) { renderTagGroup(modifier, content)
}
