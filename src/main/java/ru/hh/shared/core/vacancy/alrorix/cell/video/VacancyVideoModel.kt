/*
 * Renders the video panel as one tappable column: the title, then a 130dp cover area. The cover
 * comes from Glide when a url exists, with the shared skeleton slot from VacancyVideoModelLambdas
 * shown while it loads. Placeholder draws the state's drawable both when there is no url and when
 * loading fails. The click and shown callbacks go straight to the caller.
 */
package ru.hh.shared.core.vacancy.alrorix.cell.video

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import cells.CellModel
import com.skydoves.landscapist.glide.GlideImage
import ru.hh.shared.core.ui.alrorix.component.text.AlrorixText
import ru.hh.shared.core.ui.alrorix.component.text.MTextSpec
import ru.hh.shared.core.ui.alrorix.theme.resources.typography.AlrorixTextTypography

/**
 * The vacancy's video panel: its title over the video's cover (a skeleton while it loads, the placeholder while it
 * has none or it fails to load); a tap plays the video, and its first showing is reported once.
 */
@Immutable
data class VacancyVideoModel(
    private val vacancyVideoUiState: VacancyVideoUiState,
    private val onClick: () -> Unit,
    private val onShown: () -> Unit,
) : CellModel {

    @Composable
    override fun Content(modifier: Modifier) {
        // Keyed on Unit, onShown runs once each time the panel enters composition.
        LaunchedEffect(Unit) { onShown() }
        Column(
            modifier = modifier.fillMaxWidth().padding(start = 16.dp, top = 24.dp, end = 16.dp)
                .clickable(onClick = onClick).testTag(TAG),
        ) {
            AlrorixText(spec = MTextSpec(vacancyVideoUiState.title, AlrorixTextTypography.SubtitleSemibold2))
            // The padding comes after the height, so the 8dp gap is taken from within the 130dp
            // and the image itself gets 122dp.
            val coverModifier = Modifier.fillMaxWidth().height(COVER_HEIGHT.dp).padding(top = 8.dp)
            val cover = vacancyVideoUiState.videoCoverUrl
            // A null or blank url skips Glide and draws the placeholder directly, with no loading
            // skeleton.
            if (cover.isNullOrBlank()) {
                Placeholder(coverModifier)
            } else {
                // The skeleton slot draws its own literal 130.dp rather than COVER_HEIGHT, so both
                // must change together to keep the same size.
                GlideImage(
                    imageModel = { cover },
                    modifier = coverModifier,
                    loading = VacancyVideoModelLambdas.skeletonImageSlot,
                    failure = { Placeholder(coverModifier) },
                )
            }
        }
    }

    @Composable
    private fun Placeholder(modifier: Modifier) {
        // The drawable is cropped to fill the cover area and has no content description.
        Image(
            painter = painterResource(vacancyVideoUiState.videoCoverErrorPlaceHolder),
            contentDescription = null,
            contentScale = ContentScale.Crop,
            modifier = modifier,
        )
    }

    override val key: String
        get() = "VacancyVideo"

    companion object {
        const val TAG = "vacancy_video"
        /**
         * Cover height in dp, applied through .dp.
         */
        private const val COVER_HEIGHT = 130
    }
}
