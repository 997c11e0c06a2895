package ru.hh.shared.feature.full_text_editor.domain

import events.EventPublisher
import toothpick.InjectConstructor

/**
 * The full text editor's results, handed to whoever observes them in the editor's scope.
 */
@InjectConstructor
class FullTextEditorRxPublisher : EventPublisher<FullTextEditorResult>()
