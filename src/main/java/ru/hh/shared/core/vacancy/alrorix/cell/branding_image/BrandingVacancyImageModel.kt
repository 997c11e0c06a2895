/*
 * Loads the image at the url through Glide and draws it across the full width, 16dp below whatever
 * sits above it.
 */
package ru.hh.shared.core.vacancy.alrorix.cell.branding_image

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import cells.CellModel
import com.skydoves.landscapist.glide.GlideImage

/** An image of the employer's branded vacancy page, the full width of the screen. */
@Immutable
data class BrandingVacancyImageModel(private val url: String) : CellModel {
    @Composable
    override fun Content(modifier: Modifier) {
        GlideImage(imageModel = { url }, modifier = modifier.fillMaxWidth().padding(top = 16.dp))
    }

    /**
     * The url is part of the key, so images with different addresses get distinct keys in one
     * list.
     */
    override val key: String
        get() = "BrandingVacancyImage:$url"
}
