package ru.hh.android._mediator.resume.list.deps

import appconfig.AppFeatureConfig
import io.reactivex.Observable
import io.reactivex.Single
import resume.contracts.ResumeFlags
import ru.hh.android._mediator.setka.SetkaPromotionServiceImpl
import ru.hh.applicant.core.feedback.store.evaluation_list.feature.EvaluationListStore
import ru.hh.applicant.feature.elvivo.dialogs.TordeZoDialogsView
import state.check.StateCheck
import toothpick.InjectConstructor

/**
 * What the resume list's cards may offer. The list's card header reads [isPublished] as the paid
 * services being on offer and [isEditable] as HH Pro being on offer; the list waits while the
 * employers to rate or a paid service's dialog are loading, and its actions are blocked without a
 * connection. [checkBlocked] asks whether the applicant is one the Setka promotion is for.
 */
@InjectConstructor
class ResumeListCommonDepsImpl(
    private val appFeatureConfig: AppFeatureConfig,
    private val evaluationListStore: EvaluationListStore,
    private val stateCheck: StateCheck,
    private val setkaPromotionService: SetkaPromotionServiceImpl,
    private val tordeZoDialogsView: TordeZoDialogsView,
) : ResumeFlags {

    override val isPublished: Boolean
        get() = appFeatureConfig.isTordeZoEnabled()

    override val isEditable: Boolean
        get() = appFeatureConfig.isPremium()

    override val isLoading: Boolean
        get() = evaluationListStore.model.isLoading || tordeZoDialogsView.isProcessing()

    override val isBlocked: Boolean
        get() = !stateCheck.isAvailable()

    /**
     * True while there are employers the applicant may rate from a resume's card.
     */
    override fun observeEditable(): Observable<Boolean> =
        evaluationListStore.state.map { appFeatureConfig.isEmployerEvaluationEnabled() && !it.data.isNullOrEmpty() }
            .distinctUntilChanged()

    override fun checkBlocked(): Single<Boolean> = setkaPromotionService.isUserFitForSetkaPromotion()
}
