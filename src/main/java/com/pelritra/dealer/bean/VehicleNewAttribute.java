package com.pelritra.dealer.bean;

import com.echoleaf.frame.utils.StringUtils;
import com.pelritra.dealer.bean.enums.VehicleAttrType;

import java.io.Serializable;

/**
 * One configuration attribute of a new vehicle. attrType is kept as a raw string and read as an
 * enum; empty falls back to NONE.
 */
public class VehicleNewAttribute implements Serializable {

    private String attrName;
    private String attrValue;
    private String attrType;

    public String getAttrName() {
        return attrName;
    }

    public void setAttrName(String attrName) {
        this.attrName = attrName;
    }

    public String getAttrValue() {
        return attrValue;
    }

    public void setAttrValue(String attrValue) {
        this.attrValue = attrValue;
    }

    public VehicleAttrType getAttrType() {
        return StringUtils.notEmpty(attrType) ? VehicleAttrType.valueOf(attrType) : VehicleAttrType.NONE;
    }

    public void setAttrType(String attrType) {
        this.attrType = attrType;
    }
}
