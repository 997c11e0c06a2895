package ru.hh.shared.feature.full_text_editor.domain

/**
 * The text the full text editor gives back to the screen that opened it with [requestCode].
 */
data class FullTextEditorResult(
    val requestCode: Int,
    val text: String,
)
