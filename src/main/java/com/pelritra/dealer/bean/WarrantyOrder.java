/*
 * Holds one warranty order as the server sends it: order number, goods, buyer, vehicle text, two
 * prices and the dealer's settlement item. Two getters parse raw strings into VehicleWarrantyType
 * and OrderVehicleQaStatus on each read. Every other field passes through unchanged, so the
 * display texts, the prices and the settlement item come back exactly as set.
 */
package com.pelritra.dealer.bean;

import com.echoleaf.frame.utils.StringUtils;
import com.pelritra.dealer.bean.enums.OrderVehicleQaStatus;
import com.pelritra.dealer.bean.enums.VehicleWarrantyType;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * A warranty (quality assurance) order. goodsType and orderStatus are kept as raw strings and read
 * as enums; an empty goodsType means no warranty type has been chosen yet. The formated* fields
 * are display texts sent by the server.
 */
public class WarrantyOrder implements Serializable {

    private String orderNo;
    private String goodsName;
    /**
     * Raw type name, parsed only on read; keep it as a string so an empty value can stand for "not
     * chosen".
     */
    private String goodsType;
    /**
     * Display text for the type, never derived from goodsType here.
     */
    private String formatedGoodsType;
    private String orderStatus;
    private String formatedOrderStatus;
    /**
     * Already formatted by the server, so no date parsing happens on the client.
     */
    private String formatedCreateTime;
    private String buyerName;
    private String buyerMobile;
    private String remark;
    /**
     * Brand, series and model are plain texts, not links to VehicleBrand or VehicleSeries objects.
     */
    private String vehicleBrand;
    private String vehicleSeries;
    private String vehicleModel;
    /**
     * BigDecimal keeps exact decimal amounts, so a price such as 12.30 keeps its scale; null when
     * the server sends none.
     */
    private BigDecimal sellingPrice;
    /**
     * Held separately from sellingPrice; nothing here compares the two prices or derives one from
     * the other.
     */
    private BigDecimal channelRetailPrice;
    private OrderSettlementItem dealerSettlementItem;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    /**
     * Null or "" gives null. A non-empty name matching no VehicleWarrantyType throws
     * IllegalArgumentException, so callers must handle null but cannot catch an unknown value
     * here.
     */
    public VehicleWarrantyType getGoodsType() {
        return StringUtils.notEmpty(goodsType) ? VehicleWarrantyType.valueOf(goodsType) : null;
    }

    public void setGoodsType(String goodsType) {
        this.goodsType = goodsType;
    }

    public String getFormatedGoodsType() {
        return formatedGoodsType;
    }

    public void setFormatedGoodsType(String formatedGoodsType) {
        this.formatedGoodsType = formatedGoodsType;
    }

    /**
     * Null when the server sent no status.
     */
    public OrderVehicleQaStatus getOrderStatus() {
        // A non-empty string that names no OrderVehicleQaStatus constant makes valueOf throw
        // IllegalArgumentException.
        return StringUtils.notEmpty(orderStatus) ? OrderVehicleQaStatus.valueOf(orderStatus) : null;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getFormatedOrderStatus() {
        return formatedOrderStatus;
    }

    public void setFormatedOrderStatus(String formatedOrderStatus) {
        this.formatedOrderStatus = formatedOrderStatus;
    }

    public String getFormatedCreateTime() {
        return formatedCreateTime;
    }

    public void setFormatedCreateTime(String formatedCreateTime) {
        this.formatedCreateTime = formatedCreateTime;
    }

    public String getBuyerName() {
        return buyerName;
    }

    public void setBuyerName(String buyerName) {
        this.buyerName = buyerName;
    }

    public String getBuyerMobile() {
        return buyerMobile;
    }

    public void setBuyerMobile(String buyerMobile) {
        this.buyerMobile = buyerMobile;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getVehicleBrand() {
        return vehicleBrand;
    }

    public void setVehicleBrand(String vehicleBrand) {
        this.vehicleBrand = vehicleBrand;
    }

    public String getVehicleSeries() {
        return vehicleSeries;
    }

    public void setVehicleSeries(String vehicleSeries) {
        this.vehicleSeries = vehicleSeries;
    }

    public String getVehicleModel() {
        return vehicleModel;
    }

    public void setVehicleModel(String vehicleModel) {
        this.vehicleModel = vehicleModel;
    }

    public BigDecimal getSellingPrice() {
        return sellingPrice;
    }

    public void setSellingPrice(BigDecimal sellingPrice) {
        this.sellingPrice = sellingPrice;
    }

    public BigDecimal getChannelRetailPrice() {
        return channelRetailPrice;
    }

    public void setChannelRetailPrice(BigDecimal channelRetailPrice) {
        this.channelRetailPrice = channelRetailPrice;
    }

    /**
     * Null while no settlement item exists for the dealer.
     */
    public OrderSettlementItem getDealerSettlementItem() {
        return dealerSettlementItem;
    }

    public void setDealerSettlementItem(OrderSettlementItem dealerSettlementItem) {
        this.dealerSettlementItem = dealerSettlementItem;
    }
}
