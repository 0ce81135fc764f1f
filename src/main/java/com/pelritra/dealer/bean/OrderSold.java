package com.pelritra.dealer.bean;

import com.pelritra.dealer.prolate.utils.Helper;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * Sales order bean that joins the dealer, the vehicle, the purchase order, the order and its
 * settlement items for display.
 */
public class OrderSold implements Serializable {

	/**
	 * Changing this value breaks deserialization of instances serialized before the change.
	 */
	private static final long serialVersionUID = 9094085410573146743L;
	private String formatedSellingPrice;
	private String formatedDealerPrice;
	private String formatedCreateTime;
	/**
	 * 寄售编号
	 */
	private String uoNo;
	/**
	 * 采购编号
	 */
	private String poNo;
	/**
	 * 销售价格
	 */
	private BigDecimal sellingPrice;
	/**
	 * 经销商价格
	 */
	private BigDecimal dealerPrice;
	/**
	 * 取消原因
	 * NOTE:如果状态置为取消状态则必须填写取消说明
	 */
	private String cancelNotes;
	/**
	 * 创建时间
	 */
	private Date createTime;
	/**
	 * 状态，
	 * 系统参数:SO_STATUS 对应的值
	 */
	private String soStatus;
	/**
	 * 经销商id
	 */
	private Long dealerId;

	/**
	 * 经销商
	 */
	private FuCarDealer fuCarDealerVo;

	/**
	 * 在售车辆
	 */
	private VehicleNew vehicleNewVo;

	/**
	 * 采购单
	 */
	private OrderPurchase orderPurchaseVehicleNewVo;

	/**
	 * 订单信息
	 */
	private Order orderVehicleNewVo;

	/**
	 * 审核凭证文件地址
	 */
	private String orderVehicleNewUrl;

	/**
	 * 销售订单号
	 */
	private String soNo;
	/**
	 * 品牌
	 */
	private String vehicleBrand;
	/**
	 * 车系
	 */
	private String vehicleSeries;
	/**
	 * 车型
	 */
	private String vehicleModel;
	/**
	 * 车架编号
	 */
	private String vehicleNo;
	/**
	 * 经销商
	 */
	private FuUser userVo;
	/**
	 * 订单结算信息列表
	 */
	private List<OrderSettlementItem> orderSettlementItemVos;
	/**
	 * 格式化soStatus
	 * 系统参数SALES_ORDER_STATUS的值
	 */
	private String formatedSoStatus;
	/**
	 * 审核凭证
	 */
	private String validationStatusAttachments;

	/**
	 * Only the first element is read, by getValidationStatusAttachmentUrl.
	 */
	private List<SysAttachment> sysAttachmentVos;

	

	/**
	 * This string is separate from sysAttachmentVos; the URL getter below does not read it.
	 */
	public String getValidationStatusAttachments() {
		return validationStatusAttachments;
	}

	
	/**
	 * Returns the path of the first attachment only. It gives an empty string, never null, when
	 * the list is null or empty or its first element is null; later elements are never consulted,
	 * even when the first is null.
	 */
	public String getValidationStatusAttachmentUrl() {
		if(this.sysAttachmentVos != null && this.sysAttachmentVos.size() >0) {
			SysAttachment sysAttachment = this.sysAttachmentVos.get(0);
			if(sysAttachment != null) {
				return sysAttachment.getAttachPath();
			}
		}
		return "";
	}
	
	public void setValidationStatusAttachments(String validationStatusAttachments) {
		this.validationStatusAttachments = validationStatusAttachments;
	}

	public List<SysAttachment> getSysAttachmentVos() {
		return sysAttachmentVos;
	}

	public void setSysAttachmentVos(List<SysAttachment> sysAttachmentVos) {
		this.sysAttachmentVos = sysAttachmentVos;
	}

	/**
	 * @return the orderVehicleNewUrl
	 */
	public String getOrderVehicleNewUrl() {
		return orderVehicleNewUrl;
	}

