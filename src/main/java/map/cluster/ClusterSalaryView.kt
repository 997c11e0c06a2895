/*
 * Renders a map cluster marker as a centred horizontal row with a tinted salary background and
 * salary text style, and setClusterInfo fills that row from a ClusterInfo by setting the marker
 * text and title and choosing between the icon and the title.
 */
package map.cluster

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import databinding.ClusterSalaryViewBinding
import designsystem.ThemeAttrs
import map.model.ClusterInfo
import mapfeature.ClusterDrawables
import ru.hh.shared.core.ui.design_system.utils.widget.setBackgroundTint
import ru.hh.shared.core.ui.design_system.utils.widget.setTextAppearanceAttr
import ru.hh.shared.core.ui.design_system.utils.widget.setTextOrGone
import ru.hh.shared.core.ui.design_system.utils.widget.setVisible
import ru.hh.shared.core.ui.design_system.utils.widget.getColorFromAttr

internal class ClusterSalaryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), ClusterInfoRenderer {

    /**
     * Declared before init so the inflated children already exist when init styles
     * viewMapMarkerSalary.
     */
    private val binding = ClusterSalaryViewBinding.inflateAndBindView(LayoutInflater.from(context), this)

    init {
        setBackgroundResource(ClusterDrawables.clusterSalaryBackground)
        setBackgroundTint(context.getColorFromAttr(ThemeAttrs.clusterSalaryBackgroundColor))
        binding.viewMapMarkerSalary.setTextAppearanceAttr(ThemeAttrs.salaryTextAppearance)
        gravity = Gravity.CENTER
        orientation = HORIZONTAL
    }

    override fun setClusterInfo(info: ClusterInfo) = with(binding) {
        viewMapMarkerSalary.setTextOrGone(info.markerText)
        clusterTitle.text = info.title
        // Sizes 0 and 1 both count as a single item, so the title is shown and the icon hidden,
        // while a size of 5 shows the icon and hides the title.
        val isOnlyOne = info.size <= 1
        clusterIcon.setVisible(!isOnlyOne)
        clusterTitle.setVisible(isOnlyOne)
    }
}
