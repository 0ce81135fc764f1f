/*
 * Pairs an attribute category name with its list of VehicleNewAttribute entries.
 */
package com.pelritra.dealer.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 车辆属性bo类
 */
public class VehicleNewAttributeBo implements Serializable {

	private String attrCateName;//属性类别名称
	
	/**
	 * setAttrs keeps the caller's list itself, so later edits to that list show through getAttrs.
	 */
	private List<VehicleNewAttribute> attrs;//属性列表

	public String getAttrCateName() {
		return attrCateName;
	}

	public void setAttrCateName(String attrCateName) {
		this.attrCateName = attrCateName;
	}

	public List<VehicleNewAttribute> getAttrs() {
		return attrs;
	}

	public void setAttrs(List<VehicleNewAttribute> attrs) {
		this.attrs = attrs;
	}
	
}
