/*
 * Maps a constructor template from the API to VacancyConstructorTemplate, building a BrandingModel
 * from its top and bottom pictures through toPicture.
 */
package ru.hh.shared.core.network.model.vacancy.mappers

import ru.hh.shared.core.model.vacancy.BrandingModel
import ru.hh.shared.core.model.vacancy.VacancyConstructorTemplate
import ru.hh.shared.core.model.vacancy.VacancyPicture
import ru.hh.shared.core.network.model.vacancy.VacancyConstructorPictureNetwork
import ru.hh.shared.core.network.model.vacancy.VacancyConstructorTemplateNetwork
import ru.hh.shared.core.utils.kotlin.converter.ConvertException
import ru.hh.shared.core.utils.kotlin.converter.Converter
import toothpick.InjectConstructor

/**
 * A template without an id fails; one without pictures has no branding, a picture without an address is none.
 */
@InjectConstructor
class VacancyConstructorTemplateConverter : Converter<VacancyConstructorTemplateNetwork, VacancyConstructorTemplate> {
    /**
     * If only one picture is present, the branding is still made and the missing side becomes
     * VacancyPicture.empty().
     */
    override fun convert(item: VacancyConstructorTemplateNetwork): VacancyConstructorTemplate =
        VacancyConstructorTemplate(
            id = item.id ?: throw ConvertException("constructor template without id"),
            brandingModel = if (item.topPicture == null && item.bottomPicture == null) null
            else BrandingModel(item.topPicture.toPicture(), item.bottomPicture.toPicture()),
        )

    /**
     * A null receiver, a null path or a blank path each give VacancyPicture.empty(). A present
     * path with a missing size gets 0 for it: a path with width 300 and height null gives (path,
     * 300, 0).
     */
    private fun VacancyConstructorPictureNetwork?.toPicture(): VacancyPicture =
        this?.path?.takeIf { it.isNotBlank() }?.let { VacancyPicture(it, width ?: 0, height ?: 0) } ?: VacancyPicture.empty()
}
