/*
 * Treats the injected parser list as a single Parser. resolve asks each parser in list order and
 * returns the first non-null BackUrl. It returns null when no parser matches or the list is empty.
 */
package ru.hh.android.back_url.resume.parser

import android.net.Uri
import backurl.BackUrl
import javax.inject.Inject
import ru.hh.android.back_url.resume.ResumeBackUrlParserContainer
import uriparser.Parser

class ResumeBackUrlCompositeParser @Inject constructor(
    private val parserContainer: ResumeBackUrlParserContainer
) : Parser {
    override fun resolve(uri: Uri): BackUrl? {
        for (parser in parserContainer) {
            val result = parser.resolve(uri)
            if (result != null) return result
        }
        return null
    }
}
