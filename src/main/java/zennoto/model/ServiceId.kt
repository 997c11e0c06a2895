/*
 * String-keyed service identifier, another sealed ZennoToKey subtype.
 */
package zennoto.model

class ServiceId(override val id: String) : ZennoToKey()
