package ru.hh.shared.feature.about.facade

import aboutmodel.AboutScreenModel

/**
 * What the about screen asks of the app; the app registers its mediator under this type.
 */
interface AboutDeps {

    /**
     * The app's own info and the links the screen shows.
     */
    fun provideModel(): AboutScreenModel

    fun openLink(url: String)
}
