package designres

import ru.hh.android.R

/**
 * The design system's spacings the lists use: the gap above a list's content and the content's
 * usual and small paddings, and a banner's padding.
 */
object DimenResources {
    val topSpacing = R.dimen.design_top_spacing
    val contentPadding = R.dimen.design_content_padding
    val smallPadding = R.dimen.design_small_padding
    val SPACING_LARGE = R.dimen.design_spacing_large
    val internalIconSize = R.dimen.profile_photo_internal_icon_size
    val banner_padding = R.dimen.design_content_padding
}
