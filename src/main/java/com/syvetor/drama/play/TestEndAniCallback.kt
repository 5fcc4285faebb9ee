/*
 * Adapts a no-argument end-animation callback to a one-argument slot. The ids argument is ignored.
 */
package com.syvetor.drama.play

import unnamed.NoArgCallback
import unnamed.SingleArgCallback

internal class TestEndAniCallback(
    private val endAni: NoArgCallback<Unit>
) : SingleArgCallback<IntArray, Unit> {
    override fun invoke(ids: IntArray) {
        endAni.invoke()
        return
    }
}
