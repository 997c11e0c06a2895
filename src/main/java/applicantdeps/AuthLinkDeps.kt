package applicantdeps

/**
 * What the applicant's auth links need from the app; the app binds it in the mediator module.
 */
interface AuthLinkDeps
