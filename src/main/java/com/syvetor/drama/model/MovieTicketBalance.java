package com.syvetor.drama.model;

/**
 * 免广券与余额：领取/使用免广券后服务端返回的账户状态
 */
public class MovieTicketBalance {
    public double coins;
    public double amount;
    public double cash;
    public String cashText;
    public String coinsText;
    /** 当前拥有的免广券数量 */
    public int pageIndex;
    /** 历史获得的免广券总量 */
    public int pageSize;
    public int awardTicket;
    public int first;
    public int second;
    /**
     * The play screen sets this true itself before showing the over-success dialog.
     */
    public boolean isOver;
    public double balanceAmount;
    public int ticketCount;
    public String balanceReward;
    public double targetBalance;
}
