/*
 * A banner built on ConstraintLayout. It inflates its layout into itself and sets its themed
 * background and fixed paddings once, when it is constructed. After that, setData is the only way
 * to change what it shows. A null Data hides the whole banner. A non-null Data fills the title,
 * subtitle and chevron, replaces the click listener, and then shows the banner.
 */
package ru.hh.applicant.feature.resume.core.profile.base_ui.custom_view.banner

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import databinding.ProfileItemBannerBinding
import ui.dimens.dpToPxInt
import drawables.ThemeDrawables
import ru.hh.shared.core.ui.design_system.utils.widget.hide
import ru.hh.shared.core.ui.design_system.utils.widget.setGone
import ru.hh.shared.core.ui.design_system.utils.widget.setPaddings
import ru.hh.shared.core.ui.design_system.utils.widget.setTextOrGone
import ru.hh.shared.core.ui.design_system.utils.widget.show
import viewutils.removeOnClickListener

class ResumeProfileItemBannerView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

  /**
   * This initializer sits above the init block, so the child views already exist when any later
   * setData call uses them.
   */
  private val binding = ProfileItemBannerBinding.inflateAndBind(LayoutInflater.from(context), this)

  init {
    setBackgroundResource(ThemeDrawables.background)

    // These are dp values converted to pixels for the device density, so 16 dp becomes 32 px on a
    // 2x screen. The start and end paddings differ on purpose (16 vs 8).
    val start = 16.dpToPxInt()
    val top = 10.dpToPxInt()
    val end = 8.dpToPxInt()
    val bottom = 12.dpToPxInt()

    setPaddings(
      start, top, end, bottom,
    )
  }

  fun setData(data: Data?) {
    if (data != null) {
      binding.chevron.setGone(data.goneChevron)
      binding.title.setTextOrGone(data.title)
      binding.subtitle.setTextOrGone(data.subtitle)
      // The listener is set or removed on every call, so a Data without a callback never keeps the
      // click action from an earlier setData.
      if (data.onClick != null) {
        setOnClickListener { data.onClick.invoke() }
      } else {
        removeOnClickListener()
      }
      // The banner becomes visible only after its content and listener are in place.
      show()
    } else {
      hide()
    }
  }

  data class Data(
    val title: String?,
    val subtitle: String?,
    val goneChevron: Boolean = false,
    val onClick: (() -> Unit)? = null
  )
}
