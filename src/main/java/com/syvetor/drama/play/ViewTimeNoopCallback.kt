/*
 * A callback that accepts a view time string and performs no action.
 */
package com.syvetor.drama.play

import unnamed.SingleArgCallback

/**
 * 空操作回调 - 不做任何处理
 */
object ViewTimeNoopCallback : SingleArgCallback<String, Unit> {
    override fun invoke(viewTime: String) {
        // No operation
    }
}
