package suggestion

/**
 * One suggestion of a search; the builder's screens read none of it yet.
 */
class SuggestItem2
