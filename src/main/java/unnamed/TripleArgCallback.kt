package unnamed

/** A callback with three arguments: a Kotlin function type that Java can implement and lambdas convert to. */
fun interface TripleArgCallback<P1, P2, P3, R> : (P1, P2, P3) -> R
