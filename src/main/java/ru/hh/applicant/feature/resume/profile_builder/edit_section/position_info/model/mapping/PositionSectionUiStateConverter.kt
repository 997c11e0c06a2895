/*
 * Builds the adapter item list for the position section from its state. The list opens with an
 * optional obscenity banner, then the position row, then the salary row if the section params
 * allow it. Each row goes through actionItems, which adds an ActionFieldItem followed by the
 * output of valueItems. valueItems puts either a divider or a spacer plus error text under the
 * row, depending on the row's value and error.
 */
package ru.hh.applicant.feature.resume.profile_builder.edit_section.position_info.model.mapping

import positionsection.PositionSectionState
import items.SpacerItem
import items.TextItem
import theme.ItemColors
import resume.builder.view.SalaryFormatter
import theme.ThemeAttrs
import designres.DimenResources
import androidx.annotation.StringRes
import javax.inject.Inject
import ru.hh.applicant.feature.resume.profile_builder.base.adapter.ActionFieldItem
import ru.hh.applicant.feature.resume.profile_builder.base.view.ResumeBuilderSizes
import ru.hh.applicant.feature.resume.profile_builder.di.EditProfileParams
import ru.hh.applicant.feature.resume.profile_builder.ProfileBuilderStrings
import ru.hh.applicant.feature.resume.profile_builder.edit_section.position_info.PositionInfoSectionParams
import ru.hh.applicant.feature.resume.profile_builder.edit_section.position_info.model.PositionSectionAction
import ru.hh.shared.core.conditions.FieldErrorDefaultUiConverter
import ru.hh.shared.core.conditions.FieldCondition
import ru.hh.shared.core.conditions.RequiredError
import ru.hh.shared.core.ui.cells_framework.delegationadapter.AdapterItem
import ru.hh.shared.core.ui.design_system.organisms.banner.Banner
import ru.hh.shared.core.ui.design_system.organisms.banner.delegate.BannerDelegateItem
import ru.hh.shared.core.ui.design_system.resources.ResString
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import ru.hh.shared.core.utils.kotlin.converter.Converter
import wizard.StepChecks
import listitems.ListItemFactory

internal class PositionSectionUiStateConverter @Inject constructor(
    private val currencySource: SalaryFormatter,
    private val resourceSource: ResourceSource,
    private val fieldErrorUiConverter: FieldErrorDefaultUiConverter,
    private val positionInfoSectionParams: PositionInfoSectionParams,
    private val editProfileParams: EditProfileParams
) : Converter<PositionSectionState, List<AdapterItem>> {

    /**
     * Both items are created once per converter and reused in every list that convert builds.
     */
    private val spacer = SpacerItem.create(ResumeBuilderSizes.LARGE_VERTICAL_SPACER.size, 0)
    private val divider = ListItemFactory.separator()

    /**
     * With the banner shown and salary enabled and no errors, the result is banner, position row,
     * divider, salary row, divider.
     */
    override fun convert(item: PositionSectionState): List<AdapterItem> = buildList {
        // The banner appears only when the state reports obscenity and StepChecks finds no step in
        // the edit params.
        if (item.hasObscenity() && !StepChecks.hasStep(editProfileParams.stepInfo)) {
            add(
                BannerDelegateItem(
                    action = "obscenity_banner",
                    params = Banner.BannerParams(
                        style = Banner.Style.INFO_BLUE,
                        body = Banner.Content.BannerText(ResString.Resource(ProfileBuilderStrings.obscenityBanner)),
                        padding = Banner.Padding(resourceSource.getDimensionPixelSize(DimenResources.banner_padding)),
                    ),
                )
            )
        }
        addAll(
            actionItems(
                action = PositionSectionAction.CHOOSE_POSITION,
                titleResource = ProfileBuilderStrings.positionTitle,
                value = item.position().title,
                error = item.errors().title
            )
        )
        // When showSalary is false, the list holds only the banner, if any, and the position row.
        if (positionInfoSectionParams.showSalary) {
            addAll(
                actionItems(
                    action = PositionSectionAction.ENTER_SALARY,
                    titleResource = ProfileBuilderStrings.salaryTitle,
                    value = item.position().salary?.let(currencySource::formatSalary).orEmpty(),
                    error = item.errors().salary.amount ?: item.errors().salary.currency
                )
            )
        }
    }

    private fun actionItems(
        action: PositionSectionAction,
        @StringRes titleResource: Int,
        value: String,
        error: FieldCondition?
    ): List<AdapterItem> = buildList {
        // The last argument is true only when the value is empty and there is an error. An
        // unfilled field carries the error state on the row itself, not as text below it.
        add(ActionFieldItem(action, resourceSource.getString(titleResource), value, value.isEmpty() && error != null))
        // positionNotInError is passed as true only for the CHOOSE_POSITION row.
        addAll(valueItems(value, error, action == PositionSectionAction.CHOOSE_POSITION))
    }

    private fun valueItems(value: String, error: FieldCondition?, positionNotInError: Boolean): List<AdapterItem> = buildList {
        when (error) {
            null -> add(divider)
            else -> {
                // A RequiredError on the position row gets the fixed positionRequired string.
                // Every other error is turned into text by fieldErrorUiConverter.
                val errorMessage = if (positionNotInError && error is RequiredError) {
                    resourceSource.getString(ProfileBuilderStrings.positionRequired)
                } else {
                    fieldErrorUiConverter.convert(error)
                }
                // The error text is shown only for a non-empty value with a non-blank message.
                // Example: value "Driver" with a message gives a spacer and red text, while value
                // "" with a message gives just a divider.
                if (value.isNotEmpty() && !errorMessage.isNullOrBlank()) {
                    add(spacer)
                    add(
                        TextItem(
                            text = errorMessage,
                            style = ThemeAttrs.ERROR_TEXT,
                            color = ItemColors.ERROR,
                            startPadding = ResumeBuilderSizes.horizontalPadding(),
                            endPadding = ResumeBuilderSizes.horizontalPadding()
                        )
                    )
                } else {
                    // An empty value or a null or blank message falls back to the same divider
                    // used for rows without errors.
                    add(divider)
                }
            }
        }
    }
}
