package ru.hh.shared.feature.dialog.whats_new.facade

/**
 * What the "what's new" dialog asks of the app; the app registers its mediator under this type.
 */
interface WhatsNewDialogDeps
