/*
 * Turns the evaluation list store's state into UI cells or compose models and handles the clicks
 * on those cards. Every store emission is optionally filtered to drop mapped employers, then given
 * area names from the areas dictionary before conversion. A feedback click waits for phone
 * verification if the user is not logged in, saves a draft review if none exists, and then opens
 * the review form. The single `subscription` field is shared by the authorisation listener and the
 * draft save, so each step replaces or disposes what the previous step stored there.
 */
package ru.hh.applicant.feature.employer_reviews.core.evaluation_list.interactor

import db.StringResIds
import cells.base.BaseCell
import evaluation_list.EvaluationListActions
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import cells.CellModel
import location.optional.Optional
import location.optional.OptionalNone
import location.optional.toOptional
import repository.EmployerFeedbackDraftRepository
import ru.hh.applicant.core.feedback.store.evaluation_list.feature.EvaluationListStore
import ru.hh.applicant.core.model.feedback.employer.EvaluationItemModel
import ru.hh.applicant.feature.employer_reviews.core.evaluation_list.EvaluationListAnalytics
import ru.hh.applicant.feature.employer_reviews.core.evaluation_list.converter.EvaluationListCellsUiConverter
import ru.hh.applicant.feature.employer_reviews.core.evaluation_list.converter.EvaluationListUiComposeModelConverter
import ru.hh.applicant.feature.employer_reviews.core.evaluation_list.presentation.did_not_work_here.DidNotWorkHereBottomSheetScreen
import ru.hh.applicant.feature.employer_reviews.core.evaluation_list.presentation.did_not_work_here.DidNotWorkHereParams
import ru.hh.applicant.feature.employer_reviews.core.evaluation_list.presentation.model.EvaluationItem
import ru.hh.shared.core.dictionaries.domain.interactor.AreaInteractor
import ru.hh.shared.core.model.region.Region
import ru.hh.shared.core.rx.SchedulersProvider
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import toothpick.InjectConstructor

