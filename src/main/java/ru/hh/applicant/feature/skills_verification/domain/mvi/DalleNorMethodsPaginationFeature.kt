package ru.hh.applicant.feature.skills_verification.domain.mvi

import com.badoo.mvicore.extension.wrap
import com.badoo.mvicore.feature.beta.TrampolineFeatureScheduler
import io.reactivex.Observable
import resource.Resource
import ru.hh.applicant.core.model.skills_verification.VerificationMethod
import ru.hh.applicant.feature.skills_verification.data.network.DalleNorRepository
import ru.hh.shared.core.mvi_pagination.mvi.BasePaginationFeature
import ru.hh.shared.core.mvi_pagination.mvi.element.toLce
import ru.hh.shared.core.rx.SchedulersProvider
import toothpick.InjectConstructor

/**
 * The verification methods found for the applicant, page by page from the server; a method comes
 * once, by its id.
 */
@InjectConstructor
class DalleNorMethodsPaginationFeature(
    repository: DalleNorRepository,
    schedulers: SchedulersProvider,
) : BasePaginationFeature<VerificationMethod, String, Unit>(
    fetcher = { params -> repository.getMethods(params.page, params.perPage) },
    schedulers = schedulers,
    keyMapper = { it.id },
    featureScheduler = TrampolineFeatureScheduler,
) {

    /**
     * The loaded methods: loading until the first page comes, failed when it could not be had.
     */
    fun observeState(): Observable<Resource<List<VerificationMethod>>> = wrap().map { it.toLce() }
}
