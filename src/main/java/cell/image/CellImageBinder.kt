/*
 * Contract for loading one kind of CellImage into an ImageView.
 */
package cell.image

import android.widget.ImageView
import ru.hh.shared.core.ui.design_system.molecules.cells.images.models.CellImage

interface CellImageBinder<T : CellImage> {
    fun load(image: T, imageView: ImageView)
}