@InjectConstructor
class EvaluationListInteractor(
    private val evaluationListStore: EvaluationListStore,
    private val areaInteractor: AreaInteractor,
    private val deps: EvaluationListActions,
    private val schedulers: SchedulersProvider,
    private val employerFeedbackDraftRepository: EmployerFeedbackDraftRepository,
    private val analytics: EvaluationListAnalytics,
    private val resourceSource: ResourceSource,
    private val uiCellsConverter: EvaluationListCellsUiConverter,
    private val uiComposeModelsConverter: EvaluationListUiComposeModelConverter
) {

    /**
     * Holds one disposable at a time: first the authorisation listener, then the draft save that
     * replaces it. onSaveCompleted disposes whichever is stored, which by then is the save.
     */
    private var subscription: Disposable? = null

    fun getEvaluationEmployersCellsObservable(
        jobDescriptionMaxLines: Int,
        shouldHideMappedEmployers: Boolean,
        overriddenCellWidthProvider: ((itemsSize: Int) -> Int)?,
        overriddenCellHorizontalMarginDp: Int?
    ): Observable<Map<String, BaseCell>> = observeEvaluationListStateByRegionIds(shouldHideMappedEmployers)
        .map {
            // The width override is computed per emission from the list size, so a provider can
            // spread cells differently for, say, 1 item versus 5.
            uiCellsConverter.createCells(
                evaluationList = it,
                jobDescriptionMaxLines = jobDescriptionMaxLines,
                overriddenWidth = overriddenCellWidthProvider?.invoke(it.size),
                overriddenCellHorizontalMarginDp = overriddenCellHorizontalMarginDp,
                recommendationCardListener = ::handleFeedbackButtonClick,
                onDidNotWorkHereClicked = ::openDidNotWorkHereBottomSheet
            )
        }
        .subscribeOn(schedulers.computation())
        .observeOn(schedulers.ui())

    /**
     * An empty list maps to OptionalNone, so callers can hide the block instead of rendering an
     * empty model.
     */
    fun observeEvaluationEmployersCellsUiComposeModels(
        jobDescriptionMaxLines: Int,
        shouldHideMappedEmployers: Boolean
    ): Observable<Optional<CellModel>> = observeEvaluationListStateByRegionIds(shouldHideMappedEmployers)
        .map { evaluationItems ->
            if (evaluationItems.isNotEmpty()) {
                // onItemShown reports the item's index in this emission's list. It takes the first
                // match by employerId, so for items [A, B, C] a shown C reports index 2.
                uiComposeModelsConverter.convert(
                    evaluationList = evaluationItems,
                    jobDescriptionMaxLines = jobDescriptionMaxLines,
                    recommendationCardListener = ::handleFeedbackButtonClick,
                    onDidNotWorkHereClicked = ::openDidNotWorkHereBottomSheet,
                    onItemShown = { item ->
                        analytics.reportEmployerLogoClick(
                            item.employerId,
                            evaluationItems.indexOfFirst { it.employerId == item.employerId }
                        )
                    }
                ).toOptional()
            } else {
                // Reached when the store has no data or every item was filtered out as mapped.
                OptionalNone
            }
        }

    /**
     * Null store data becomes an empty list. Each emission triggers its own region lookup through
     * flatMapSingle, and earlier lookups are not cancelled. A failed lookup emits the items
     * without area names instead of ending the stream.
     */
    private fun observeEvaluationListStateByRegionIds(shouldHideMappedEmployers: Boolean): Observable<List<EvaluationItemModel>> = evaluationListStore.state
        .map { result -> result.data.orEmpty() }
        .map { evaluationItems -> if (shouldHideMappedEmployers) evaluationItems.filterNot(EvaluationItemModel::isEmployerMapped) else evaluationItems }
        .flatMapSingle { evaluationItems ->
            areaInteractor.getRegionsByIds(evaluationItems.map { it.areaId.toString() })
                .map { areas ->
                    evaluationItems.mergeWithAreas(areas)
                }
                .onErrorReturnItem(evaluationItems)
                .subscribeOn(schedulers.ui())
        }

    /**
     * The item is looked up in the store's current model by employerId. If it is absent, nothing
     * happens, not even analytics.
     */
    private fun handleFeedbackButtonClick(employerId: String, position: Int, recommendationToFriendsId: String?) {
        evaluationListStore.model.data
            ?.firstOrNull { it.employerId == employerId }
            ?.let { evaluationItem ->
                // Saves the evaluation once the user has logged in
                subscription = deps.isPhoneVerificationCompleteObs()
                    .subscribe { isAuthorized ->
                        // The listener handles a single authorisation result and disposes itself
                        // first, whether or not the user authorised.
                        subscription?.dispose()
                        // A false result, such as a cancelled verification, only disposes the
                        // listener and saves nothing.
                        if (isAuthorized) {
                            saveEvaluation(evaluationItem, recommendationToFriendsId)
                        }
                    }
                // The listener is subscribed before this branch. For an already logged-in user it
                // is disposed at once and the save runs directly; otherwise it waits for the
                // verification requested below.
                if (deps.isLoggedIn) {
                    subscription?.dispose()
                    saveEvaluation(evaluationItem, recommendationToFriendsId)
                } else {
                    deps.requestPhoneVerification(resourceSource.getString(StringResIds.review_or_registration_on_footer))
                }
                // Reported on every click that finds its item, whether or not the user is logged
                // in yet.
                analytics.reportFeedbackButtonClick(evaluationItem.employerId, position)
            }
    }

    private fun saveEvaluation(itemModel: EvaluationItemModel, recommendationToFriendsId: String?) {
        // An existing draft is not overwritten; the flow goes straight on to opening the form.
        val completable = if (itemModel.hasDraftReview) {
            Completable.complete()
        } else {
            employerFeedbackDraftRepository.saveDraft(itemModel, recommendationToFriendsId)
        }
        // Because of onErrorComplete, a failed draft save still leads to onSaveCompleted and the
        // form opens anyway.
        subscription = completable
            .subscribeOn(schedulers.computation())
            .observeOn(schedulers.ui())
            .onErrorComplete()
            .subscribe { onSaveCompleted(itemModel) }
    }

    private fun onSaveCompleted(itemModel: EvaluationItemModel) {
        openEmployerReviewForm(itemModel)
        // Runs after the form is requested and disposes the save subscription stored in
        // saveEvaluation.
        subscription?.dispose()
    }

    /** The review starts on the evaluation's position and area (named from the areas dictionary, unnamed left out). */
    private fun openEmployerReviewForm(itemModel: EvaluationItemModel) {
        // A null areaId gives an empty id list. A failed lookup also yields an empty list, so the
        // form then receives a null region.
        areaInteractor.getRegionsByIds(listOfNotNull(itemModel.areaId?.toString()))
            .onErrorReturnItem(emptyList())
            .subscribe { areas -> deps.openBelnoTia(itemModel.employerId, itemModel.employerName, itemModel.position, areas.firstOrNull()) }
    }

    /**
     * Reports analytics before opening the sheet, using only fields of the UI item.
     */
    private fun openDidNotWorkHereBottomSheet(evaluationItem: EvaluationItem) {
        analytics.reportDidNotWorkHereClick(evaluationItem.employerId)
        // The item's position is passed as the sheet's job description.
        val params = DidNotWorkHereParams(
            employerId = evaluationItem.employerId,
            employerName = evaluationItem.employerName,
            jobDescription = evaluationItem.position,
            logoUrl = evaluationItem.logoUrl
        )
        deps.openBottomSheet(DidNotWorkHereBottomSheetScreen(params = params))
    }

    /**
     * Names each item's area from the looked-up regions; an area the dictionary doesn't know
     * stays unnamed.
     */
    private fun List<EvaluationItemModel>.mergeWithAreas(areas: List<Region>): List<EvaluationItemModel> {
        // If the lookup returns two regions with the same id, associate keeps the name from the
        // last one.
        val namesById = areas.associate { it.id to it.name }
        // Items are copied, not mutated, so the store's own models keep their original area field.
        return map { item -> item.copy(area = namesById[item.areaId.toString()]) }
    }
}
