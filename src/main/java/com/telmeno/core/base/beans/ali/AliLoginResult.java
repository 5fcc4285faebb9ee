package com.telmeno.core.base.beans.ali;

/** Result of an Alipay login. */
public class AliLoginResult {
}
