/*
 * String resource ids for the role suggest's category screen: titles for single and multiple
 * selection, empty roles and categories, the save button and the selected roles counter.
 */
package strings

import androidx.annotation.StringRes
import ru.hh.android.R

/**
 * Texts of the professional roles suggest's category screen.
 */
object SuggestRoleStrings {
    @StringRes val singleSelectTitle: Int = R.string.suggest_role_single_select_title
    @StringRes val multiSelectTitle: Int = R.string.suggest_role_multi_select_title
    @StringRes val emptyRoles: Int = R.string.suggest_role_empty_roles
    @StringRes val emptyCategories: Int = R.string.suggest_role_empty_categories
    @StringRes val saveCategories: Int = R.string.suggest_role_save_categories
    @StringRes val selectedRolesCounter: Int = R.string.suggest_role_selected_roles_counter
}
