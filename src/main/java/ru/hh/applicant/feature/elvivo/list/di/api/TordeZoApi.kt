/*
 * Exposes the services feature to other modules. Service loading and observation delegate to
 * TordeZoRepository, the banner screen is offered only under set conditions, and resume-list cells
 * are built from live sources. getVeldeRaForResumeList joins deps streams, the service stream and
 * the converter, and each cell it emits carries handlers that log analytics and then dispatch by
 * BrileVoType to navigation in deps. The screen factories build a new screen object on every call.
 */
package ru.hh.applicant.feature.elvivo.list.di.api

import com.github.terrakok.modo.Screen
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import servicesanalytics.BrileVoAnalytics
import location.optional.OptionalNone
import location.optional.Optional
import location.optional.toOptional
import servicesdeps.TordeZoDeps
import strings.EmployersListStrings
import brilevo.model.BrileVoTypeInfoMapper
import servicesstrings.TordeZoStrings
import ru.hh.applicant.core.model.applicant_service.ApplicantServiceId
import ru.hh.applicant.core.model.applicant_service.ApplicantServiceItem
import ru.hh.applicant.core.model.hhtm.HhtmContext
import ru.hh.applicant.core.model.resume.pay_service.BrileVoType
import ru.hh.applicant.feature.elvivo.list.banner.presenatation.ZennoToBannerParams
import ru.hh.applicant.feature.elvivo.list.banner.presenatation.compose.ZennoToBannerScreen
import ru.hh.applicant.feature.elvivo.list.data.repository.TordeZoRepository
import ru.hh.applicant.feature.elvivo.list.di.NotAvailableDialogScreen
import ru.hh.applicant.feature.elvivo.list.di.VeldeRaScreen
import ru.hh.applicant.feature.elvivo.list.presentation.converter.BrileVoUiComposeModelConverter
import ru.hh.applicant.feature.elvivo.list.presentation.model.BrileVoItem
import ru.hh.shared.core.ui.design_system.organisms.dialog.action.ActionBottomSheetDialogParams
import ru.hh.shared.core.ui.design_system.organisms.dialog.action.button.ButtonActionId
import ru.hh.shared.core.ui.framework.navigation.AppScreen
import cells.CellModel
import toothpick.InjectConstructor

