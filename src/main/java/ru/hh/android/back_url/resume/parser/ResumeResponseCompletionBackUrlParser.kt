/*
 * Recognises resume-response-completion back URLs by a string prefix. It builds
 * BackUrl.ResumeResponseCompletion from the last two path segments, read as negotiation id and
 * then resume id.
 */
package ru.hh.android.back_url.resume.parser

import android.net.Uri
import backurl.BackUrl
import hhid.encodeToHhid
import javax.inject.Inject
import uriparser.Parser

class ResumeResponseCompletionBackUrlParser @Inject constructor() : Parser {
    override fun resolve(uri: Uri): BackUrl? = if (uri.toString().startsWith("hh://backurls/resumeResponseCompletion")) {
        // Both of the last two segments go through encodeToHhid. If either one converts to null,
        // or the path has fewer than two segments, fewer than two ids remain and the result is
        // null.
        uri.pathSegments
            .takeLast(2)
            .mapNotNull(::encodeToHhid)
            .takeIf { it.size == 2 }
            ?.let { (negotiationId, resumeHhId) ->
                BackUrl.ResumeResponseCompletion(negotiationId, resumeHhId)
            }
    } else {
        null
    }

    companion object
}
