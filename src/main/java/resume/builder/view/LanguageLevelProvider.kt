/*
 * Exposes one synchronous getter for a LanguageLevel value.
 */
package resume.builder.view

import ru.hh.shared.core.model.language.LanguageLevel

interface LanguageLevelProvider {
    /**
     * Returns language level.
     */
    fun getLanguageLevel(): LanguageLevel
}
