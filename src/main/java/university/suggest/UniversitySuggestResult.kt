/*
 * A suggest result holding a university's name, acronym and request code.
 */
package university.suggest

import suggest.SuggestResult

data class UniversitySuggestResult(
    val requestCode: Int,
    val id: String = "",
    val name: String,
    val acronym: String,
) : SuggestResult
