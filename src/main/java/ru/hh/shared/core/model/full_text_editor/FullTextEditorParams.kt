package ru.hh.shared.core.model.full_text_editor

/**
 * What the full text editor opens with; the builder's screens read none of it yet.
 */
class FullTextEditorParams
