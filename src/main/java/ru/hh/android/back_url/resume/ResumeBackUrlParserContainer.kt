/*
 * Ordered, mutable list of URI parsers that the composite resume back-URL parser goes through.
 */
package ru.hh.android.back_url.resume

import uriparser.Parser

class ResumeBackUrlParserContainer : ArrayList<Parser>()
