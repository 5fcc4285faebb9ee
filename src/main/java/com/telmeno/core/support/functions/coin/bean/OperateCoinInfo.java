package com.telmeno.core.support.functions.coin.bean;

/** Result of a coin operation: the coins actually added. */
public class OperateCoinInfo {

    /**
     * A double, so fractional coin amounts are kept.
     */
    private double actualCoin;

    public void setActualCoin(double actualCoin) {
        this.actualCoin = actualCoin;
    }
}