	/**
	 * @param orderVehicleNewUrl
	 *            the orderVehicleNewUrl to set
	 */
	public void setOrderVehicleNewUrl(String orderVehicleNewUrl) {
		this.orderVehicleNewUrl = orderVehicleNewUrl;
	}

	/**
	 * Returns the list itself, so changes made by a caller show up in this bean.
	 */
	public List<OrderSettlementItem> getOrderSettlementItemVos() {
		return orderSettlementItemVos;
	}

	public void setOrderSettlementItemVos(List<OrderSettlementItem> orderSettlementItemVos) {
		this.orderSettlementItemVos = orderSettlementItemVos;
	}

	

	public String getFormatedSoStatus() {
		return formatedSoStatus;
	}

	public void setFormatedSoStatus(String formatedSoStatus) {
		this.formatedSoStatus = formatedSoStatus;
	}

	/**
	 * Computed on every call from sellingPrice via Helper.formateMoney; the formatedSellingPrice
	 * field set below is never read here.
	 */
	public String getFormatedSellingPrice() {
		return Helper.formateMoney(sellingPrice);
	}

	/**
	 * Also computed on every call and ignores the stored field. Unlike the selling price, it
	 * passes 10000 as a second argument, so the two prices can be formatted differently.
	 */
	public String getFormatedDealerPrice() {
		return Helper.formateMoney(dealerPrice,10000);
	}

	
	public String getFormatedCreateTime() {
		return formatedCreateTime;
	}

	public void setFormatedCreateTime(String formatedCreateTime) {
		this.formatedCreateTime = formatedCreateTime;
	}

	/**
	 * The stored value has no effect on getFormatedDealerPrice, which always recomputes from
	 * dealerPrice.
	 */
	public void setFormatedDealerPrice(String formatedDealerPrice) {
		this.formatedDealerPrice = formatedDealerPrice;
	}

	/**
	 * The stored value has no effect on getFormatedSellingPrice, which always recomputes from
	 * sellingPrice.
	 */
	public void setFormatedSellingPrice(String formatedSellingPrice) {
		this.formatedSellingPrice = formatedSellingPrice;
	}

	/**
	 * @return the soNo
	 */
	public String getSoNo() {
		return soNo;
	}

	/**
	 * @param soNo
	 *            the soNo to set
	 */
	public void setSoNo(String soNo) {
		this.soNo = soNo;
	}

	/**
	 * @return the vehicleNo
	 */
	public String getVehicleNo() {
		return vehicleNo;
	}

	/**
	 * @param vehicleNo
	 *            the vehicleNo to set
	 */
	public void setVehicleNo(String vehicleNo) {
		this.vehicleNo = vehicleNo;
	}

	/**
	 * @return the vehicleBrand
	 */
	public String getVehicleBrand() {
		return vehicleBrand;
	}

	/**
	 * @param vehicleBrand
	 *            the vehicleBrand to set
	 */
	public void setVehicleBrand(String vehicleBrand) {
		this.vehicleBrand = vehicleBrand;
	}

	/**
	 * @return the vehicleSeries
	 */
	public String getVehicleSeries() {
		return vehicleSeries;
	}

	/**
	 * @param vehicleSeries
	 *            the vehicleSeries to set
	 */
	public void setVehicleSeries(String vehicleSeries) {
		this.vehicleSeries = vehicleSeries;
	}

	/**
	 * @return the vehicleModel
	 */
	public String getVehicleModel() {
		return vehicleModel;
	}

	/**
	 * @param vehicleModel
	 *            the vehicleModel to set
	 */
	public void setVehicleModel(String vehicleModel) {
		this.vehicleModel = vehicleModel;
	}

	/**
	 * @return the dealerId
	 */
	public Long getDealerId() {
		return dealerId;
	}

	/**
	 * @param dealerId
	 *            the dealerId to set
	 */
	public void setDealerId(Long dealerId) {
		this.dealerId = dealerId;
	}

	/**
	 * @return the uoNo
	 */
	public String getUoNo() {
		return uoNo;
	}

