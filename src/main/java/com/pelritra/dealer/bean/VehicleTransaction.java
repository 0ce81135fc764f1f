/*
 * Carries one vehicle's trading data: identity and descriptive text, six BigDecimal amounts with
 * separately stored display strings, and stock counts held both as Integer and as int fields. It
 * also holds picture and allocation lists and refreshed dealer and platform storage snapshots.
 * Accessors store and return fields as given, except the locked and shipping counters, whose
 * setters map null to 0. No field is computed from another here: formatted strings, brandAndSeries
 * and the counters are each filled by callers. So changing a raw value refreshes neither its
 * display copy nor any other count.
 */
package com.pelritra.dealer.bean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * 车辆流通bo类
 *
 */
public class VehicleTransaction implements Serializable {

	
	private static final long serialVersionUID = -24407187431807303L;

	/**
	 * Holds the same kind of vehicleNewId that VehicleNewAlloc and VehiclePlatformStorage carry;
	 * nothing here checks it against the entries in vehicleNewAlloc.
	 */
	private Long vehicleId;				//vehicleNewId
	
	private String vehicleCountry;	 	//车辆国家
	
	private String vehicleBrand;		//车辆品牌
	
	private String vehicleSeries;		//车系
	
	private String vehicleModel;		//车型
	
	private String outerColor;	 	 	//车辆外观颜色
	
	private String innerColor;	 	 	//车辆内饰颜色
	
	private String conver;				//车辆口号
	
	private BigDecimal referencePrice;  //参考价
	
	private BigDecimal buyingPrice;		//收购价
	
	private BigDecimal deposit;			//保证金
	
	private BigDecimal guidancePrice;	//指导价格 
	
	private BigDecimal dealerPrice;		//成交价
	
	private BigDecimal purchasePrice;	//购买价
	
	private String vehicleNo;		 	//车牌号
	
	private String vehicleGearbox;	 	//车辆变速箱
	
	/**
	 * Each VehicleNewAlloc entry carries its own allocated and sold stock, and this class does not
	 * sum them into soldStock or totalStock. The list is kept by reference, not copied.
	 */
	private List<VehicleNewAlloc> vehicleNewAlloc;	//车辆库存信息
	
	private Date createTime;			//创建时间
	
	private String goodsFromUrl;			//车辆原始来源地址
	
	/**
	 * soldStock and totalStock are Integer and may be null, while soldNum, allocNum and surplusNum
	 * further down are int and default to 0. The two sets are separate fields that no code here
	 * keeps in step.
	 */
	private Integer soldStock;			//卖出车辆数量
	
	private Integer totalStock;			//库存数量
	
	private String state;				//车辆状态
	
	private List<VehiclePic> vehiclePics;	//车辆图片列表
	
	private String optional;			//车辆配置项
	
	/**
	 * Starts at 0, and setVehicleNewLockedNum maps null to 0, so the getter never yields null.
	 */
	private Integer vehicleNewLockedNum = 0;	//被其他人锁定的车辆库存数量
	
	/**
	 * Same rule: initialised to 0, and its setter maps null to 0.
	 */
	private Integer vehicleNewShippingNum= 0;	//处于运输中的车辆库存数量
	
	//格式化后车辆的价格、保证金、车辆状态、变速箱及创建时间
	private String formatedGuidancePrice;
	/**
	 * Two spellings coexist, formated and format. Each getter and setter follows its field's
	 * spelling exactly, so bean property names such as formatBuyingPrice and formatedDeposit must
	 * be written as declared.
	 */
	private String formatBuyingPrice;
	private String formatedDeposit;
	private String formatedPurchasePrice;
	private String formatReferencePrice;
	private String formatDealerPrice;
	private String formatState;
	private String formatVehicleGearbox;
	/**
	 * Stored text only; setCreateTime does not rebuild it.
	 */
	private String formatedCreateTime;
	
	/**
	 * Primitive boolean, so it reads false until setAttributed(true) is called and can never be
	 * null.
	 */
	private boolean attributed;			//是否设置过车辆属性
	
	private String vehicleLevel;		//车辆级别
	
	/**
	 * surplusNum, allocNum and soldNum are independent ints. Setting one leaves the others
	 * unchanged, so any relation among them is up to the caller.
	 */
	private int surplusNum;


	private int allocNum;
	
	private int soldNum;
	
	/**
	 * Raw time behind formatedTrackTime, which is declared at the end of the class and set
	 * separately.
	 */
	private Date trackTime;
	
	//跟新后的车辆库存信息--对内
	private VehicleDealerStorage vehicleDealerStorageVo;
	
	//跟新后的车辆库存信息--对外
	private VehiclePlatformStorage vehiclePlatformStorageVo;

