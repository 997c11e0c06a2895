package app.res

import androidx.annotation.FontRes
import ru.hh.android.R

/**
 * The Inter font's faces in the app's font resources.
 */
object InterFonts {
    @FontRes val regular: Int = R.font.inter_regular
    @FontRes val medium: Int = R.font.inter_medium
    @FontRes val semiBold: Int = R.font.inter_semibold
    @FontRes val bold: Int = R.font.inter_bold
    @FontRes val italic: Int = R.font.inter_italic
}
