/*
 * Adapts a no-argument end callback to a one-argument slot. The ids argument is ignored.
 */
package com.syvetor.drama.play

import unnamed.NoArgCallback
import unnamed.SingleArgCallback

internal class TestEndNoAniCallback(
    private val endNoAni: NoArgCallback<Unit>
) : SingleArgCallback<IntArray, Unit> {
    override fun invoke(ids: IntArray) {
        endNoAni.invoke()
        return
    }
}
