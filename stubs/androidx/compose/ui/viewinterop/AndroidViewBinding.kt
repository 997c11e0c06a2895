// Stand-in for Compose's AndroidViewBinding (androidx.compose.ui:ui-viewbinding,
// androidx.compose.ui.viewinterop.AndroidViewBinding), which no registry serves. Only the called form:
// the binding is inflated with the factory the caller passes, inside Compose's AndroidView, and the
// update block runs on the binding at each (re)composition.
package androidx.compose.ui.viewinterop

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.viewbinding.ViewBinding

@Composable
fun <T : ViewBinding> AndroidViewBinding(
    factory: (inflater: LayoutInflater, parent: ViewGroup, attachToParent: Boolean) -> T,
    modifier: Modifier = Modifier,
    update: T.() -> Unit = {},
) {
    val holder = remember { mutableListOf<T>() }
    AndroidView(
        factory = { context ->
            val binding = factory(LayoutInflater.from(context), FrameLayout(context), false)
            holder.clear()
            holder.add(binding)
            binding.root
        },
        modifier = modifier,
        update = { holder.firstOrNull()?.update() },
    )
}
