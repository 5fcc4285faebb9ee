package com.syvetor.drama.datacenter

// Builds the shared data center instance.
internal object DramaDataCenterFactory : () -> DramaDataCenter {
    override fun invoke(): DramaDataCenter {
        val dataCenter = DramaDataCenter()
        dataCenter.ensureAccountSynced(-1L) { }
        return dataCenter
    }
}
