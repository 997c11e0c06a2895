package designsystem

import ru.hh.android.R

/**
 * The design system's drawables that views take as their background.
 */
object ThemeDrawables {
    val clusterTextBackground: Int = R.drawable.cluster_text_background
}
