/*
 * Helpers that build the layered profile-photo placeholder and load a photo URL into an ImageView
 * with Glide. The placeholder is shown while loading, after a failed load, and when there is no
 * usable URL.
 */
package ru.hh.applicant.feature.resume.core.profile.base_ui.custom_view.header

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView
import bitmap.BitmapProvider
import com.bumptech.glide.Glide
import ui.dimens.pxToDpInt
import images.resolveImageOrNull
import imagetransforms.AppChatTransformations
import app.res.ResourceIds
import ru.hh.applicant.core.ui.base.BaseAttrs
import ru.hh.shared.core.ui.design_system.molecules.cells.images.models.CellImage
import ru.hh.shared.core.utils.android.resolveDimension
import designres.DimenResources
import theme.ThemeAttrs

/**
 * The defaults read the photo and icon sizes from this Context's theme in pixels and convert them
 * to dp. The fourth argument is half the gap between those two sizes. For example, 80 and 40 give
 * 20, and an odd gap truncates, so 81 and 40 also give 20.
 */
fun Context.createPlaceholder(
  profilePhotoSizeDp: Int = resolveDimension(BaseAttrs.profilePhotoSize).pxToDpInt(),
  internalIconSizeDp: Int = resolveDimension(DimenResources.internalIconSize).pxToDpInt(),
  transformations: BitmapProvider = AppChatTransformations.rounded
): Drawable =
  CellImage.NetworkImage.Placeholder.LayeredResourceImage(
    ResourceIds.placeholderPhoto,
    ThemeAttrs.placeholderBackground,
    ThemeAttrs.placeholderIconTint,
    (profilePhotoSizeDp - internalIconSizeDp) / 2
  ).resolveImageOrNull(this, transformations)

/**
 * The default placeholder is built again on every call that does not pass one, so each bind in the
 * header cell creates a new drawable.
 */
fun ImageView.loadPhoto(photoUrl: String, placeholder: Drawable? = context.createPlaceholder()) {
  when {
    // A blank or whitespace-only URL skips Glide entirely.
    photoUrl.isNotBlank() -> Glide
      .with(context)
      .asDrawable()
      .load(photoUrl)
      .fitCenter()
      .placeholder(placeholder)
      .error(placeholder)
      .into(this)

    else -> {
      setImageDrawable(placeholder)
    }
  }
}