	/**
	 * @param uoNo
	 *            the uoNo to set
	 */
	public void setUoNo(String uoNo) {
		this.uoNo = uoNo;
	}

	/**
	 * @return the poNo
	 */
	public String getPoNo() {
		return poNo;
	}

	/**
	 * @param poNo
	 *            the poNo to set
	 */
	public void setPoNo(String poNo) {
		this.poNo = poNo;
	}

	/**
	 * @return the sellingPrice
	 */
	public BigDecimal getSellingPrice() {
		return sellingPrice;
	}

	/**
	 * @param sellingPrice
	 *            the sellingPrice to set
	 */
	public void setSellingPrice(BigDecimal sellingPrice) {
		this.sellingPrice = sellingPrice;
	}

	/**
	 * @return the dealerPrice
	 */
	public BigDecimal getDealerPrice() {
		return dealerPrice;
	}

	/**
	 * @param dealerPrice
	 *            the dealerPrice to set
	 */
	public void setDealerPrice(BigDecimal dealerPrice) {
		this.dealerPrice = dealerPrice;
	}

	/**
	 * @return the cancelNotes
	 */
	public String getCancelNotes() {
		return cancelNotes;
	}

	/**
	 * @param cancelNotes
	 *            the cancelNotes to set
	 */
	public void setCancelNotes(String cancelNotes) {
		this.cancelNotes = cancelNotes;
	}

	/**
	 * @return the createTime
	 */
	public Date getCreateTime() {
		return createTime;
	}

	/**
	 * @param createTime
	 *            the createTime to set
	 */
	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}

	/**
	 * @return the soStatus
	 */
	public String getSoStatus() {
		return soStatus;
	}

	/**
	 * @param soStatus
	 *            the soStatus to set
	 */
	public void setSoStatus(String soStatus) {
		// Stores any string. Filling in cancelNotes when the status is set to cancelled is left to
		// the caller.
		this.soStatus = soStatus;
	}

	/**
	 * @return the fuCarDealerVo
	 */
	public FuCarDealer getFuCarDealerVo() {
		return fuCarDealerVo;
	}

	/**
	 * @param fuCarDealerVo
	 *            the fuCarDealerVo to set
	 */
	public void setFuCarDealerVo(FuCarDealer fuCarDealerVo) {
		this.fuCarDealerVo = fuCarDealerVo;
	}

	/**
	 * @return the vehicleNewVo
	 */
	public VehicleNew getVehicleNewVo() {
		return vehicleNewVo;
	}

	/**
	 * @param vehicleNewVo
	 *            the vehicleNewVo to set
	 */
	public void setVehicleNewVo(VehicleNew vehicleNewVo) {
		this.vehicleNewVo = vehicleNewVo;
	}

	/**
	 * @return the orderPurchaseVehicleNewVo
	 */
	public OrderPurchase getOrderPurchaseVehicleNewVo() {
		return orderPurchaseVehicleNewVo;
	}

	/**
	 * @param orderPurchaseVehicleNewVo
	 *            the orderPurchaseVehicleNewVo to set
	 */
	public void setOrderPurchaseVehicleNewVo(OrderPurchase orderPurchaseVehicleNewVo) {
		this.orderPurchaseVehicleNewVo = orderPurchaseVehicleNewVo;
	}

	/**
	 * @return the orderVehicleNewVo
	 */
	public Order getOrderVehicleNewVo() {
		return orderVehicleNewVo;
	}

	/**
	 * @param orderVehicleNewVo
	 *            the orderVehicleNewVo to set
	 */
	public void setOrderVehicleNewVo(Order orderVehicleNewVo) {
		this.orderVehicleNewVo = orderVehicleNewVo;
	}

	/**
	 * @return the userVo
	 */
	public FuUser getUserVo() {
		return userVo;
	}

	/**
	 * @param userVo
	 *            the userVo to set
	 */
	public void setUserVo(FuUser userVo) {
		this.userVo = userVo;
	}
	

}
