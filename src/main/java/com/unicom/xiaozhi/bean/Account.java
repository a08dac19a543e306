/*
 * Pairs a display name with a value and a selected flag that starts false; all three can be
 * changed after construction.
 */
package com.unicom.xiaozhi.bean;

public class Account {
	private String name;
	private String value;
	private boolean selected = false;

	public Account(String name, String value) {
		super();
		this.name = name;
		this.value = value;
	}

	public boolean isSelected() {
		return selected;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}
}
