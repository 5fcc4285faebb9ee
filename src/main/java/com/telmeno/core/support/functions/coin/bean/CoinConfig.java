package com.telmeno.core.support.functions.coin.bean;

/** The coin configs that the server answers with. */
public class CoinConfig {
}
