/*
 * Keeps composable lambdas as singleton values, so each is built once and then reused. The first
 * two fill the loading and failure slots of a Glide image with the avatar placeholder. The other
 * three render the personal info cell from hard-coded models, with empty click handlers and zero
 * paddings: a profile with a URL avatar, a HAS_JOB_OFFER cell, and a blocked profile.
 */
package ru.hh.applicant.feature.resume.core.profile.base_ui.custom_view.personal_info

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import avatar.AvatarSource
import com.skydoves.landscapist.glide.GlideImageState

internal object ComposableSingletonsProfilePersonalInfoComposeCell {

  // Image state slots show the plain avatar placeholder
  val lambda1: @Composable BoxScope.(GlideImageState.Loading) -> Unit = {
    AvatarPlaceholder()
  }

  /**
   * Failure shows the same placeholder as loading, so a broken avatar URL looks the same as one
   * still loading.
   */
  val lambda2: @Composable BoxScope.(GlideImageState.Failure) -> Unit = {
    AvatarPlaceholder()
  }

  /**
   * Profile cell with data and a URL avatar; handlers are no-ops and paddings zero.
   */
  @JvmField
  val lambda3: @Composable () -> Unit = {
    ProfilePersonalInfoComposeCell(
      ProfilePersonalInfoUiModel(
        id = "id",
        topPadding = 0,
        bottomPadding = 0,
        title = "Профиль",
        fullName = "Иван Петров",
        isBlocked = false,
        type = ProfilePersonalInfoCellType.PROFILE,
        avatar = AvatarSource.AvatarUrl("https://gravatar.com/avatar/00000000000000000000000000000000?s=200")
      ),
      {},
      {}
    )
  }

  /**
   * Passes null for both fullName and avatar, which exercises the cell with no name and no image
   * under the HAS_JOB_OFFER type.
   */
  @JvmField
  val lambda4: @Composable () -> Unit = {
    ProfilePersonalInfoComposeCell(
      ProfilePersonalInfoUiModel(
        id = "id",
        topPadding = 0,
        bottomPadding = 0,
        title = "Активно ищу работу",
        fullName = null,
        isBlocked = false,
        type = ProfilePersonalInfoCellType.HAS_JOB_OFFER,
        avatar = null
      ),
      {},
      {}
    )
  }

  /**
   * Differs from lambda3 in isBlocked being true and in its title and name, while the type and the
   * avatar URL stay the same.
   */
  @JvmField
  val lambda5: @Composable () -> Unit = {
    ProfilePersonalInfoComposeCell(
      ProfilePersonalInfoUiModel(
        id = "id",
        topPadding = 0,
        bottomPadding = 0,
        title = "Профиль заблокирован",
        fullName = "Пётр Сидоров",
        isBlocked = true,
        type = ProfilePersonalInfoCellType.PROFILE,
        avatar = AvatarSource.AvatarUrl("https://gravatar.com/avatar/00000000000000000000000000000000?s=200")
      ),
      {},
      {}
    )
  }
}
