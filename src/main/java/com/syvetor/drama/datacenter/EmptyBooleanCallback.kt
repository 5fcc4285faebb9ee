/*
 * Boolean callback that does nothing with the result it receives.
 */
package com.syvetor.drama.datacenter

internal object EmptyBooleanCallback : (Boolean) -> Unit {
    override fun invoke(result: Boolean) {
    }
}
