package mvi

/**
 * What an action of the short vacancy list gives its reducer.
 */
interface ActionResult
