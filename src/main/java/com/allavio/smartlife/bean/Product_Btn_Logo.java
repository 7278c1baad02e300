/*
 * Pairs the icon drawn above a product-library button with its label text, set either through the
 * two-argument constructor or through the setters.
 */
package com.allavio.smartlife.bean;

import android.graphics.drawable.Drawable;

/**
 * 这个类是用于封装图标按钮产品库按钮的实体
 *
 */
public class Product_Btn_Logo {
	private Drawable drawableTop;
	private String btnInfo;

	public Drawable getDrawableTop() {
		return drawableTop;
	}

	public void setDrawableTop(Drawable drawableTop) {
		this.drawableTop = drawableTop;
	}

	public String getBtnInfo() {
		return btnInfo;
	}

	public void setBtnInfo(String btnInfo) {
		this.btnInfo = btnInfo;
	}

	public Product_Btn_Logo(Drawable drawableTop, String btnInfo) {
		super();
		this.drawableTop = drawableTop;
		this.btnInfo = btnInfo;
	}

	/**
	 * Leaves both the drawable and the label null until the setters are called.
	 */
	public Product_Btn_Logo() {
		super();
	}

}
