package com.syvetor.basis.componentprovider.syh.bean;

/**
 * The VIP gift: its name, description, image and amount.
 */
public class VipDryGoodsBean {
    /**
     * All fields start null or 0.0 and keep whatever they are given, without checks.
     */
    private String name;
    private String desc;
    private String image;
    private double amount;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }
}
