package strings

import ru.hh.android.R

/**
 * String ids of the web client.
 */
object WebClientStrings {
    val base_url: Int = R.string.web_client_base_url
}
