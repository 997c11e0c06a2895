/*
 * Registers FullTextEditorRxPublisher with Toothpick as a singleton, so every injection shares one
 * instance.
 */
package app.editor.di

import ru.hh.shared.feature.full_text_editor.domain.FullTextEditorRxPublisher
import toothpick.config.Module
import toothpick.ktp.binding.bind

class FullTextEditorModule() : Module() {
    init {
        bind<FullTextEditorRxPublisher>().singleton()
    }
}
