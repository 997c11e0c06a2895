package action

/**
 * Base of the actions that features send one another.
 */
abstract class Action
