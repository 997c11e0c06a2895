package publisher

import events.EventPublisher

/**
 * The publisher of a dialog's actions to the screen that opened it: the app's event publisher.
 */
typealias ActionPublisher<T> = EventPublisher<T>
