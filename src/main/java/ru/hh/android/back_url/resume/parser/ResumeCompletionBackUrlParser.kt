/*
 * Recognises resume-completion back URLs by a string prefix and wraps the URI's last path segment
 * in BackUrl.ResumeCompletion.
 */
package ru.hh.android.back_url.resume.parser

import android.net.Uri
import backurl.BackUrl
import javax.inject.Inject
import uriparser.Parser

class ResumeCompletionBackUrlParser @Inject constructor() : Parser {
    override fun resolve(uri: Uri): BackUrl? = if (uri.toString().startsWith("hh://backurls/resumeCompletion")) {
        uri.lastPathSegment?.let(BackUrl::ResumeCompletion)
    } else {
        null
    }

    companion object
}
