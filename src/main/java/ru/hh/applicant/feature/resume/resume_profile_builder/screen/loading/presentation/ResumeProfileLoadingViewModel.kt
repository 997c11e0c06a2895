/*
 * Builds a single observable load of the wizard's start params, chosen once at construction by the
 * builder params' variant. Each variant supplies three singles to load: the resume, its field
 * conditions and its completion steps. The load zips them and wraps the outcome in Resource,
 * emitting Loading first, then Success or Failure. The view model takes no wishes and sends no
 * news, and its UI state is the feature state passed through unchanged.
 */
package ru.hh.applicant.feature.resume.resume_profile_builder.screen.loading.presentation

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.Function3
import resource.Resource
import ru.hh.applicant.core.model.resume.FullResumeInfo
import ru.hh.applicant.core.resume_network.network.converter.ResumeCompletionStepsNetworkConverter
import ru.hh.applicant.core.resume_network.network.converter.ResumeConditionsConverter
import ru.hh.applicant.core.resume_network.network.model.FieldConditionsNetwork
import ru.hh.applicant.core.resume_network.network.model.ResumeCompletionStepsNetwork
import ru.hh.applicant.feature.resume.core.logic.model.ResumeWithConditions
import ru.hh.applicant.feature.resume.core.network.api.ResumeNetworkApi
import ru.hh.applicant.feature.resume.core.storage.domain.interactor.FullResumeInfoStore
import ru.hh.applicant.feature.resume.resume_profile_builder.facade.ResumeProfileBuilderParams
import ru.hh.applicant.feature.resume.resume_profile_builder.screen.wizard.presentation.model.ResumeProfileWizardParams
import ru.hh.shared.core.mvvm.viewmodel.MviViewModel
import ru.hh.shared.core.rx.SchedulersProvider
import toothpick.InjectConstructor

/**
 * Loads what the builder's wizard opens with: the resume to complete, correct or copy (a new
 * resume starts empty), the conditions of its fields and the wizard's steps for it, from the
 * server. Its state is that load, which the wizard replaces once it is done.
 */
@InjectConstructor
internal class ResumeProfileLoadingViewModel(
    override val schedulers: SchedulersProvider,
    private val params: ResumeProfileBuilderParams,
    private val fullResumeInfoStore: FullResumeInfoStore,
    private val resumeApi: ResumeNetworkApi,
    private val conditionsConverter: ResumeConditionsConverter,
    private val stepsConverter: ResumeCompletionStepsNetworkConverter,
) : MviViewModel<Nothing, Resource<ResumeProfileWizardParams>, Resource<ResumeProfileWizardParams>, Nothing>() {

    /**
     * Evaluated once, when the view model is built. Create starts from an empty resume with the
     * conditions and steps of a new resume. Complete and Correct load by resumeId, and Duplicate
     * loads the resume it copies by cloneResumeId.
     */
    override val featureStateObservable: Observable<Resource<ResumeProfileWizardParams>> = when (params) {
        is ResumeProfileBuilderParams.Create -> load(
            Single.just(FullResumeInfo.Empty),
            resumeApi.getNewResumeConditions(),
            resumeApi.getNewResumeCompletionSteps(),
        )
        is ResumeProfileBuilderParams.Complete -> loadResume(params.resumeId)
        is ResumeProfileBuilderParams.Correct -> loadResume(params.resumeId)
        is ResumeProfileBuilderParams.Duplicate -> loadResume(params.cloneResumeId)
    }

    /**
     * No news exists, so this stream completes at once.
     */
    override val featureNewsObservable: Observable<Nothing> = Observable.empty()

    /**
     * Identity conversion: the screen draws the Resource exactly as loaded.
     */
    override val uiStateConverter: (Resource<ResumeProfileWizardParams>) -> Resource<ResumeProfileWizardParams> = { it }

    override fun processNews(news: Nothing) = Unit

    /**
     * The resume comes from the store, and its conditions and steps from the API, all for the same
     * id.
     */
    private fun loadResume(resumeId: String): Observable<Resource<ResumeProfileWizardParams>> = load(
        fullResumeInfoStore.getFullResumeInfo(resumeId),
        resumeApi.getResumeConditions(resumeId),
        resumeApi.getCompletionSteps(resumeId),
    )

    /**
     * Zip emits only once all three singles succeed; any single failure becomes a Failure item
     * instead of an error that ends the stream. The explicit type on map widens Success to
     * Resource, so onErrorReturn can emit Failure on the same stream. The steps are converted with
     * no creds and no skills with levels. startWith puts Loading first, so subscribers see Loading
     * then Success, or Loading then Failure.
     */
    private fun load(
        resume: Single<FullResumeInfo>,
        conditions: Single<Map<String, FieldConditionsNetwork>>,
        steps: Single<ResumeCompletionStepsNetwork>,
    ): Observable<Resource<ResumeProfileWizardParams>> =
        Single.zip(resume, conditions, steps, Function3 { info: FullResumeInfo, fields, stepsNetwork ->
            ResumeProfileWizardParams(
                ResumeWithConditions(info, conditionsConverter.fromNetwork(fields)),
                stepsConverter.toDomain(stepsNetwork.items, creds = null, skillsWithLevels = null),
            )
        })
            .toObservable()
            .map<Resource<ResumeProfileWizardParams>> { Resource.Success(it) }
            .onErrorReturn { Resource.Failure(it) }
            .startWith(Resource.Loading())
}
