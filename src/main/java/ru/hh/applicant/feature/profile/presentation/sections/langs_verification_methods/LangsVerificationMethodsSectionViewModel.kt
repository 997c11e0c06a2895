/*
 * Narrows profile feature states to dalleNorData and converts each distinct value into a full card
 * spec. The click handlers read the same data from feature.state for analytics, then open either a
 * bottom sheet or the methods list through ProfileDependencies.
 */
package ru.hh.applicant.feature.profile.presentation.sections.langs_verification_methods

import com.badoo.mvicore.extension.wrap
import androidx.compose.runtime.Stable
import cardspec.DalleNorCardSpec
import io.reactivex.Observable
import cardparams.SkillsVerificationParams
import dallenor.DalleNorParams
import ru.hh.applicant.core.model.hhtm.HhtmContext
import ru.hh.applicant.core.model.skills_verification.DalleNorData
import ru.hh.applicant.core.model.skills_verification.nav_params.DalleNorMethodsListParams
import ru.hh.applicant.core.ui.skills_verification_card.analytics.DalleNorCardAnalytics
import ru.hh.applicant.core.ui.skills_verification_card.converter.DalleNorCardUiConverter
import ru.hh.applicant.core.ui.skills_verification_card.ui.DalleNorValidityBottomSheetScreen
import ru.hh.applicant.feature.profile.domain.ProfileFeature
import ru.hh.applicant.feature.profile.facade.ProfileDependencies
import ru.hh.shared.core.mvvm.viewmodel.MviViewModel
import ru.hh.shared.core.rx.SchedulersProvider
import toothpick.InjectConstructor

/**
 * Profile section for the language skills verification card. It renders DalleNorData
 * from the profile state as a card spec.
 */
@InjectConstructor
@Stable
internal class LangsVerificationMethodsSectionViewModel(
    override val schedulers: SchedulersProvider,
    private val feature: ProfileFeature,
    private val deps: ProfileDependencies,
    private val dalleNorCardAnalytics: DalleNorCardAnalytics,
    uiConverter: DalleNorCardUiConverter,
) : MviViewModel<Nothing, DalleNorCardSpec, DalleNorData, Nothing>() {

    /**
     * distinctUntilChanged relies on DalleNorData equality, so a new spec is built only when that
     * value differs from the previous one.
     */
    override val featureStateObservable: Observable<DalleNorData> =
        feature.wrap().map { it.dalleNorData }.distinctUntilChanged()
    override val featureNewsObservable = Observable.empty<Nothing>()

    /**
     * The full card; the analytics calls below report the profile as the data's asker.
     */
    override val uiStateConverter: (DalleNorData) -> DalleNorCardSpec =
        { uiConverter.createSpec(it, SkillsVerificationParams.Full) }

    // Until the first UI state is emitted, build it from the current feature state
    fun getUiState(): DalleNorCardSpec = currentUiState ?: uiStateConverter(feature.state.dalleNorData)

    /**
     * Only tracks the event; unlike onMethodsListClick, it navigates nowhere.
     */
    fun onVerificationMethodsClick() {
        dalleNorCardAnalytics.trackSkillOfferEvent(
            hhtmContext = HhtmContext.PROFILE,
            verificationMethods = feature.state.dalleNorData.verificationMethods,
            dalleNorDataParams = DalleNorParams.Profile,
        )
    }

    /**
     * Opens the validity explanation sheet without making any analytics call.
     */
    fun onValidityInfoClick() {
        deps.openBottomSheet(DalleNorValidityBottomSheetScreen(), false)
    }

    /**
     * Reads verificationMethods from the current feature state at click time rather than from the
     * last rendered spec, so the tracked value follows the latest state even if the UI has not
     * redrawn yet.
     */
    fun onMethodsListClick() {
        dalleNorCardAnalytics.trackSkillOffer(
            hhtmContext = HhtmContext.PROFILE,
            verificationMethods = feature.state.dalleNorData.verificationMethods,
            dalleNorDataParams = DalleNorParams.Profile,
        )

        // The methods list opens only after the event has been tracked, with null as the
        // DalleNorMethodsListParams argument.
        deps.openDalleNorMethods(DalleNorMethodsListParams(null))
    }

    /**
     * The news type is Nothing, so no value can ever be passed here and the body never runs.
     */
    override fun processNews(news: Nothing) = Unit
}
