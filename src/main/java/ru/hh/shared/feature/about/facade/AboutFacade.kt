package ru.hh.shared.feature.about.facade

/**
 * What the about screen asks of the app; the app registers its mediator under this type.
 */
interface AboutFacade
