package app.theme.api

/**
 * The applicant app's theme as the app scope serves it (ApplicantAppThemeModule binds it to the
 * mediator's ApplicantAppThemeDeps). No class calls a member of it yet.
 */
interface ApplicantAppThemeApi
