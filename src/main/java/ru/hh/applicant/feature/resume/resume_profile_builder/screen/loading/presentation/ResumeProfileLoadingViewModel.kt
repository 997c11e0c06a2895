package ru.hh.applicant.feature.resume.resume_profile_builder.screen.loading.presentation

import io.reactivex.Observable
import resource.Resource
import ru.hh.applicant.core.model.resume.FullResumeInfo
import ru.hh.applicant.feature.resume.core.storage.domain.interactor.FullResumeInfoStore
import ru.hh.applicant.feature.resume.resume_profile_builder.facade.ResumeProfileBuilderParams
import ru.hh.shared.core.mvvm.viewmodel.MviViewModel
import ru.hh.shared.core.rx.SchedulersProvider
import toothpick.InjectConstructor

/**
 * Loads what the builder edits: the resume to complete, correct or copy, from the server; a new
 * resume starts empty. Its state is that resume as it loads.
 */
@InjectConstructor
internal class ResumeProfileLoadingViewModel(
    override val schedulers: SchedulersProvider,
    private val params: ResumeProfileBuilderParams,
    private val fullResumeInfoStore: FullResumeInfoStore,
) : MviViewModel<Nothing, Resource<FullResumeInfo>, Resource<FullResumeInfo>, Nothing>() {

    override val featureStateObservable: Observable<Resource<FullResumeInfo>> = when (params) {
        is ResumeProfileBuilderParams.Create -> Observable.just(Resource.Success(FullResumeInfo.Empty))
        is ResumeProfileBuilderParams.Complete -> fullResumeInfoStore.observeById(params.resumeId)
        is ResumeProfileBuilderParams.Correct -> fullResumeInfoStore.observeById(params.resumeId)
        is ResumeProfileBuilderParams.Duplicate -> fullResumeInfoStore.observeById(params.cloneResumeId)
    }

    override val featureNewsObservable: Observable<Nothing> = Observable.empty()

    override val uiStateConverter: (Resource<FullResumeInfo>) -> Resource<FullResumeInfo> = { it }

    override fun processNews(news: Nothing) = Unit
}