	public String getGoodsFromUrl() {
		return goodsFromUrl;
	}

	public void setGoodsFromUrl(String goodsFromUrl) {
		this.goodsFromUrl = goodsFromUrl;
	}

	public String getFormatedDeposit() {
		return formatedDeposit;
	}

	public void setFormatedDeposit(String formatedDeposit) {
		this.formatedDeposit = formatedDeposit;
	}

	/**
	 * Reads a field declared further down; Java lets methods use fields declared later in the
	 * class.
	 */
	public String getBrandAndSeries() {
		return brandAndSeries;
	}

	public String getFormatedPurchasePrice() {
		return formatedPurchasePrice;
	}

	public String getFormatedGuidancePrice() {
		return formatedGuidancePrice;
	}
	
	public String getFormatBuyingPrice() {
		return formatBuyingPrice;
	}

	public String getFormatDealerPrice() {
		return formatDealerPrice;
	}

	public String getFormatReferencePrice() {
		return formatReferencePrice;
	}

	public String getFormatState() {
		return formatState;
	}

	public String getFormatVehicleGearbox() {
		return formatVehicleGearbox;
	}

	public String getFormatedCreateTime() {
		return formatedCreateTime;
	}

	/**
	 * Set only through setBrandAndSeries and never assembled from vehicleBrand and vehicleSeries
	 * in this class.
	 */
	private String brandAndSeries ;


	public String getOuterColor() {
		return outerColor;
	}

	public void setOuterColor(String outerColor) {
		this.outerColor = outerColor;
	}

	public String getInnerColor() {
		return innerColor;
	}

	public void setInnerColor(String innerColor) {
		this.innerColor = innerColor;
	}

	public BigDecimal getDealerPrice() {
		return dealerPrice;
	}

	public void setDealerPrice(BigDecimal dealerPrice) {
		this.dealerPrice = dealerPrice;
	}

	public String getVehicleLevel() {
		return vehicleLevel;
	}

	public void setVehicleLevel(String vehicleLevel) {
		this.vehicleLevel = vehicleLevel;
	}

	public Integer getSoldStock() {
		return soldStock;
	}

	public void setSoldStock(Integer soldStock) {
		this.soldStock = soldStock;
	}



	public String getVehicleBrand() {
		return vehicleBrand;
	}

	public void setVehicleBrand(String vehicleBrand) {
		this.vehicleBrand = vehicleBrand;
	}

	public String getVehicleGearbox() {
		return vehicleGearbox;
	}

	public void setVehicleGearbox(String vehicleGearbox) {
		this.vehicleGearbox = vehicleGearbox;
	}


	public BigDecimal getReferencePrice() {
		return referencePrice;
	}

	public void setReferencePrice(BigDecimal referencePrice) {
		this.referencePrice = referencePrice;
	}

	public BigDecimal getBuyingPrice() {
		return buyingPrice;
	}

