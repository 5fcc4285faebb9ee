package com.telmeno.core.base.common.account;

/** The user info handed to UserInfoListener. */
public class UserInfoBean {
}
