package designres

import ru.hh.android.R

/**
 * The texts of the design system's error states.
 */
object ErrorStringRes {
    val no_network_connection = R.string.key_skills_no_network_connection
    val check_network_connection = R.string.key_skills_check_network_connection
    val unknow_error_title = R.string.key_skills_unknown_error_title
    val unknow_error = R.string.key_skills_unknown_error
}
