package ru.hh.applicant.feature.action_cards

/**
 * The action cards' own pictures under readable names; the ids stand in DrawableRes2.
 */
object ActionCardsDrawables {
    val autosearchEmptyImage: Int get() = DrawableRes2.drawableA
    val ghAddSkillsImage: Int get() = DrawableRes2.drawableB
    val sobesedingImage: Int get() = DrawableRes2.drawableC
    val jobTinderImage: Int get() = DrawableRes2.drawableD
    val knowledgeDayDarkImage: Int get() = DrawableRes2.drawableE
    val knowledgeDayLightImage: Int get() = DrawableRes2.drawableF
    val marketplaceImage: Int get() = DrawableRes2.drawableG
    val newYearDarkImage: Int get() = DrawableRes2.drawableH
    val newYearLightImage: Int get() = DrawableRes2.drawableI
    val responseFirstImage: Int get() = DrawableRes2.drawableJ
    val setkaPromotionImage: Int get() = DrawableRes2.drawableK
}
