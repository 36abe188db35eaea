/*
 * Stand-in for the union host's CKPayGoods: one purchase as the game asks for it, the price in
 * yuan and the rate of game currency to one yuan.
 */
package com.ck.sdk;

public class CKPayGoods {
	private final String goodsName;
	private final String price;
	private final String rate;
	private final String currency;
	private final String orderId;

	public CKPayGoods(String goodsName, String price, String rate, String currency, String orderId) {
		this.goodsName = goodsName;
		this.price = price;
		this.rate = rate;
		this.currency = currency;
		this.orderId = orderId;
	}

	public String getGoodsName() {
		return goodsName;
	}

	public String getPrice() {
		return price;
	}

	public String getRate() {
		return rate;
	}

	public String getCurrency() {
		return currency;
	}

	public String getOrderId() {
		return orderId;
	}
}
