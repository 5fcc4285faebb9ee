/*
 * Connects the drama module to the web layer by returning a new DramaWebInterface as the
 * JavaScript bridge module on every call.
 */
package com.syvetor.drama.router

import android.content.Context
import com.syvetor.basis.componentprovider.web.IWebBusinessService
import com.syvetor.basis.componentprovider.web.WebBridgeModule
import com.syvetor.drama.web.DramaWebInterface

class DramaWebBusinessService : IWebBusinessService {

    override fun getJavaScriptInterfaceModule(): WebBridgeModule = DramaWebInterface()

    override fun init(context: Context?) {}
}
