package ru.hh.applicant.feature.vacancy_info.presentation.alrorix.converter.cell

import branding.BrandingWidget
import cells.CellModel
import ru.hh.shared.core.vacancy.alrorix.cell.branding_image.BrandingVacancyImageModel
import toothpick.InjectConstructor

/** The cell of an image block of the employer's branded vacancy page. */
@InjectConstructor
class BrandingVacancyImageCellConverter {
    fun createImageCell(widget: BrandingWidget.ImageWidget): CellModel = BrandingVacancyImageModel(widget.url)
}
