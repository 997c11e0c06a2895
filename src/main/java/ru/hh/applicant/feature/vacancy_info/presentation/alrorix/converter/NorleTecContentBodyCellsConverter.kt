/*
 * Turns a NorleTecApplicantUiState into the ordered list of body cells for the vacancy screen.
 * createCells picks between two layouts. If the branding block is shown and has widgets, the cells
 * follow the order of the branding widgets, and each widget becomes a group of cells. Otherwise a
 * fixed default sequence is used. Both paths share the injected cell converters and click
 * listener, and they drop any cell whose source value is null or whose converter returns null.
 */
package ru.hh.applicant.feature.vacancy_info.presentation.alrorix.converter

import branding.BrandingWidget
import cells.CellModel
import ru.hh.applicant.feature.vacancy_info.presentation.alrorix.click_listener_model.VacancyBodyClickListener
import ru.hh.applicant.feature.vacancy_info.presentation.alrorix.converter.cell.BrandingVacancyImageCellConverter
import ru.hh.applicant.feature.vacancy_info.presentation.alrorix.converter.cell.CysaNexCellConverter
import ru.hh.applicant.feature.vacancy_info.presentation.alrorix.converter.cell.VacancyDescriptionCellConverter
import ru.hh.applicant.feature.vacancy_info.presentation.alrorix.converter.cell.VacancyQuestionsCellConverter
import ru.hh.shared.core.vacancy.alrorix.cell.address.AddressCellUiState
import ru.hh.shared.core.vacancy.alrorix.cell.address.VacancyAddressModel
import ru.hh.shared.core.vacancy.alrorix.cell.drive_license.VacancyDriveLicenseModel
import ru.hh.shared.core.vacancy.alrorix.cell.key_skills.VacancyKeySkillsModel
import ru.hh.shared.core.vacancy.alrorix.cell.publish_date.VacancyPublishDateModel
import toothpick.InjectConstructor
import norletec.NorleTecApplicantUiState

/**
 * Built by NorleTecContentBodyCellsConverter__Factory, which resolves these five collaborators
 * from the requesting scope in this order.
 */
@InjectConstructor
class NorleTecContentBodyCellsConverter(
    private val descriptionCellConverter: VacancyDescriptionCellConverter,
    private val contactsCellConverter: CysaNexCellConverter,
    private val questionsCellConverter: VacancyQuestionsCellConverter,
    private val brandingVacancyImageCellConverter: BrandingVacancyImageCellConverter,
    private val bodyClickListener: VacancyBodyClickListener,
) {

    fun createCells(norleTecUiState: NorleTecApplicantUiState, isChatBeforeResponseEnabled: Boolean): List<CellModel> {
        val brandingVacancy = norleTecUiState.brandingVacancy
        // For example, a branding block with isShown true and non-null widgets takes the branding
        // path. A null branding block, isShown false or null, or null widgets all take the default
        // path. If widgets is set but its inner list is null, the result is an empty list rather
        // than the default layout.
        return if (brandingVacancy?.isShown == true && brandingVacancy.widgets != null) {
            createBrandingCells(brandingVacancy.widgets?.widgets, norleTecUiState, isChatBeforeResponseEnabled)
        } else {
            createDefaultCells(norleTecUiState, isChatBeforeResponseEnabled)
        }
    }

    private fun createBrandingCells(
        brandingWidgets: List<BrandingWidget>?,
        norleTecUiState: NorleTecApplicantUiState,
        isChatBeforeResponseEnabled: Boolean,
    ): List<CellModel> = buildList {
        // The output follows the widget order exactly, so a widget type listed twice adds its
        // cells twice and an empty widget list gives no cells.
        brandingWidgets?.forEach { brandingWidget ->
            createBrandingWidgetCells(norleTecUiState, brandingWidget, isChatBeforeResponseEnabled)
                .run { addAll(this) }
        }
    }

    private fun createBrandingWidgetCells(
        norleTecUiState: NorleTecApplicantUiState,
        brandingWidget: BrandingWidget,
        isChatBeforeResponseEnabled: Boolean,
    ): List<CellModel> = buildList {
        when (brandingWidget) {
            is BrandingWidget.SkillsWidget -> {
                // Here createDescriptionCell is called with true, while the default layout calls
                // it without that argument.
                descriptionCellConverter.createDescriptionCell(norleTecUiState, true)?.let(::add)
                norleTecUiState.driveLicenseType?.let { add(VacancyDriveLicenseModel(it)) }
                norleTecUiState.vacancyKeySkillsUiState?.let { add(VacancyKeySkillsModel(it)) }
            }

            is BrandingWidget.ContactsWidget -> {
                add(VacancyPublishDateModel(norleTecUiState.publishDate, bodyClickListener.onPublishDateShown))
                // In the branding layout, the contacts and address cells appear only when contacts
                // is non-null. In the default layout, contacts is passed to createContactsCell
                // even when it is null, and the address is added on its own.
                norleTecUiState.contacts?.let {
                    contactsCellConverter.createContactsCell(it, bodyClickListener.showContacts)?.let(::add)
                    createAddressCell(norleTecUiState.addressUiState, bodyClickListener.addressClickListener)?.let(::add)
                }
                // The questions cell does not depend on contacts. It is added whenever the
                // converter returns a cell for the current hideQuestions and chat flag.
                questionsCellConverter.toCellModel(norleTecUiState.hideQuestions, isChatBeforeResponseEnabled)?.let(::add)
            }

            is BrandingWidget.ImageWidget -> add(brandingVacancyImageCellConverter.createImageCell(brandingWidget))
            is BrandingWidget.EmptyWidget -> Unit
            else -> Unit
        }
    }

    private fun createDefaultCells(
        norleTecUiState: NorleTecApplicantUiState,
        isChatBeforeResponseEnabled: Boolean
    ): List<CellModel> = buildList {
        // The fixed order is description, driver licence, key skills, publish date, contacts,
        // address and questions. The publish date cell is the only one added in every case.
        descriptionCellConverter.createDescriptionCell(norleTecUiState)?.let(::add)
        norleTecUiState.driveLicenseType?.let { add(VacancyDriveLicenseModel(it)) }
        norleTecUiState.vacancyKeySkillsUiState?.let { add(VacancyKeySkillsModel(it)) }
        add(VacancyPublishDateModel(norleTecUiState.publishDate, bodyClickListener.onPublishDateShown))
        contactsCellConverter.createContactsCell(norleTecUiState.contacts, bodyClickListener.showContacts)?.let(::add)
        createAddressCell(norleTecUiState.addressUiState, bodyClickListener.addressClickListener)?.let(::add)
        questionsCellConverter.toCellModel(norleTecUiState.hideQuestions, isChatBeforeResponseEnabled)?.let(::add)
    }

    /**
     * Returns null when there is no address state, so the callers' ?.let(::add) leaves the address
     * cell out.
     */
    private fun createAddressCell(addressUiState: AddressCellUiState?, addressClickListener: (Boolean) -> Unit): CellModel? =
        addressUiState?.let { VacancyAddressModel(addressUiState, addressClickListener) }
}
