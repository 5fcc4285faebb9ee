package unnamed

/** A callback with two arguments: a Kotlin function type that Java can implement and lambdas convert to. */
fun interface DualArgCallback<P1, P2, R> : (P1, P2) -> R
