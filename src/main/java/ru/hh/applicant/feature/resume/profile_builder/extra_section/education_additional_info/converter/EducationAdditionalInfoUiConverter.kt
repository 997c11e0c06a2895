/*
 * Builds the rows for the additional education section from a resume. In the wizard, a header and
 * a separator come first. A moderation banner between separators follows when entries exist and
 * the step counts as a draft. Then each entry becomes a displayable row plus a spacer. An add
 * action closes the list while the count is below the configured limit. Entries and the action
 * appear only when no field options are given or the options include additional education.
 */
package ru.hh.applicant.feature.resume.profile_builder.extra_section.education_additional_info.converter

import designres.DimenResources
import designsystem.ThemeAttrs
import items.LegacyTextItem
import items.SpacerItem
import items.TextItem
import javax.inject.Inject
import sollerio.LegacyComponent
import theme.ItemColors
import listitems.ListItemFactory
import moderation.createBannerItem
import moderation.toModerationNotes
import app.res.ResourceIds
import ru.hh.applicant.core.model.resume.FullResumeInfo
import ru.hh.applicant.core.model.resume.conditions.ResumeConditions
import ru.hh.applicant.core.model.resume.resume_profile.FieldOptions
import ru.hh.applicant.core.model.resume.resume_profile.hasOption
import ru.hh.applicant.feature.resume.profile_builder.ProfileBuilderStrings
import ru.hh.applicant.feature.resume.profile_builder.base.view.ResumeBuilderSizes
import ru.hh.applicant.feature.resume.profile_builder.extra_section.education_additional_info.adapter.EducationAdditionalInfoDisplayableItem
import ru.hh.applicant.feature.resume.profile_builder.wizard.step.WizardStepInfo
import ru.hh.shared.core.model.conditions.FieldConditions
import ru.hh.shared.core.ui.cells_framework.delegationadapter.AdapterItem
import ru.hh.shared.core.ui.design_system.organisms.banner.Banner
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import stepchecks.isDraft

class EducationAdditionalInfoUiConverter @Inject constructor(
    private val resources: ResourceSource
) {

    private fun getHeaderItems() = mutableListOf<AdapterItem>(
        TextItem(
            resources.getString(ru.hh.applicant.feature.resume.core.profile.base_ui.R.string.extra_section_additional_education),
            color = ItemColors.header_color,
            style = ThemeAttrs.header_text_style,
            startPadding = 0,
            endPadding = 0,
        ),
    )

    companion object {
        private const val EDUCATION_ADDITIONAL = "education.additional"
        private const val DEFAULT_ITEM_LIMIT = 64
    }

    /**
     * Reads the limit from the conditions map. A missing key or a null maxCount gives 64, but a
     * value of another type fails the cast with ClassCastException. Example: maxCount 3 with 3
     * entries hides the add action.
     */
    private fun getMaxEducationCount(conditions: ResumeConditions): Int =
        (conditions.conditions[EDUCATION_ADDITIONAL] as FieldConditions?)?.maxCount ?: DEFAULT_ITEM_LIMIT

    fun convert(
        item: FullResumeInfo,
        conditions: ResumeConditions,
        stepInfo: WizardStepInfo? = null,
        fieldOptions: FieldOptions? = null,
    ): List<AdapterItem> =
        mutableListOf<AdapterItem>().apply {
            // A non-null step info means the screen runs inside the wizard, so only then is the
            // section header shown.
            if (stepInfo != null) {
                addAll(getHeaderItems())
                add(ListItemFactory.separator())
            }

            // The banner is built from the step's moderation notes, with padding from the design
            // dimension and the bottom padding set to zero.
            if (item.education.additional.isNotEmpty() && stepInfo.isDraft()) {
                add(ListItemFactory.separator())
                add(
                    stepInfo?.step
                        .toModerationNotes()
                        .createBannerItem(
                            resources,
                            Banner.Padding(resources.getDimensionPixelSize(DimenResources.banner_padding)).copy(bottom = 0)
                        )
                )
                add(ListItemFactory.separator())
            }

            // Null options mean no filtering, so entries and the add action are always shown in
            // that case.
            if (fieldOptions == null || fieldOptions.hasOption(EDUCATION_ADDITIONAL)) {
                item.education.additional.forEach {
                    add(
                        EducationAdditionalInfoDisplayableItem(
                            id = it.id,
                            name = it.name,
                            year = it.year.toString(),
                            description = it.organization
                        )
                    )
                    // A spacer follows every entry, including the last, before the action row.
                    add(
                        SpacerItem.create(ResumeBuilderSizes.LARGE_VERTICAL_SPACER.size, 0)
                    )
                }
                // The action is offered only below the limit. Example: with the default limit and
                // 63 entries it shows; with 64 it does not.
                if (item.education.additional.size < getMaxEducationCount(conditions)) {
                    // An empty list gets the first "add" title; otherwise the "add more" title is
                    // used.
                    val actionTitle = if (item.education.additional.isEmpty()) {
                        resources.getString(ProfileBuilderStrings.add_additional_education)
                    } else {
                        resources.getString(ProfileBuilderStrings.add_more_additional_education)
                    }
                    add(
                        LegacyTextItem(
                            id = ResourceIds.profileBuilderAddTextId,
                            style = ThemeAttrs.action_text_style,
                            text = actionTitle,
                            component = LegacyComponent.EMPTY
                        )
                    )
                }
            }
        }
}
