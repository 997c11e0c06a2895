package favoriteres

import androidx.annotation.DimenRes
import ru.hh.android.R

/**
 * The favorites list's spacings: the gap under its header.
 */
object DimenResources {
    @DimenRes val header_space: Int = R.dimen.favorite_header_space
}
