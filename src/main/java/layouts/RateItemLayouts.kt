package layouts

import ru.hh.android.R

/**
 * The layouts of the rating cells.
 */
object RateItemLayouts {
    val RATE_ITEM = R.layout.rate_item
}
