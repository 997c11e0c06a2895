package logging

/**
 * The same log under the name its set-up and some callers use.
 */
typealias LoggerFactory = Logger
