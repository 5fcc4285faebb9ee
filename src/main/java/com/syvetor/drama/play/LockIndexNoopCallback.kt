/*
 * A callback that accepts a lock index string and performs no action.
 */
package com.syvetor.drama.play

import unnamed.SingleArgCallback

/**
 * 空操作回调 - 不做任何处理
 */
object LockIndexNoopCallback : SingleArgCallback<String, Unit> {
    override fun invoke(lastLockIndex: String) {
        // No operation
    }
}
