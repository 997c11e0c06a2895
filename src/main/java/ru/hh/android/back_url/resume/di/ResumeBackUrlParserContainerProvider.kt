/*
 * Builds the parser list for injection, filling it with the two resume back-URL parsers.
 */
package ru.hh.android.back_url.resume.di

import javax.inject.Inject
import javax.inject.Provider
import ru.hh.android.back_url.resume.ResumeBackUrlParserContainer
import ru.hh.android.back_url.resume.parser.ResumeCompletionBackUrlParser
import ru.hh.android.back_url.resume.parser.ResumeResponseCompletionBackUrlParser

class ResumeBackUrlParserContainerProvider @Inject constructor() : Provider<ResumeBackUrlParserContainer> {
    override fun get(): ResumeBackUrlParserContainer {
        // Each get call returns a new list. The composite parser tries the entries in the order
        // they are added here and stops at the first non-null result.
        return ResumeBackUrlParserContainer().apply {
            add(ResumeCompletionBackUrlParser())
            add(ResumeResponseCompletionBackUrlParser())
        }
    }
}
