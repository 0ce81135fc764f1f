/*
 * Groups the data for one vehicle's detail view: the transaction record, its pictures and its
 * attribute list. Each is set and read as a whole reference, with no checks or copying.
 */
package com.pelritra.dealer.bean;

import java.util.List;

/**
 * 现车详情
 */
public class VehicleDetail {

    private VehicleTransaction vehicleNew;

    private List<VehiclePic> picList;

    // 车辆属性
    private List<VehicleNewAttributeBo> attrList;

    public List<VehiclePic> getPicList() {
        return picList;
    }

    public void setPicList(List<VehiclePic> picList) {
        this.picList = picList;
    }

    public void setAttrList(List<VehicleNewAttributeBo> attrList) {
        this.attrList = attrList;
    }

    public List<VehicleNewAttributeBo> getAttrList() {
        return attrList;
    }


    public VehicleTransaction getVehicleNew() {
        return vehicleNew;
    }


    public void setVehicleNew(VehicleTransaction vehicleNew) {
        this.vehicleNew = vehicleNew;
    }

}
