package vacancydata

import android.graphics.Color
import android.net.Uri
import androidx.annotation.ColorInt
import branding.BrandingWidget
import ru.hh.applicant.core.model.vacancy.FullVacancy

/**
 * The background the vacancy's blocks stand on: none (transparent) on the employer's branded page, where the page's
 * own look shows through, otherwise the plain white of the screen.
 */
object BrandingResolver {

    /** The vacancy shows the employer's branded page. */
    fun isBranded(vacancy: FullVacancy): Boolean = vacancy.brandingVacancy?.isShown == true

    @ColorInt
    fun resolve(vacancy: FullVacancy, isNewBrandingVacancy: Boolean): Int =
        if (isNewBrandingVacancy && vacancy.brandingVacancy?.isShown == true) Color.TRANSPARENT else Color.WHITE

    /** The branded page's first picture, shown at the header's top; none without the new branding. */
    fun resolvePictureUri(item: FullVacancy, isNewBranding: Boolean): Uri = pictureUri(item, isNewBranding, 0)

    /** The branded page's second picture (the work place), behind the header's top; none without the new branding. */
    fun resolveWorkAreaPictureUri(item: FullVacancy, isNewBranding: Boolean): Uri = pictureUri(item, isNewBranding, 1)

    private fun pictureUri(item: FullVacancy, isNewBranding: Boolean, index: Int): Uri =
        item.brandingVacancy?.takeIf { isNewBranding && it.isShown }?.widgets?.widgets
            ?.filterIsInstance<BrandingWidget.ImageWidget>()?.getOrNull(index)
            ?.let { Uri.parse(it.url) } ?: Uri.EMPTY
}
