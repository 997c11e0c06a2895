/*
 * Maps a career banner model onto the career banner item shown in search results.
 */
package ru.hh.applicant.feature.search_vacancy.full.presentation.list.converter.v2.result_converter

import app.career.CareerAlrorixBannerModel
import ru.hh.applicant.feature.search_vacancy.full.presentation.list.v2.banner.career.VacancySearchCareerBannerItem
import toothpick.InjectConstructor

/**
 * Stateless and has no dependencies; besides the four renamed fields, resumeId and
 * professionNameByPosition are passed through under the same names.
 */
@InjectConstructor
class VacancySearchCareerConverter {

    /**
     * Copies the model field for field: title, subtitle, buttonTitle and url become header,
     * description, buttonLabel and positionUrl.
     */
    fun convert(careerAlrorixBannerModel: CareerAlrorixBannerModel): VacancySearchCareerBannerItem =
        VacancySearchCareerBannerItem(
            header = careerAlrorixBannerModel.title,
            description = careerAlrorixBannerModel.subtitle,
            buttonLabel = careerAlrorixBannerModel.buttonTitle,
            positionUrl = careerAlrorixBannerModel.url,
            resumeId = careerAlrorixBannerModel.resumeId,
            professionNameByPosition = careerAlrorixBannerModel.professionNameByPosition,
        )
}
