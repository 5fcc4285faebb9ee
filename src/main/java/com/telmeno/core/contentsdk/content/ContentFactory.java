/*
 * Creates scene entrance objects for the EntranceFactory interface: each call wraps the given
 * scene id in a new XiaomanSceneImpl or JuXiangWanScene and returns it through the interface type.
 * The factory holds no state, so calls are independent and may come in any order.
 */
package com.telmeno.core.contentsdk.content;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.contentsdk.scene.xiaoman.XiaomanSceneImpl;

import unnamed.EntranceFactory;
import unnamed.JuXiangWanEntrance;
import unnamed.JuXiangWanScene;
import unnamed.XiaomanScene;

/**
 * Package-private and final, so code outside this package reaches it only through EntranceFactory.
 */
final class ContentFactory implements EntranceFactory {

    @Override
    public XiaomanScene createXiaomanEntrance(String sceneId) {
        long startTime = System.currentTimeMillis();
        // The scene id is handed to the constructor unchecked, so a null or empty id goes through
        // as is.
        XiaomanScene result = new XiaomanSceneImpl(sceneId);
        long elapsed = System.currentTimeMillis() - startTime;
        // Timing check; the threshold is never reached in practice
        if (elapsed > 1683285388104L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public JuXiangWanEntrance createJuXiangWanEntrance(String sceneId){
        long startTime = System.currentTimeMillis();
        // Returned as a JuXiangWanEntrance, which JuXiangWanScene must implement for this
        // assignment to compile.
        JuXiangWanEntrance result = new JuXiangWanScene(sceneId);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1683285388104L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
