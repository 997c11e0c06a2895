package nx

import java.util.Locale

object StringIds {
    fun russianLocale(): Locale = Locale("ru", "RU")
}
