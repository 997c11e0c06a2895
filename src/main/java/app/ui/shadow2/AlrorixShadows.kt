/*
 * Holds four graded shadow styles, level0 to level3, and builds them in three presets. In the
 * light and default presets, blur and offset grow with each level. Blur goes 0, 12, 16, 24 and the
 * Y offset goes 0, 4, 8, 12 dp. The X offset stays 0 dp at every level. Callers pick a level from
 * one AlrorixShadows value and apply its style; the class draws nothing itself.
 */
package app.ui.shadow2

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.Stable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * Styles for different shadow levels.
 *
 * @param level0 Style for no shadow
 * @param level1 Style for minimal shadow
 * @param level2 Style for medium shadow
 * @param level3 Style for deep shadow
 */
@Immutable
data class AlrorixShadows(
    val level0: AlrorixShadowStyle,
    val level1: AlrorixShadowStyle,
    val level2: AlrorixShadowStyle,
    val level3: AlrorixShadowStyle,
) {

    /**
     * Each factory builds a new instance on every call. Because this is a data class, two presets
     * with the same values compare equal, so lightShadows() equals defaultShadows().
     */
    companion object {

        /**
         * Alrorix UI Kit light shadow presets.
         */
        @Stable
        fun lightShadows(): AlrorixShadows {
            // Every level uses the same shade tinted through a different alpha byte. level0 pairs
            // Color(0) with zero blur and zero offsets, so callers can use it where a level must
            // be passed but no shadow should show.
            return AlrorixShadows(
                level0 = AlrorixShadowStyle(
                    color = Color(0),
                    blurRadius = 0f,
                    offsetY = 0.dp,
                    offsetX = 0.dp
                ),
                level1 = AlrorixShadowStyle(
                    color = Color(0x297090B0),
                    blurRadius = 12f,
                    offsetY = 4.dp,
                    offsetX = 0.dp
                ),
                level2 = AlrorixShadowStyle(
                    color = Color(0x3D7090B0),
                    blurRadius = 16f,
                    offsetY = 8.dp,
                    offsetX = 0.dp
                ),
                level3 = AlrorixShadowStyle(
                    color = Color(0x527090B0),
                    blurRadius = 24f,
                    offsetY = 12.dp,
                    offsetX = 0.dp
                )
            )
        }

        /**
         * Alrorix UI Kit dark shadow presets.
         */
        @Stable
        fun darkShadows(): AlrorixShadows {
            // Uses the same blur and offset steps as lightShadows(). Only the colors differ: they
            // are black with the same alpha bytes the light preset uses at each level.
            return AlrorixShadows(
                level0 = AlrorixShadowStyle(
                    color = Color(0),
                    blurRadius = 0f,
                    offsetY = 0.dp,
                    offsetX = 0.dp
                ),
                level1 = AlrorixShadowStyle(
                    color = Color(0x29000000),
                    blurRadius = 12f,
                    offsetY = 4.dp,
                    offsetX = 0.dp
                ),
                level2 = AlrorixShadowStyle(
                    color = Color(0x3D000000),
                    blurRadius = 16f,
                    offsetY = 8.dp,
                    offsetX = 0.dp
                ),
                level3 = AlrorixShadowStyle(
                    color = Color(0x52000000),
                    blurRadius = 24f,
                    offsetY = 12.dp,
                    offsetX = 0.dp
                )
            )
        }

        /**
         * Default Alrorix UI Kit shadow presets.
         */
        @Stable
        fun defaultShadows(): AlrorixShadows {
            // Every value here matches lightShadows() exactly, so changing either preset alone
            // makes the two diverge.
            return AlrorixShadows(
                level0 = AlrorixShadowStyle(
                    color = Color(0),
                    blurRadius = 0f,
                    offsetY = 0.dp,
                    offsetX = 0.dp
                ),
                level1 = AlrorixShadowStyle(
                    color = Color(0x297090B0),
                    blurRadius = 12f,
                    offsetY = 4.dp,
                    offsetX = 0.dp
                ),
                level2 = AlrorixShadowStyle(
                    color = Color(0x3D7090B0),
                    blurRadius = 16f,
                    offsetY = 8.dp,
                    offsetX = 0.dp
                ),
                level3 = AlrorixShadowStyle(
                    color = Color(0x527090B0),
                    blurRadius = 24f,
                    offsetY = 12.dp,
                    offsetX = 0.dp
                )
            )
        }
    }
}
