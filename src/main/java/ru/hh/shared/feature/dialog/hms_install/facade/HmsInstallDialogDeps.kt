package ru.hh.shared.feature.dialog.hms_install.facade

/**
 * What the HMS install dialog asks of the app; the app registers its mediator under this type.
 */
interface HmsInstallDialogDeps
