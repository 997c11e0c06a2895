/*
 * Loads pages of vacancies for the published resume through BasePaginationFeature. For each page
 * request, the fetcher builds a search bound to the resume id and uses the page key as the
 * position text. It passes the geo permission flag, the hhtm label and the skills-match setting to
 * the vacancy repository, then maps the response into PageData. Items are identified by vacancy
 * id, and feature work runs on the trampoline scheduler.
 */
package ru.hh.applicant.feature.resume.publish_success_dialog.domain.mvi

import com.badoo.mvicore.feature.beta.TrampolineFeatureScheduler
import app.resume.publish2.toHhtmContext
import keymapper.VacancyKeyMapper
import publishsources.PublishSuccessDeps
import ru.hh.applicant.core.model.search.Search
import ru.hh.applicant.core.model.search.SearchState
import ru.hh.applicant.core.model.search.SearchVacancyParams
import ru.hh.applicant.core.model.vacancy.SmallVacancy
import ru.hh.applicant.core.remote_config.ApplicantRemoteConfig
import ru.hh.applicant.core.vacancy_network.VacancyRepository
import ru.hh.applicant.feature.resume.publish_success_dialog.presentation.ResumePublishSuccessParams
import ru.hh.shared.core.analytics.api.model.hhtm.HhtmLabel
import ru.hh.shared.core.mvi_pagination.FetcherParams
import ru.hh.shared.core.mvi_pagination.PageData
import ru.hh.shared.core.mvi_pagination.mvi.BasePaginationFeature
import ru.hh.shared.core.rx.SchedulersProvider
import toothpick.InjectConstructor

/**
 * The type arguments are SmallVacancy items, a String key that reaches the fetcher as
 * FetcherParams.key, and Unit as the third type. A null key becomes an empty position string
 * rather than failing. The dependencies are read on every fetch, so a later change to geo
 * permission or search settings affects subsequent pages.
 */
@InjectConstructor
class ResumePublishVacanciesPaginationFeature(
    schedulersProvider: SchedulersProvider,
    private val params: ResumePublishSuccessParams,
    private val vacancyRepository: VacancyRepository,
    private val deps: PublishSuccessDeps,
    private val applicantRemoteConfig: ApplicantRemoteConfig,
) : BasePaginationFeature<SmallVacancy, String, Unit>(
    fetcher = { pageParams: FetcherParams<String> ->
        vacancyRepository.getVacancyList(
            SearchVacancyParams(
                pageNumber = pageParams.page,
                perPage = pageParams.perPage,
                search = Search.withState(
                    SearchState(
                        resumeId = params.resumePublicationEvent.resume.id,
                        position = pageParams.key.orEmpty(),
                    )
                ),
                hasGeoPermission = deps.hasGeoPermission,
                hhtmLabel = HhtmLabel.create(params.toHhtmContext()),
            ),
            applicantRemoteConfig.searchSettings.withSkillsMatch
        ).map {
            // Fields are renamed here: total becomes found, pageCount becomes pages and limit
            // becomes perPage. The page number stored is the one returned in the response, not the
            // one that was requested.
            PageData(it.vacancies, page = it.page, found = it.total, pages = it.pageCount, perPage = it.limit)
        }
    },
    schedulers = schedulersProvider,
    keyMapper = VacancyKeyMapper(keySelector = SmallVacancy::id),
    featureScheduler = TrampolineFeatureScheduler,
)
