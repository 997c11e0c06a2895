package layouts

import androidx.annotation.LayoutRes
import ru.hh.android.R

/**
 * The layout of a rating's row: its title and its stars.
 */
object RateItemLayouts {
    @LayoutRes
    val RATE_ITEM: Int = R.layout.rate_item
}
