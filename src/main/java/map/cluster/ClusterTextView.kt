/*
 * Renders a cluster as a frame with a themed text background that shows only the cluster title,
 * without using the marker text or the cluster size.
 */
package map.cluster

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import databinding.ClusterTextViewBinding
import designsystem.ThemeDrawables
import map.model.ClusterInfo

internal class ClusterTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), ClusterInfoRenderer {

    /**
     * Inflated into this frame at construction, before init sets the background.
     */
    private val binding = ClusterTextViewBinding.inflateAndBindView(LayoutInflater.from(context), this)

    init {
        setBackgroundResource(ThemeDrawables.clusterTextBackground)
    }

    override fun setClusterInfo(info: ClusterInfo) {
        binding.clusterText.text = info.title
    }
}
