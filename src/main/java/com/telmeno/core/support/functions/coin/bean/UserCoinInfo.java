package com.telmeno.core.support.functions.coin.bean;

/** The user's coin info that the server answers with. */
public class UserCoinInfo {
}
