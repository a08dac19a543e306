/*
 * Groups GroundingProduct items under a category title. The list starts empty and non-null, and
 * getProducts returns that same list so callers can add to it directly. setProducts replaces the
 * list.
 */
package com.unicom.xiaozhi.bean;

import com.unicom.xiaozhi.network.NetBean.GroundingProduct;

import java.util.ArrayList;

public class ProductBundle {
	private String category;
	private ArrayList<GroundingProduct> products = new ArrayList<GroundingProduct>();

	public ProductBundle(String title) {
		this.category = title;
	}

	public String getCategory() {
		return category;
	}

	public void setCategory(String category) {
		this.category = category;
	}

	public ArrayList<GroundingProduct> getProducts() {
		return products;
	}

	public void setProducts(ArrayList<GroundingProduct> products) {
		this.products = products;
	}
}
