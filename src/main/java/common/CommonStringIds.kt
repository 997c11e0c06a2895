package common

import ru.hh.android.R

/** Strings shared by many screens. */
object CommonStringIds {
    val notSpecified = R.string.common_not_specified
}
