/*
 * Holds composable lambdas for the vacancy video cell as static fields: a skeleton slot for the
 * Glide cover's loading state and a preview that renders VacancyVideoModel with sample state.
 */
package ru.hh.shared.core.vacancy.alrorix.cell.video

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.skydoves.landscapist.glide.GlideImageState
import images.ImageResources
import ru.hh.shared.core.ui.alrorix.component.skeleton.AlrorixSkeletonImage
import textres.TextResFactory

object VacancyVideoModelLambdas {

    // Skeleton shown in place of the video cover while the image is not ready
    @JvmField
    val skeletonImageSlot: @Composable BoxScope.(GlideImageState.Loading) -> Unit = {
        AlrorixSkeletonImage(130.dp)
    }

    /**
     * Builds the model with a sample title, an empty cover URL and the placeholder drawable,
     * passes no-op lambdas for both callbacks and renders it with a bare Modifier.
     */
    @JvmField
    val videoModelPreview: @Composable () -> Unit = {
        VacancyVideoModel(
            VacancyVideoUiState(
                title = TextResFactory.create("Видео про вакансию"),
                videoCoverUrl = "",
                videoCoverErrorPlaceHolder = ImageResources.videoCoverPlaceholder,
            ),
            {},
            {},
        ).Content(Modifier)
    }
}
