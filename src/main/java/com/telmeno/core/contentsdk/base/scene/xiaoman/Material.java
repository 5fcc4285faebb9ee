package com.telmeno.core.contentsdk.base.scene.xiaoman;

/** One material (an entry's picture and link) of a Xiaoman entrance. */
public class Material {
}
