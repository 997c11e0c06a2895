package logging

/**
 * The same log under the second name its callers use.
 */
typealias Logger2 = Logger
