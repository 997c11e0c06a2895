package textres

import androidx.annotation.StringRes
import ru.hh.android.R

/**
 * Texts that lists share: the subtitle of a failed load.
 */
object CommonStringRes {
    @StringRes val error_subtitle: Int = R.string.favorite_error_subtitle
}
