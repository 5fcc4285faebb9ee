/*
 * Copies launch values from a DramaPlayActivity's intent into its fields, following ARouter's
 * ISyringe autowiring. inject casts the target directly, so any other type of target throws
 * ClassCastException. Each String field is read with Bundle.getString(key, default), so it keeps
 * its current value when the intent has no extras or the key is absent. Only moduleOrder is read
 * another way.
 */
package com.syvetor.drama.play

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.syvetor.vipgift.StringDecoder

class `DramaPlayActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any?) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as DramaPlayActivity
    substitute.dramaId = if (substitute.intent.extras == null) substitute.dramaId else substitute.intent.extras!!.getString(StringDecoder.decode(byteArrayOf()
      , byteArrayOf()), substitute.dramaId)
    substitute.moduleName = if (substitute.intent.extras == null) substitute.moduleName else substitute.intent.extras!!.getString(StringDecoder.decode(byteArrayOf()
      , byteArrayOf()), substitute.moduleName)
    // No null-extras guard is needed here because getIntExtra already returns the current
    // moduleOrder when the intent carries no extras or the key is absent.
    substitute.moduleOrder = substitute.intent.getIntExtra(StringDecoder.decode(byteArrayOf()
      , byteArrayOf()), substitute.moduleOrder)
    substitute.searchKeywords = if (substitute.intent.extras == null) substitute.searchKeywords else substitute.intent.extras!!.getString(StringDecoder.decode(byteArrayOf()
      , byteArrayOf()), substitute.searchKeywords)
    substitute.continueEntrance = if (substitute.intent.extras == null) substitute.continueEntrance else substitute.intent.extras!!.getString(StringDecoder.decode(byteArrayOf()
      , byteArrayOf()), substitute.continueEntrance)
  }
}
