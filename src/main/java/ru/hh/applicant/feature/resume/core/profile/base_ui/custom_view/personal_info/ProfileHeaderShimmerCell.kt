/*
 * Draws a fixed light gray rounded bar as a Compose cell that stands in for the profile header
 * while content loads.
 */
package ru.hh.applicant.feature.resume.core.profile.base_ui.custom_view.personal_info

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import cellsdelegates.CellDescriptor
import cellsframework.CellDiffingStrategy
import gartanex.GartaNex
import ru.hh.shared.core.ui.design_system_theme.compose.HHTheme

/**
 * The placeholder of the profile's header block while the resume list loads.
 */
class ProfileHeaderShimmerCell : GartaNex() {

    /**
     * The key is a constant and there are no compared values, so all instances describe the same
     * cell.
     */
    override val diffingStrategy: CellDiffingStrategy by CellDescriptor(SHIMMER_TYPE, null)

    override fun renderContent(view: ComposeView) {
        view.setContent {
            HHTheme {
                // Padding comes before height and background, so the gray 72 dp bar sits inside an
                // unpainted 16 dp inset: 104 dp tall in all, with 12 dp corners.
                Box(
                    Modifier.fillMaxWidth().padding(16.dp).height(72.dp)
                        .background(Color.LightGray, RoundedCornerShape(12.dp))
                )
            }
        }
    }

    private companion object {
        const val SHIMMER_TYPE = "profile_header_shimmer"
    }
}
