/*
 * Builds test tags for employer list cards, for example indexedCardTag(3) gives
 * "company_list_card_3".
 */
package employers.serp

import androidx.compose.runtime.Immutable

@Immutable
internal data object EmployersSERPTestTags {
    private const val COMPANY_LIST_CARD = "company_list_card"
    fun indexedCardTag(testIndex: Int) = "${COMPANY_LIST_CARD}_${testIndex}"
    fun titledCardTag(title: String) = "${COMPANY_LIST_CARD}_$title"
}
