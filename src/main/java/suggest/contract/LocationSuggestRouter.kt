/*
 * Combines location retrieval with suggest-dialog routing and adds a query for the suggestion
 * count.
 */
package suggest.contract

interface LocationSuggestRouter : LocationSource, SuggestDialogRouter {

    fun getSuggestionCount(): Int
}
