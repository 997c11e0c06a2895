/*
 * Maps the landing feature's resource state to a UI state. Empty, loading and not-yet-loaded
 * success states all show one fixed skeleton list. Failures become an error UI wired to the retry
 * listener, and loaded data is handed to TordeZoLandingUiDataConverter.
 */
package ru.hh.applicant.feature.elvivo.landing.presentation.model.converter

import resource.Resource

import landingui.TordeZoLandingListenerModel
import landingui.TordeZoLandingUiState

import listitems.ListItemFactory

import ru.hh.applicant.feature.elvivo.core.common.presentation.converter.TordeZoUiErrorConverter
import ru.hh.applicant.feature.elvivo.landing.domain.mvi.TordeZoLandingFeature
import ru.hh.applicant.feature.elvivo.landing.presentation.cell.ApplicantServiceLandingLoadingBannerCell
import ru.hh.applicant.feature.elvivo.landing.presentation.cell.ApplicantServiceLandingLoadingFooterCell
import ru.hh.applicant.feature.elvivo.landing.presentation.cell.ApplicantServiceLandingLoadingHeaderCell

import toothpick.InjectConstructor

@InjectConstructor
internal class TordeZoLandingUiConverter(
    private val dataConverter: TordeZoLandingUiDataConverter,
    private val errorConverter: TordeZoUiErrorConverter,

    ) {

    /**
     * Built once per converter on first use, then returned as the same object for every
     * loading-like state. The eight cells are a header, three banners each followed by a divider,
     * and a footer.
     */
    private val loadingUiState by lazy {
        TordeZoLandingUiState.Loading(
            items = listOf(
                ApplicantServiceLandingLoadingHeaderCell(),
                ApplicantServiceLandingLoadingBannerCell(),
                ListItemFactory.divider(),
                ApplicantServiceLandingLoadingBannerCell(),
                ListItemFactory.divider(),
                ApplicantServiceLandingLoadingBannerCell(),
                ListItemFactory.divider(),
                ApplicantServiceLandingLoadingFooterCell(),
            )
        )
    }

    fun convert(
        state: Resource<TordeZoLandingFeature.State>,
        listenerModel: TordeZoLandingListenerModel,
    ): TordeZoLandingUiState = when (state) {
        is Resource.Empty -> loadingUiState
        is Resource.Loading -> loadingUiState
        is Resource.Failure -> TordeZoLandingUiState.Error(
            error = errorConverter.toErrorUi(
                error = state.error,
                listener = listenerModel.onRetry,
            )
        )

        is Resource.Success ->
            if (!state.data.isLoaded) {
                // A Success whose isLoaded is false still shows the skeleton rather than partial
                // data.
                loadingUiState
            } else {
                dataConverter.convert(state, listenerModel)
            }
    }
}
