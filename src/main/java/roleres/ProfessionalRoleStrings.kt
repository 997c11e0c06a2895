package roleres

import androidx.annotation.StringRes
import ru.hh.android.R

/**
 * Texts of the professional roles suggest.
 */
object ProfessionalRoleStrings {
    @StringRes val title: Int = R.string.suggest_professional_role_title
}
