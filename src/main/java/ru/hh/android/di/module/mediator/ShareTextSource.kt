/*
 * Contract for producing a share message and building a URL to share.
 */
package ru.hh.android.di.module.mediator

interface ShareTextSource {
    fun getShareMessage(): String
    fun buildShareUrl(url: String): String
}
