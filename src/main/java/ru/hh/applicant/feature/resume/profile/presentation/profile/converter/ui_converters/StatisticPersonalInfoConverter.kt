/*
 * Builds the personal-info section as exactly two cells: a header, then one tappable cell whose
 * title stacks a name line over a phone line. PersonalInfoFormatter supplies the name and phone.
 * Each line falls back to a PLACEHOLDER-typed string when the value is missing. The phone line
 * switches to a WARNING "not verified" text when the resume requires phone verification. The
 * blocked flag disables both cells, and the current country code is fetched anew for every phone
 * formatting.
 */
package ru.hh.applicant.feature.resume.profile.presentation.profile.converter.ui_converters

import resume.converter.ResumeItemConverter
import resume.converter.ResumeItemConverterBase

import resumeinfo.PersonalInfoFormatter

import ru.hh.applicant.core.model.resume.FullResumeInfo
import ru.hh.applicant.core.model.resume.PersonalInfo
import ru.hh.applicant.feature.resume.core.profile.base_ui.ResumeBaseStringIds
import ru.hh.applicant.feature.resume.core.profile.base_ui.converter.model.DraviBexListenersModel
import ru.hh.applicant.feature.resume.core.profile.base_ui.model.ResumeAction
import ru.hh.applicant.feature.resume.profile.ResumeProfileStringIds
import ru.hh.shared.core.data_source.region.CountryCodeRepository
import ru.hh.shared.core.ui.design_system.molecules.cells.SeparatorType
import ru.hh.shared.core.ui.design_system.molecules.cells.compound.OrderButtonCell
import ru.hh.shared.core.ui.design_system.molecules.cells.titles.models.TitleType
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource

import cells.base.BaseCell
import ui.header.SectionHeaderItem
import resume.screen3.ResumeScreenInfo
import titles.TitleModel

import toothpick.InjectConstructor

@InjectConstructor
internal class StatisticPersonalInfoConverter(
    private val resourceSource: ResourceSource,
    private val countryCodeSource: CountryCodeRepository,
) : ResumeItemConverter, ResumeItemConverterBase {

    /**
     * The header must come before the edit cell, because the list is rendered in this order.
     */
    override fun convert(item: ResumeScreenInfo, listenersModel: DraviBexListenersModel): List<BaseCell> {
        return listOf(
            buildAddButton(item),
            buildEditPersonalInfoCell(item, listenersModel)
        )
    }

    /**
     * The name title goes first and the phone title second, so the name is the top line of the
     * combined title.
     */
    private fun buildPersonalInfoTitles(info: FullResumeInfo): TitleModel {
        val nameTitle = buildNameTitle(info.personalInfo)
        val phoneTitle = buildPhoneTitle(info.personalInfo, info.shouldVerifyPhone)

        return TitleModel.of(listOf(nameTitle, phoneTitle))
    }

    private fun buildAddButton(item: ResumeScreenInfo): BaseCell {
        return SectionHeaderItem(
            headerText = resourceSource.getString(ResumeBaseStringIds.personalInfoHeader),
            isDisabled = item.fullResumeInfo.blocked,
        )
    }

    private fun buildNameTitle(personalInfo: PersonalInfo): TitleModel {
        val fullName = PersonalInfoFormatter.getFullName(personalInfo)
        // A null, empty or whitespace-only full name falls back to the placeholder text with
        // PLACEHOLDER type.
        return if (!fullName.isNullOrBlank()) {
            TitleModel.text(fullName)
        } else {
            TitleModel.text(
                resourceSource.getString(ResumeProfileStringIds.fullNamePlaceholder),
                type = TitleType.PLACEHOLDER,
            )
        }
    }

    private fun buildPhoneTitle(personalInfo: PersonalInfo, shouldVerifyPhone: Boolean): TitleModel {
        // orEmpty turns a null phone into "", so isNotBlank below can test it without a null
        // check.
        val rawPhone = PersonalInfoFormatter.getPhone(personalInfo).orEmpty()
        val formattedPhone = PersonalInfoFormatter.formatPhone(
            personalInfo,
            countryCodeSource.getCurrentCountryCode()
        )
        // Branches are checked in order. With verification required and any phone present, the
        // warning wins. Here a non-null formattedPhone is preferred over rawPhone even if it is
        // blank, because ?: only replaces null.
        return when {
            shouldVerifyPhone && (formattedPhone != null || rawPhone.isNotBlank()) -> {
                TitleModel.text(
                    resourceSource.getFormattedString(ResumeProfileStringIds.phoneNotVerified, formattedPhone ?: rawPhone),
                    type = TitleType.WARNING,
                )
            }

            // This branch is reached when no verification is needed or no phone exists. Only the
            // formatted phone is shown here, so a raw phone the formatter returns null for falls
            // through to the placeholder.
            !formattedPhone.isNullOrBlank() -> {
                TitleModel.text(formattedPhone)
            }

            else -> {
                TitleModel.text(
                    resourceSource.getString(ResumeProfileStringIds.phonePlaceholder),
                    type = TitleType.PLACEHOLDER,
                )
            }
        }
    }

    /**
     * isDisabled follows blocked while isEnabled is always true. The id and EDIT_PERSONAL_INFO
     * type identify this cell to the shared titleChevronClickListener.
     */
    private fun buildEditPersonalInfoCell(item: ResumeScreenInfo, listenersModel: DraviBexListenersModel) = OrderButtonCell<ResumeAction>(
        id = "edit_personal_info",
        title = buildPersonalInfoTitles(item.fullResumeInfo),
        isDisabled = item.fullResumeInfo.blocked,
        separatorType = SeparatorType.LR16,
        type = ResumeAction.EDIT_PERSONAL_INFO,
        isEnabled = true,
        onClickListener = listenersModel.titleChevronClickListener,
    )
}
