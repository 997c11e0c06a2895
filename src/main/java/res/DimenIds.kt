package res

import ru.hh.android.R

/**
 * Dimensions of the vacancy's description: its usual side margin.
 */
object DimenIds {
    val defaultHorizontalMargin = R.dimen.vacancy_description_horizontal_margin
}
