/*
 * Maps the feature's Resource state onto one of three screen states. Empty and Loading give a
 * fixed skeleton, Success gives the loaded list from the data converter, and Failure gives an
 * error state. The error state's retry action comes from the listener model.
 */
package ru.hh.applicant.feature.elvivo.faq.presentation.model.converter

import resource.Resource
import faqmodel.FaqListenerModel
import faqmodel.FaqUiState
import ru.hh.applicant.feature.elvivo.core.common.presentation.converter.TordeZoUiErrorConverter
import ru.hh.applicant.feature.elvivo.faq.domain.mvi.TordeZoFAQFeature
import toothpick.InjectConstructor
import dimens.dpToPxInt
import listitems.ListItemFactory
import faqcells.SkeletonImage
import faqcells.SkeletonQuestion
import faqcells.SkeletonSpacer
import faqcells.SkeletonTitle

@InjectConstructor
class TordeZoFAQUiConverter(
    private val dataConverter: TordeZoFAQUiDataConverter,
    private val errorConverter: TordeZoUiErrorConverter,
) {
    /**
     * Built lazily on first use and then reused for every Empty or Loading emission, so the
     * dp-to-px conversions run only once per converter instance.
     */
    private val skeletonState by lazy {
        FaqUiState.Skeleton(
            listOf(
                SkeletonTitle(),
                ListItemFactory.spacer(),
                SkeletonImage(),
                ListItemFactory.spacer(),
                SkeletonSpacer(60.dpToPxInt),
                SkeletonSpacer(80.dpToPxInt),
                SkeletonSpacer(120.dpToPxInt),
                ListItemFactory.spacer(),
                SkeletonTitle(),
                SkeletonQuestion(),
                SkeletonQuestion(),
                SkeletonQuestion()
            )
        )
    }

    fun toUiModel(
        state: Resource<TordeZoFAQFeature.State>,
        listenerModel: FaqListenerModel
    ): FaqUiState = when (state) {
        is Resource.Empty, is Resource.Loading -> skeletonState
        is Resource.Success -> dataConverter.toLoadedModel(state, listenerModel)
        is Resource.Failure -> FaqUiState.Error(errorConverter.toErrorUi(state.error, listenerModel.onRetry))
    }
}
