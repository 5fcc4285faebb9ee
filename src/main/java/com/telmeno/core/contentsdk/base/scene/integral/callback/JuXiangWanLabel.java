package com.telmeno.core.contentsdk.base.scene.integral.callback;

/** Which page of the JuXiangWan wall to show. */
public class JuXiangWanLabel {
}
