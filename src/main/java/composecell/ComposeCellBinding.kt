package composecell

import android.view.View
import androidx.compose.ui.platform.ComposeView
import androidx.viewbinding.ViewBinding
import ru.hh.android.R

/**
 * The views of the Compose list cell's layout (cell_compose): the Compose view at its root, which
 * the cell draws its content into.
 */
class ComposeCellBinding private constructor(
    val viewComposeRoot: ComposeView,
) : ViewBinding {

    override fun getRoot(): View = viewComposeRoot

    companion object {
        fun bind(view: View): ComposeCellBinding =
            ComposeCellBinding(view as? ComposeView ?: view.findViewById(R.id.compose_view))
    }
}
