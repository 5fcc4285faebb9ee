package unnamed

/** A callback with no argument: a Kotlin function type that Java can implement and lambdas convert to. */
fun interface NoArgCallback<R> : () -> R
