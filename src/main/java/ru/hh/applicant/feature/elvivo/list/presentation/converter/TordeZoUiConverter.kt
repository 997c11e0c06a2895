/*
 * Maps the TordeZo feature state to a single UI state. Loading and initial states show shimmer
 * placeholders. Data becomes Empty or Content, and failures become either a network error or a
 * generic error with a message. For Content, expert services are first merged by
 * TordeZoExpertMerger, then each merged item goes through
 * ApplicantServiceDisplayableItemConverter. The listenerModel is handed to that converter so each
 * row gets its parent model and shown callback. Strings are fetched from ResourceSource on each
 * conversion.
 */
package ru.hh.applicant.feature.elvivo.list.presentation.converter

import androidx.compose.runtime.internal.StabilityInferred
import strings.ApplicantServicesStrings
import servicesfeature.DataState
import servicesfeature.TordeZoFailedState as ErrorState
import servicesfeature.TordeZoFeatureState as ApplicantServicesFeatureState
import servicesfeature.TordeZoInitialState as Initial
import servicesfeature.TordeZoLoadingState as Loading
import ru.hh.applicant.feature.elvivo.list.domain.converter.TordeZoExpertMerger
import ru.hh.applicant.feature.elvivo.list.presentation.model.TordeZoUiState
import ru.hh.applicant.feature.elvivo.list.presentation.model.Content
import ru.hh.applicant.feature.elvivo.list.presentation.model.Empty
import ru.hh.applicant.feature.elvivo.list.presentation.model.GenericError
import ru.hh.applicant.feature.elvivo.list.presentation.model.NetworkError
import ru.hh.applicant.feature.elvivo.list.presentation.presenter.ListenerModel
import ru.hh.applicant.feature.elvivo.list.presentation.recycler.ApplicantServiceShimmerCell
import ru.hh.shared.core.network.network_source.exception.NetworkException
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import toothpick.InjectConstructor

@StabilityInferred(parameters = 0)
@InjectConstructor
class TordeZoUiConverter(
  private val resourceSource: ResourceSource,
  private val itemConverter: ApplicantServiceDisplayableItemConverter,
  private val tordeZoExpertMerger: TordeZoExpertMerger,
) {
  /**
   * Built once, so every loading state reuses the same shimmer cells
   */
  private val shimmerState = buildShimmer()

  fun toUiModel(item: ApplicantServicesFeatureState, listenerModel: ListenerModel): TordeZoUiState = when (item) {
    is Loading, is Initial -> shimmerState
    is DataState -> when {
      // Emptiness is tested on the raw items before merging. Any non-empty list goes down the
      // Content path, whatever the merge returns.
      item.items.isEmpty() -> Empty(
        title = resourceSource.getString(ApplicantServicesStrings.emptyTitle),
        description = resourceSource.getString(ApplicantServicesStrings.emptyDescription),
      )
      else -> Content(
        itemsToShow = tordeZoExpertMerger.mergeExpertServices(item.items).map { item ->
          itemConverter.convert(item = item, listenerModel = listenerModel)
        }
      )
    }
    is ErrorState -> when (item.error) {
      is NetworkException -> NetworkError
      else -> GenericError(
        resourceSource.getString(ApplicantServicesStrings.genericErrorMessage),
      )
    }
  }

  /**
   * Holds four references to one shimmer cell instance, giving four placeholder rows. It runs only
   * once, from the shimmerState initializer.
   */
  private fun buildShimmer(): Content {
    val items = ApplicantServiceShimmerCell().let { listOf(it, it, it, it) }
    return Content(itemsToShow = items)
  }
}
