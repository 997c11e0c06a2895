package routing

/**
 * A result that a screen hands back through the router: the list takes it whatever request code it came under.
 */
interface RouterResult
