/*
 * Turns the optional info section of a landing into list cells: a spacer, a section header, one
 * image cell per info item, then a closing spacer. Each item image is picked for the light or dark
 * theme at conversion time through the injected theme repository. Blank or missing image URLs fall
 * back to an empty image.
 */
package ru.hh.applicant.feature.elvivo.landing.presentation.model.converter

import ru.hh.applicant.feature.elvivo.core.common.domain.model.ApplicantServiceInfo as ApplicantServiceLandingInfo
import ru.hh.applicant.feature.elvivo.core.common.domain.model.ApplicantServiceInfoItem as ApplicantServiceLandingInfoItem

import landingres.LandingDrawables

import cells.base.BaseCell
import remote.image.theme.selectThemeUrl
import ui.header.SectionHeaderItem
import sectionheader.SectionHeaderSubheaderLargeItem
import titles.TitleModel
import listitems.ListItemFactory

import ru.hh.shared.core.ui.design_system.molecules.cells.SeparatorType
import ru.hh.shared.core.ui.design_system.molecules.cells.compound.ImageCompoundCell
import ru.hh.shared.core.ui.design_system.molecules.cells.images.models.CellImage
import ru.hh.shared.core.ui.design_system.molecules.cells.images.models.ImageCellGravity
import ru.hh.shared.core.ui.design_system.theme_storage.domain.AppThemeRepository

import toothpick.InjectConstructor

@InjectConstructor
class ApplicantServiceLandingInfoUiConverter(
    private val appThemeRepository: AppThemeRepository,
) {

    /**
     * A null or blank URL such as "  " yields CellImage.Empty; any other value becomes a network
     * image that shows the local placeholder drawable until it loads.
     */
    private fun toCellImage(imageUrl: String?): CellImage {
        return imageUrl?.takeIf { it.isNotBlank() }?.let {
            CellImage.NetworkImage(
                url = it,
                placeholder = CellImage.NetworkImage.Placeholder.ResourceDrawable(
                    resourceId = LandingDrawables.infoImagePlaceholder
                ),
            )
        } ?: CellImage.Empty()
    }

    private fun createInfoCell(info: ApplicantServiceLandingInfo): BaseCell {
        val title: String = info.title.orEmpty()

        // Only a null subtitle selects the plain header; an empty subtitle still picks the
        // header-with-subheader variant. A null title becomes an empty header text.
        return info.subtitle?.let { subtitle ->
            SectionHeaderSubheaderLargeItem(
                headerText = title,
                subheader = subtitle,
            )
        } ?: SectionHeaderItem(
            headerText = title,
        )
    }

    private fun createItemCells(items: List<ApplicantServiceLandingInfoItem>): List<BaseCell> {
        return items.map { item ->
            val cellImage: CellImage = toCellImage(
                imageUrl = item.image?.selectThemeUrl(appThemeRepository.isDarkTheme()),
            )
            // The name also serves as the cell id, so items with equal names, or with no name
            // (both become ""), get the same id.
            val title: String = item.name.orEmpty()

            ImageCompoundCell(
                id = title,
                model = Unit,
                image = cellImage,
                title = TitleModel.create(title),
                subtitle = item.description,
                separatorType = SeparatorType.NONE,
                imageGravity = ImageCellGravity.TOP,
            )
        }
    }

    /**
     * A null info gives an empty list with no spacers; otherwise three items give six cells.
     */
    fun convert(info: ApplicantServiceLandingInfo?): List<BaseCell> {
        if (info == null) {
            return emptyList()
        }

        return buildList {
            add(ListItemFactory.spacer())
            add(createInfoCell(info))
            addAll(createItemCells(items = info.items))
            add(ListItemFactory.spacer())
        }
    }
}
