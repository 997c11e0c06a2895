package app.theme.storage

/**
 * Where the applicant app's chosen theme is kept, as the app scope serves it
 * (ApplicantAppThemeModule binds it to the mediator's ApplicantAppThemeStorageDeps). No class calls
 * a member of it yet.
 */
interface ApplicantAppThemeStorageApi
