/*
 * String-keyed promo identifier, one of the sealed ZennoToKey subtypes.
 */
package zennoto.model

class PromoId(override val id: String) : ZennoToKey()
