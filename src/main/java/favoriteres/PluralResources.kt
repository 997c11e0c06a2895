package favoriteres

import androidx.annotation.PluralsRes
import ru.hh.android.R

/**
 * The favorites list's counted texts.
 */
object PluralResources {
    @PluralsRes val vacancies_count: Int = R.plurals.favorite_vacancies_count
}
