package vacancyres

import ru.hh.android.R

/**
 * The ids of the vacancy toolbar's menu items.
 */
object MenuItemIds {
    val addToFavorite: Int = R.id.vacancy_menu_add_to_favorite
    val removeFromFavorite: Int = R.id.vacancy_menu_remove_from_favorite
    val share: Int = R.id.vacancy_menu_share
    val subscribe: Int = R.id.vacancy_menu_subscribe
    val unsubscribe: Int = R.id.vacancy_menu_unsubscribe
}
