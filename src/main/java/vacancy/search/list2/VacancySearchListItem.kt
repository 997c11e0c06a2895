/*
 * Puts each kind of vacancy search list entry into one sealed type and gives every entry a key.
 * Vacancies are keyed by vacancy id, banner and ad entries by their item's string form, and the
 * competitor block by a fixed string.
 */
package vacancy.search.list2

import androidx.compose.runtime.Immutable
import ru.hh.applicant.feature.search_vacancy.full.presentation.list.v2.banner.career.VacancySearchCareerBannerItem
import ru.hh.applicant.feature.search_vacancy.full.presentation.list.v2.banner.hint.VacancySearchHintBannerItem
import ru.hh.applicant.feature.search_vacancy.full.presentation.list.v2.banner.rabota_by.VacancySearchRabotaByHintItem
import ru.hh.applicant.feature.search_vacancy.full.presentation.list.v2.competitor_vacancies.VacancySearchCompetitorVacanciesItem
import ru.hh.applicant.feature.search_vacancy.full.presentation.list.v2.list.ads.VacancySearchYandexAdsBannerItem
import ru.hh.applicant.feature.search_vacancy.full.presentation.list.v2.list.vacancy_card.VacancySearchVacancyItem

/**
 * Tells Compose to treat instances as unchanging once they are built.
 */
@Immutable
sealed class VacancySearchListItem(
    val key: Any
) {

    /**
     * The key is the card's vacancy id, so two entries for the same vacancy share a key.
     */
    data class Vacancy(val vacancySearchItem: VacancySearchVacancyItem) :
        VacancySearchListItem(vacancySearchItem.vacancyCardCommonModel.vacancyCardUiModel.vacancyId)

    /**
     * The key is the item's toString, so items with equal string forms share a key.
     */
    data class HintRabotaByBanner(val vacancySearchRabotaByHintItem: VacancySearchRabotaByHintItem) :
        VacancySearchListItem(vacancySearchRabotaByHintItem.toString())

    data class HintApplicantBanner(val vacancySearchHintBannerItem: VacancySearchHintBannerItem) :
        VacancySearchListItem(vacancySearchHintBannerItem.toString())

    data class CareerBanner(val vacancySearchCareerBannerItem: VacancySearchCareerBannerItem) :
        VacancySearchListItem(vacancySearchCareerBannerItem.toString())

    data class Ads(val yandexAdsAppInstallBannerItem: VacancySearchYandexAdsBannerItem) :
        VacancySearchListItem(yandexAdsAppInstallBannerItem.toString())

    /**
     * Every CompetitorVacancies instance gets this same key, whatever its content.
     */
    data class CompetitorVacancies(val vacancySearchCompetitorVacanciesItem: VacancySearchCompetitorVacanciesItem) :
        VacancySearchListItem("VacancySearchCompetitorVacanciesItemKey")
}
