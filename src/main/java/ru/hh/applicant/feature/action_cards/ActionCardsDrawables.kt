/*
 * Kotlin code reads the card pictures here; each property is a custom getter, so every access
 * reads the Java field anew and follows any change to it.
 */
package ru.hh.applicant.feature.action_cards

/**
 * The action cards' own pictures under readable names; the ids stand in ActionCardsDrawableIds.
 */
object ActionCardsDrawables {
    val autosearchEmptyImage: Int get() = ActionCardsDrawableIds.drawableA
    val ghAddSkillsImage: Int get() = ActionCardsDrawableIds.drawableB
    val sobesedingImage: Int get() = ActionCardsDrawableIds.drawableC
    val jobTinderImage: Int get() = ActionCardsDrawableIds.drawableD
    /**
     * Dark and light variants are two separate ids; nothing here picks between them.
     */
    val knowledgeDayDarkImage: Int get() = ActionCardsDrawableIds.drawableE
    val knowledgeDayLightImage: Int get() = ActionCardsDrawableIds.drawableF
    val marketplaceImage: Int get() = ActionCardsDrawableIds.drawableG
    /**
     * Same dark and light pairing as the knowledge day pictures.
     */
    val newYearDarkImage: Int get() = ActionCardsDrawableIds.drawableH
    val newYearLightImage: Int get() = ActionCardsDrawableIds.drawableI
    val responseFirstImage: Int get() = ActionCardsDrawableIds.drawableJ
    val setkaPromotionImage: Int get() = ActionCardsDrawableIds.drawableK
}
