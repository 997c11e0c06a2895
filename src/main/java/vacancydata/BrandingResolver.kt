package vacancydata

import android.graphics.Color
import androidx.annotation.ColorInt
import ru.hh.applicant.core.model.vacancy.FullVacancy

/**
 * The background the vacancy's blocks stand on: none (transparent) on the employer's branded page, where the page's
 * own look shows through, otherwise the plain white of the screen.
 */
object BrandingResolver {

    @ColorInt
    fun resolve(vacancy: FullVacancy, isNewBrandingVacancy: Boolean): Int =
        if (isNewBrandingVacancy && vacancy.brandingVacancy?.isShown == true) Color.TRANSPARENT else Color.WHITE
}
