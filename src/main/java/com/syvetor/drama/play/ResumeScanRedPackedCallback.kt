/*
 * Resumes the shared PlayCache after a delay only when the given string is non-null and
 * DramaDataCenter reports it as a contained keyword. Null or unmatched strings do nothing.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DramaDataCenter
import unnamed.SingleArgCallback

internal object ResumeScanRedPackedCallback : SingleArgCallback<String?, Unit> {
    override fun invoke(it: String?) {
        it?.apply {
            if (DramaDataCenter.instance.containsKeyword(it)) {
                PlayCache.instance.resumeAfterDelay()
            }
        }
    }
}
