package unnamed

/** A callback with one argument: a Kotlin function type that Java can implement and lambdas convert to. */
fun interface SingleArgCallback<P, R> : (P) -> R
