/*
 * Renders a map cluster marker as a centred horizontal row on a tinted cluster background, showing
 * the marker count text and either an icon or the title depending on cluster size. It works like
 * the salary renderer but keeps the layout's own text style and uses its own background drawable
 * and colour attribute.
 */
package map.cluster

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import databinding.ClusterViewBinding
import designsystem.ThemeAttrs
import map.model.ClusterInfo
import mapfeature.ClusterDrawables
import ru.hh.shared.core.ui.design_system.utils.widget.setBackgroundTint
import ru.hh.shared.core.ui.design_system.utils.widget.setTextOrGone
import ru.hh.shared.core.ui.design_system.utils.widget.setVisible
import ru.hh.shared.core.ui.design_system.utils.widget.getColorFromAttr

internal class ClusterView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), ClusterInfoRenderer {

    private val binding = ClusterViewBinding.inflateAndBindView(LayoutInflater.from(context), this)

    init {
        setBackgroundResource(ClusterDrawables.clusterBackground)
        setBackgroundTint(context.getColorFromAttr(ThemeAttrs.clusterBackgroundColor))
        gravity = Gravity.CENTER
        orientation = HORIZONTAL
    }

    override fun setClusterInfo(info: ClusterInfo) = with(binding) {
        viewMapMarkerCount.setTextOrGone(info.markerText)
        clusterTitle.text = info.title
        // A size of 0 or 1 shows the title and hides the icon, and any larger size swaps them.
        val isOnlyOne = info.size <= 1
        clusterIcon.setVisible(!isOnlyOne)
        clusterTitle.setVisible(isOnlyOne)
    }
}