	public void setBuyingPrice(BigDecimal buyingPrice) {
		this.buyingPrice = buyingPrice;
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

	public BigDecimal getDeposit() {
		return deposit;
	}

	public void setDeposit(BigDecimal deposit) {
		this.deposit = deposit;
	}

	public Integer getTotalStock() {
		return totalStock;
	}

	public void setTotalStock(Integer totalStock) {
		this.totalStock = totalStock;
	}

	public Long getVehicleId() {
		return vehicleId;
	}

	public void setVehicleId(Long vehicleId) {
		this.vehicleId = vehicleId;
	}

	public String getVehicleCountry() {
		return vehicleCountry;
	}

	public void setVehicleCountry(String vehicleCountry) {
		this.vehicleCountry = vehicleCountry;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	public Date getCreateTime() {
		return createTime;
	}

	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}

	public String getOptional() {
		return optional;
	}

	public void setOptional(String optional) {
		this.optional = optional;
	}

	/**
	 * Boolean wrapper, so besides true and false it can be null when never set, and callers that
	 * unbox it must check.
	 */
	private Boolean parallelImport;

	public Boolean getParallelImport() {
		return parallelImport;
	}

	public void setParallelImport(Boolean parallelImport) {
		this.parallelImport = parallelImport;
	}
	public BigDecimal getGuidancePrice() {
		return guidancePrice;
	}

	public void setGuidancePrice(BigDecimal guidancePrice) {
		this.guidancePrice = guidancePrice;
	}

	public String getVehicleNo() {
		return vehicleNo;
	}

	public void setVehicleNo(String vehicleNo) {
		this.vehicleNo = vehicleNo;
	}

	public Integer getVehicleNewLockedNum() {
		return vehicleNewLockedNum;
	}

	public void setVehicleNewLockedNum(Integer vehicleNewLockedNum) {
		// A null count becomes 0, keeping the field non-null for arithmetic and unboxing.
		if(vehicleNewLockedNum == null){
			this.vehicleNewLockedNum = 0;
		}else{
			this.vehicleNewLockedNum = vehicleNewLockedNum;
		}
	}

	public void setConver(String conver) {
		this.conver = conver;
	}

	public void setBrandAndSeries(String brandAndSeries) {
		this.brandAndSeries = brandAndSeries;
	}

	public String getConver() {
		return conver;
	}

	public Integer getVehicleNewShippingNum() {
		return vehicleNewShippingNum;
	}

	public void setVehicleNewShippingNum(Integer vehicleNewShippingNum) {
		// Same null-to-0 handling as the locked count.
		if(vehicleNewShippingNum == null){
			this.vehicleNewShippingNum = 0;
		}else{
			this.vehicleNewShippingNum = vehicleNewShippingNum;
		}
	}

	public boolean isAttributed() {
		return attributed;
	}

	public void setAttributed(boolean attributed) {
		this.attributed = attributed;
	}

	public VehiclePlatformStorage getVehiclePlatformStorageVo() {
		return vehiclePlatformStorageVo;
	}

	public void setVehiclePlatformStorageVo(
			VehiclePlatformStorage vehiclePlatformStorageVo) {
		this.vehiclePlatformStorageVo = vehiclePlatformStorageVo;
	}

	public VehicleDealerStorage getVehicleDealerStorageVo() {
		return vehicleDealerStorageVo;
	}

	public void setVehicleDealerStorageVo(VehicleDealerStorage vehicleDealerStorageVo) {
		this.vehicleDealerStorageVo = vehicleDealerStorageVo;
	}

	//车辆剩余数量
	public int getSurplusNum() {
		return surplusNum;
	}

	public void setSurplusNum(int surplusNum) {
		this.surplusNum = surplusNum;
	}


	/**
	 * 车辆铺货数量
	 */
	public int getAllocNum() {
		return allocNum;
	}

	public void setAllocNum(int allocNum) {
		this.allocNum = allocNum;
	}

	/**
	 * 车辆已售数量
	 */
	public int getSoldNum() {
		return soldNum;
	}

	public void setSoldNum(int soldNum) {
		this.soldNum = soldNum;
	}

	public Date getTrackTime() {
		return trackTime;
	}

	public void setTrackTime(Date trackTime) {
		this.trackTime = trackTime;
	}

	/**
	 * Returns the stored list itself, so callers that modify it modify this object's data.
	 */
	public List<VehicleNewAlloc> getVehicleNewAlloc() {
		return vehicleNewAlloc;
	}

	public void setVehicleNewAlloc(List<VehicleNewAlloc> vehicleNewAlloc) {
		this.vehicleNewAlloc = vehicleNewAlloc;
	}




	/**
	 * Stores the caller's list without copying; getVehiclePics returns that same list.
	 */
	public void setVehiclePics(List<VehiclePic> vehiclePics) {
		this.vehiclePics = vehiclePics;
	}

	public BigDecimal getPurchasePrice() {
		return purchasePrice;
	}

	public void setPurchasePrice(BigDecimal purchasePrice) {
		this.purchasePrice = purchasePrice;
	}

	public void setFormatBuyingPrice(String formatBuyingPrice) {
		this.formatBuyingPrice = formatBuyingPrice;
	}

	public void setFormatDealerPrice(String formatDealerPrice) {
		this.formatDealerPrice = formatDealerPrice;
	}

	public void setFormatedCreateTime(String formatedCreateTime) {
		this.formatedCreateTime = formatedCreateTime;
	}

	public void setFormatedGuidancePrice(String formatedGuidancePrice) {
		this.formatedGuidancePrice = formatedGuidancePrice;
	}

	public void setFormatedPurchasePrice(String formatedPurchasePrice) {
		this.formatedPurchasePrice = formatedPurchasePrice;
	}

	public void setFormatReferencePrice(String formatReferencePrice) {
		this.formatReferencePrice = formatReferencePrice;
	}

	public void setFormatState(String formatState) {
		this.formatState = formatState;
	}

	/**
	 * Writes formatedTrackTime, which is declared last in the class; trackTime is not consulted.
	 */
	public void setFormatedTrackTime(String formatedTrackTime) {
		this.formatedTrackTime = formatedTrackTime;
	}

	public void setFormatVehicleGearbox(String formatVehicleGearbox) {
		this.formatVehicleGearbox = formatVehicleGearbox;
	}

	public List<VehiclePic> getVehiclePics() {
		return vehiclePics;
	}

	public String getFormatedTrackTime() {
		return formatedTrackTime;
	}

	private String formatedTrackTime;
}
