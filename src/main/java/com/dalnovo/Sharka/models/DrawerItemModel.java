package com.dalnovo.Sharka.models;

/**
 * One side-menu row: its label, its icon (a drawable id as text) and whether its sub-rows show.
 */
public class DrawerItemModel {

	private String label;
	private String icon;
	private boolean expand;

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public String getIcon() {
		return icon;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public boolean isExpand() {
		return expand;
	}

	public void setExpand(boolean expand) {
		this.expand = expand;
	}
}
