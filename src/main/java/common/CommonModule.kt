package common

/**
 * The feature scopes' common module under the name the employer page gives it.
 */
typealias CommonModule = di.CommonModule
