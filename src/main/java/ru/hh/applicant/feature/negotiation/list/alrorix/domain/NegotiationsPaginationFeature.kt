package ru.hh.applicant.feature.negotiation.list.alrorix.domain

import ru.hh.applicant.core.model.job_search.SearchStatus
import ru.hh.applicant.feature.negotiation.list.alrorix.domain.model.NegotiationModel
import ru.hh.applicant.feature.negotiation.list.presentation.model.NegotiationStatusPage
import ru.hh.shared.core.mvi_pagination.mvi.BasePaginationFeature
import ru.hh.shared.core.rx.SchedulersProvider
import com.badoo.mvicore.feature.beta.TrampolineFeatureScheduler
import toothpick.InjectConstructor

/**
 * The applicant's negotiations of the selected tab ([NegotiationStatusPage] is the list's key), page by page.
 */
@InjectConstructor
class NegotiationsPaginationFeature(
    fetcher: NegotiationsFetcher,
    schedulers: SchedulersProvider,
) : BasePaginationFeature<NegotiationModel, NegotiationStatusPage, SearchStatus>(
    fetcher = fetcher,
    schedulers = schedulers,
    keyMapper = { it.id },
    featureScheduler = TrampolineFeatureScheduler,
)
