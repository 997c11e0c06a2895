package cardparams

/**
 * How the skills verification card is shown: [Full] with the methods grouped into languages and
 * skills, [Label] with one group under a small title, [Compact] with one group under a short title.
 */
sealed class SkillsVerificationParams {

    data object Full : SkillsVerificationParams()

    data object Label : SkillsVerificationParams()

    data object Compact : SkillsVerificationParams()
}
