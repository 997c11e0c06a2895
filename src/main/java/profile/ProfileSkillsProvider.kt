package profile

/**
 * The resume builder's source of the profile's skills; the builder's screens call none of its
 * members yet.
 */
interface ProfileSkillsProvider
