package ru.hh.applicant.feature.search_vacancy.full.presentation.list.converter.v2.result_converter

import app.career.CareerAlrorixBannerModel
import ru.hh.applicant.feature.search_vacancy.full.presentation.list.v2.banner.career.VacancySearchCareerBannerItem
import toothpick.InjectConstructor

@InjectConstructor
class VacancySearchCareerConverter {

    /**
     * Copies the model field for field. The only renamed field is buttonTitle, which becomes
     * buttonText.
     */
    fun convert(careerAlrorixBannerModel: CareerAlrorixBannerModel): VacancySearchCareerBannerItem =
        VacancySearchCareerBannerItem(
            title = careerAlrorixBannerModel.title,
            subtitle = careerAlrorixBannerModel.subtitle,
            buttonText = careerAlrorixBannerModel.buttonTitle,
            url = careerAlrorixBannerModel.url,
            resumeId = careerAlrorixBannerModel.resumeId,
            professionNameByPosition = careerAlrorixBannerModel.professionNameByPosition,
        )
}
