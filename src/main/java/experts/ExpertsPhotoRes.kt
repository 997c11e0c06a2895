package experts

import ru.hh.android.R

/**
 * The experts' photos the career screen shows beside its experts block.
 */
object ExpertsPhotoRes {
    val firstPhoto: Int = R.drawable.career_expert_photo_1
    val secondPhoto: Int = R.drawable.career_expert_photo_2
    val thirdPhoto: Int = R.drawable.career_expert_photo_3
}