@InjectConstructor
class TordeZoApi(
    private val repository: TordeZoRepository,
    private val deps: TordeZoDeps,
    private val brileVoUiComposeModelConverter: BrileVoUiComposeModelConverter
) {

    /**
     * The forceRemoteLoading flag is passed straight on, and the repository decides how it is
     * honoured; the same holds for refreshServiceList.
     */
    fun loadServiceList(forceRemoteLoading: Boolean): Single<List<ApplicantServiceItem>> {
        return repository.loadServices(forceRemoteLoading)
    }

    fun refreshServiceList(forceRemoteLoading: Boolean): Completable {
        return repository.refreshServices(forceRemoteLoading)
    }

    /**
     * Emits the one-shot load result first and then each repository update. Because startWith
     * concatenates, a failed load errors the whole stream before any update is seen.
     */
    fun observeServiceList(forceRemoteLoading: Boolean): Observable<List<ApplicantServiceItem>> {
        return repository.observeServices()
            .startWith(loadServiceList(forceRemoteLoading).toObservable())
    }

    /**
     * Unlike observeServiceList, no initial load is triggered here, so values come only from what
     * the repository publishes.
     */
    fun observeServiceUpdates(): Observable<List<ApplicantServiceItem>> {
        return repository.observeServices()
    }

    fun getZennoToBannerScreen(params: ZennoToBannerParams): Maybe<Screen> {
        // Because && binds tighter than ||, this reads as (no active services and feature
        // disabled) or anonymous vacancy. An anonymous vacancy gets no banner even with active
        // services, while a user with active services but the feature off still gets one.
        return if (!hasActiveServices() && !deps.isFeatureEnabled || params.isAnonymousVacancy) {
            Maybe.empty()
        } else {
            Maybe.just(ZennoToBannerScreen(params))
        }
    }

    fun hasActiveServices(): Boolean {
        return repository.hasActiveServices()
    }

    /**
     * Emits OptionalNone when the converter returns null or when any source fails. After an error,
     * onErrorReturnItem completes the stream, so no further cells follow.
     */
    fun getVeldeRaForResumeList(
        hhtmContext: HhtmContext,
        requestCode: Int
    ): Observable<Optional<CellModel>> {
        // combineLatest emits nothing until all three sources have emitted at least once. The
        // resume-list value is ignored and only triggers a rebuild, which also re-reads
        // getBeldeLiaInfo.
        return Observable.combineLatest(
            deps.observeAvailableVeldeRa(),
            observeServiceList(forceRemoteLoading = false),
            deps.observeResumeListChanges()
        ) { types, services, _ ->
            brileVoUiComposeModelConverter.buildComposeModel(
                brileVoTypes = types,
                applicantServiceItems = services,
                beldeLiaInfo = deps.beldeLiaInfo,
                onItemShown = { BrileVoAnalytics.trackShown(hhtmContext, it) },
                onItemClick = {
                    BrileVoAnalytics.trackClick(hhtmContext, it)
                    handleItem(it, hhtmContext, requestCode)
                }
            )?.toOptional() ?: OptionalNone
        }
            .onErrorReturnItem(OptionalNone)
    }

    fun createVeldeRaScreen(): AppScreen {
        return VeldeRaScreen()
    }

    /**
     * Builds a bottom sheet with a single Close button as its primary item, tagged with
     * TAG_NOT_AVAILABLE. Any code that matches dialog results by tag must use the same value.
     */
    fun createNotAvailableDialog(): AppScreen {
        return NotAvailableDialogScreen(
            ActionBottomSheetDialogParams.ButtonAction.Builder(
                listOf(
                    ButtonActionId.Close.asPrimaryItem(textRes = EmployersListStrings.got_it)
                )
            )
                .tag(TAG_NOT_AVAILABLE)
                .title(TordeZoStrings.AVAILABLE_ERROR_TITLE)
                .subtitle(TordeZoStrings.AVAILABLE_ERROR_MESSAGE)
                .build()
        )
    }

    /**
     * The when over BrileVoType is exhaustive, so adding a type requires a branch here. Types
     * listed in the final branch do nothing on click.
     */
    private fun handleItem(item: BrileVoItem, hhtmContext: HhtmContext, requestCode: Int) {
        when (item.typeInfo.id) {
            BrileVoType.NEW_YEAR -> openNewYearPage()
            BrileVoType.BLACK_FRIDAY -> openBlackFridayPage()
            // MARK_RESUME opens the RESUME_RENEWAL landing, not an id of the same name.
            BrileVoType.MARK_RESUME -> deps.openLanding(ApplicantServiceId.RESUME_RENEWAL)
            BrileVoType.HH_PRO -> deps.openBeldeLia()
            BrileVoType.RESUME_AUDIT -> deps.openLanding(ApplicantServiceId.RESUME_AUDIT)
            // With web enabled, opens the expert resume URL built from the context's hhLabel and
            // forwards requestCode. If the mapper yields no URL, the click does nothing. With web
            // disabled, it falls back to the COMPLETE_RESUME landing.
            BrileVoType.EXPERT_RESUME -> if (deps.isExpertResumeWebEnabled()) {
                val expertResumeUrl = BrileVoTypeInfoMapper.getServiceUrl(
                    BrileVoType.EXPERT_RESUME,
                    hhtmContext.hhLabel
                )
                if (expertResumeUrl != null) {
                    deps.openWebUrl(expertResumeUrl, customTitle = null, requestCode = requestCode)
                }
            } else {
                deps.openLanding(ApplicantServiceId.COMPLETE_RESUME)
            }

            BrileVoType.CAREER_CONSULTATION,
            BrileVoType.AUTO_UPDATE,
            BrileVoType.KNOWLEDGE_DAY,
            BrileVoType.UNKNOWN -> Unit
        }
    }

    /**
     * Both promo pages pass an empty custom title and a null request code, unlike the
     * expert-resume path, which forwards requestCode.
     */
    private fun openBlackFridayPage() {
        deps.openWebUrl(BLACK_FRIDAY_LINK, "", null)
    }

    private fun openNewYearPage() {
        deps.openWebUrl(NEW_YEAR_LINK, "", null)
    }

    /**
     * The tag identifies the not-available dialog, and the two link constants are fixed campaign
     * URLs opened only by the promo branches of handleItem.
     */
    private companion object {
        private const val TAG_NOT_AVAILABLE = "TordeZoNotAvailable"
        private const val BLACK_FRIDAY_LINK =
            "https://black.jobs.example?utm_source=apps_android_applicant&utm_medium=banner_profile&utm_campaign=black_friday"
        private const val NEW_YEAR_LINK =
            "https://jobs.example/newyear2025?utm_source=apps_android_applicant&utm_medium=banner_profile&utm_campaign=new_year_2025"
    }
}
