package ru.hh.applicant.feature.career.facade

import app.career.CareerProfessionLinks
import cells.base.BaseCell
import io.reactivex.Observable
import io.reactivex.Single
import java.util.concurrent.atomic.AtomicInteger
import location.optional.Optional
import location.optional.OptionalNone
import location.optional.toOptional
import ru.hh.applicant.core.model.career.CareerLinksAnalyticsParams
import ru.hh.applicant.core.model.hhtm.HhtmContext
import ru.hh.applicant.feature.career.alrorix.presentation.main.CareerMainNavigation
import ru.hh.applicant.feature.career.analytics.CareerEpAnalytics
import ru.hh.applicant.feature.career.data.CareerRepository
import ru.hh.applicant.feature.career.presentation.career_profession_links.converter.CareerFavVacanciesBannerCellConverter
import ru.hh.applicant.feature.career.presentation.career_profession_links.converter.CareerResumeBannerUiComposeModelConverter
import ru.hh.applicant.feature.career.presentation.career_profession_links.converter.CareerResumeEpCellConverter
import ru.hh.applicant.feature.career.presentation.career_profession_links.converter.CareerSearchEpCellConverter
import ru.hh.shared.core.rx.SchedulersProvider
import ru.hh.shared.core.ui.framework.navigation.Screen2
import toothpick.InjectConstructor

/**
 * What other features ask of the career feature: the profession links of a resume or a position, the
 * cells that show them, and the career entry point.
 */
@InjectConstructor
class CareerApi(
    private val deps: CareerDeps,
    private val repository: CareerRepository,
    private val searchEpCellConverter: CareerSearchEpCellConverter,
    private val resumeEpCellConverter: CareerResumeEpCellConverter,
    private val resumeBannerConverter: CareerResumeBannerUiComposeModelConverter,
    private val favVacanciesBannerCellConverter: CareerFavVacanciesBannerCellConverter,
    private val schedulersProvider: SchedulersProvider,
    private val analytics: CareerEpAnalytics,
) {

    fun isCareerAvailable(): Boolean = deps.isCareerEnabled()

    fun loadCareerLinks(resumeId: String?, position: String?): Single<CareerProfessionLinks> =
        repository.fetchProfessionLinks(position = position, resumeId = resumeId)

    /**
     * The links for the resume's newly verified skills; while such a request runs, the skills
     * verification counts as pending.
     */
    fun updateAldaLix(resumeId: String?, skillIds: List<String>?): Single<CareerProfessionLinks> =
        repository.fetchProfessionLinks(resumeId = resumeId, skillIds = skillIds)
            .doOnSubscribe { pendingSkillsUpdates.incrementAndGet() }
            .doFinally { pendingSkillsUpdates.decrementAndGet() }

    fun isDalleNorPending(): Boolean = pendingSkillsUpdates.get() > 0

    fun trackLinkView(params: CareerLinksAnalyticsParams) = analytics.logBannerShown(params)

    fun trackLinkClick(params: CareerLinksAnalyticsParams) = analytics.logBannerTapped(params)

    /**
     * The links of the profession named by a favourite vacancy; nothing while the career feature is
     * off or the position has no links.
     */
    fun observeCareerCells(vacancyName: String, hhtmContext: HhtmContext): Observable<Optional<BaseCell>> {
        if (!deps.isCareerEnabled()) return Observable.just(OptionalNone)
        return loadCareerLinks(resumeId = null, position = vacancyName)
            .map { links ->
                favVacanciesBannerCellConverter.convert(links, hhtmContext, ::trackLinkView, ::onLinkClick)
                    ?.toOptional() ?: OptionalNone
            }
            .onErrorReturnItem(OptionalNone)
            .toObservable()
            .subscribeOn(schedulersProvider.io())
    }

    /**
     * The career entry point under the resume list, shown while the career feature is available; it
     * opens the career main screen.
     */
    fun observeCareerInfo(hhtmContext: HhtmContext): Observable<Optional<BaseCell>> {
        return deps.observeCareerAvailable()
            .map { available ->
                if (available && deps.isCareerEnabled()) {
                    resumeEpCellConverter.convert(hhtmContext) { deps.openScreen(CareerMainNavigation()) }.toOptional()
                } else {
                    OptionalNone
                }
            }
    }

    /**
     * The links of the resume's profession as a banner; nothing when the resume has none.
     */
    fun loadCareerInfo(resumeId: String, hhtmContext: HhtmContext): Single<Optional<BaseCell>> {
        if (!deps.isCareerEnabled()) return Single.just(OptionalNone)
        return loadCareerLinks(resumeId = resumeId, position = null)
            .map { links ->
                resumeBannerConverter.convert(links, resumeId, hhtmContext, ::trackLinkView, ::onLinkClick)
                    ?.toOptional() ?: OptionalNone
            }
            .onErrorReturnItem(OptionalNone)
            .subscribeOn(schedulersProvider.io())
    }

    /**
     * The career's skills growth screen, which its link opens; the improve-skills screen is not in the app, so it is
     * the career main screen, where the skills' courses and experts are.
     */
    fun provideSkillsScreen(): Screen2 = CareerMainNavigation()

    private fun onLinkClick(params: CareerLinksAnalyticsParams, url: String) {
        trackLinkClick(params)
        deps.openBrowser(url)
    }

    private companion object {
        /**
         * Shared by every api instance the facade hands out.
         */
        val pendingSkillsUpdates = AtomicInteger()
    }
}
