package ru.hh.applicant.feature.resume.core.profile.base_ui.custom_view.personal_info

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import avatar.AvatarSource
import com.skydoves.landscapist.glide.e

/**
 * Lambdas held as object fields are built once and reused on every composition.
 */
internal object ComposableSingletonsProfilePersonalInfoComposeCell {

  // Image state slots show the plain avatar placeholder
  val lambda1: @Composable BoxScope.(e.b_2) -> Unit = {
    avatarPlaceholder()
  }

  val lambda2: @Composable BoxScope.(e.a_2) -> Unit = {
    avatarPlaceholder()
  }

  /**
   * Profile cell with data and a URL avatar; handlers are no-ops and timestamps zero.
   */
  @JvmField
  val lambda3: @Composable () -> Unit = {
    profilePersonalInfoComposeCell(
      ScreenKeyFactory(
        key = "id",
        lastUpdate = 0,
        selectedTimestamp = 0,
        title = "Профиль",
        data = "Иван Петров",
        blockedWithData = false,
        type = ProfilePersonalInfoCellType.PROFILE,
        logo = AvatarSource.Url("https://gravatar.com/avatar/00000000000000000000000000000000?s=200")
      ),
      {},
      {}
    )
  }

  /**
   * Null data and null logo cover the cell with no value and no avatar.
   */
  @JvmField
  val lambda4: @Composable () -> Unit = {
    profilePersonalInfoComposeCell(
      ScreenKeyFactory(
        key = "id",
        lastUpdate = 0,
        selectedTimestamp = 0,
        title = "Активно ищу работу",
        data = null,
        blockedWithData = false,
        type = ProfilePersonalInfoCellType.HAS_JOB_OFFER,
        logo = null
      ),
      {},
      {}
    )
  }

  /**
   * Blocked state still carries data, so the blocked styling is rendered alongside a name.
   */
  @JvmField
  val lambda5: @Composable () -> Unit = {
    profilePersonalInfoComposeCell(
      ScreenKeyFactory(
        key = "id",
        lastUpdate = 0,
        selectedTimestamp = 0,
        title = "Профиль заблокирован",
        data = "Пётр Сидоров",
        blockedWithData = true,
        type = ProfilePersonalInfoCellType.PROFILE,
        logo = AvatarSource.Url("https://gravatar.com/avatar/00000000000000000000000000000000?s=200")
      ),
      {},
      {}
    )
  }
}
