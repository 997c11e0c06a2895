package ru.hh.shared.core.ui.alrorix.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import app.ui.shadow2.AlrorixShadows
import motion.AlrorixMotionTokens
import motion.MotionToken
import designsystem.R
import ru.hh.shared.core.ui.alrorix.theme.resources.icons.IconRes
import ru.hh.shared.core.ui.alrorix.theme.resources.typography.AlrorixTypography
import ui.images.AlrorixImages
import ui.theme2.ColorPalette
import ui.theme2.sheets.AlrorixColorSheet
import ui.theme2.sheets.AlrorixSizeSheet
import ui.theme2.sheets.AlrorixTypographySheet

/**
 * What components read of the current theme (see AlrorixStaticTheme).
 */
object AlrorixTheme {

    val colors: ColorPalette
        @Composable
        @ReadOnlyComposable
        get() = LocalAlrorixTheme.current.colors

    @Composable
    @ReadOnlyComposable
    fun colors(): ColorPalette = colors

    /**
     * The text styles of the components, the same in every theme.
     */
    val typography: AlrorixTypography
        get() = AlrorixTypography

    /**
     * The text styles, read outside of composition too (they are the same in every theme).
     */
    fun staticTypography(): AlrorixTypography = AlrorixTypography

    fun typography(): AlrorixTypography = typography

    val shadows: AlrorixShadows
        @Composable
        @ReadOnlyComposable
        get() = LocalAlrorixTheme.current.shadows

    /**
     * The icons that are looked up by name.
     */
    val iconsV2: AlrorixIconsV2
        get() = AlrorixIconsV2

    val icons: AlrorixImages
        get() = images

    /**
     * The same in every theme, so they are read outside of composition too (specs name them).
     */
    internal val images: AlrorixImages = AlrorixImages(errorIconRes = IconRes(R.drawable.alrorix_icon_error))

    /**
     * The same in every theme, so it is read outside of composition too.
     */
    val motionTokens: AlrorixMotionTokens = AlrorixMotionTokens(
        pressed = MotionToken(durationMillis = 100),
        normal = MotionToken(durationMillis = 250),
    )

    /**
     * The durations of expanding, fading and turning parts, the same in every theme.
     */
    val animations: AlrorixAnimations = AlrorixAnimations(
        fast = MotionToken(durationMillis = 150),
        slow = MotionToken(durationMillis = 300),
    )

    /**
     * The text styles by group and size (the same as [typography]).
     */
    val textStyles: AlrorixTypography
        get() = AlrorixTypography

    /**
     * The colours by the component that uses them.
     */
    val colorSheet: AlrorixColorSheet
        @Composable
        @ReadOnlyComposable
        get() = AlrorixColorSheet(LocalAlrorixTheme.current.colors)

    /**
     * The text styles by size, the same in every theme.
     */
    val typographySheet: AlrorixTypographySheet
        get() = AlrorixTypographySheet

    /**
     * The same in every theme, so it is read outside of composition too.
     */
    val sizeSheet: AlrorixSizeSheet = AlrorixSizeSheet(motionScheme = motionTokens.normal)
}
