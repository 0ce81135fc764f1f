/*
 * Carries one new-vehicle listing: identity, brand, series and model text, several prices with
 * preformatted display strings, stock and sales counts, pictures, allocation entries, level, share
 * data, and flags such as collect and selected. It implements
 * VehicleModelActivity.VehicleQueryInfo through getVehicleBrand, getVehicleSeries and
 * getVehicleModel. It also adds short alias getters (getBrand, getSeries, getModel, getPrice,
 * getFormatePrice, getCoverPic) that read the same fields. Raw values and their formatted strings
 * are independent fields that callers fill separately, and getBrandAndSeries is the only getter
 * that computes its result. The class is Serializable.
 */
package com.pelritra.dealer.bean;

import com.pelritra.dealer.activity.vehicle.VehicleModelActivity;
import com.pelritra.dealer.bean.share.ShareObject;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public class VehicleNew implements Serializable, VehicleModelActivity.VehicleQueryInfo
{
    private Long vehicleId;
    private String vehicleBrand;
    private String vehicleSeries;
    private String vehicleModel;
    /**
     * Cache for getBrandAndSeries, which overwrites it on every call, so a value stored through
     * setBrandAndSeries lasts only until the next read.
     */
    private String brandAndSeries;
    private BigDecimal buyingPrice;
    private BigDecimal referencePrice;
    private BigDecimal guidancePrice;
    private BigDecimal deposit;
    private String state;
    private Date createTime;
    /**
     * cover and conver are separate fields with their own accessors; getCoverPic reads cover, and
     * nothing here copies one into the other.
     */
    private String cover;
    private String conver;
    /**
     * The formatted price, state, gearbox and time strings are stored as given; none is recomputed
     * from the matching raw price, state, gearbox or time fields in this class.
     */
    private String formatedGuidancePrice;
    private String formatRetailPrice;
    private String formatDealerPrice;
    private String vehicleGearbox;
    private String outerColor;
    private String innerColor;
    private String optional;
    private String standard;
    /**
     * soldStock and totalStock are Integer and stay null until set, while allocNum, soldNum and
     * surplusNum below are int and read 0 when unset, so callers that unbox the Integer counts
     * must handle null.
     */
    private Integer soldStock;
    private String vehicleCountry;
    private Integer totalStock;
    private BigDecimal dealerPrice;
    private String vehicleLevel;
    private String formatBuyingPrice;
    private String formatReferencePrice;
    private String formatState;
    private String formatVehicleGearbox;
    private String formatedCreateTime;
    /**
     * Both lists are stored and returned as the same references, without copies, and are null
     * until set.
     */
    private List<VehiclePic> vehiclePics;
    private List<VehicleNewAllocVo> vehicleNewAlloc;
    /**
     * The three primitive counts are set independently, and no relation between them is enforced
     * here.
     */
    private int allocNum;// 分销数
    private int soldNum;// 已售出
    private int surplusNum;// 剩余
    private VehicleLevel level;
    /**
     * Read by isCollect and written by both setCollect and setIsCollect.
     */
    private boolean isCollect;
    private String src;
    private Date trackTime;
    private String formatedTrackTime;
    private boolean selected;
    private boolean parallelImport;
    private boolean attributed;// 是否属性车源
    private ShareObject shareVo;

    public ShareObject getShareVo() {
        return shareVo;
    }

    public void setShareVo(ShareObject shareVo) {
        this.shareVo = shareVo;
    }

    public void setAttributed(boolean attributed) {
        this.attributed = attributed;
    }

    public boolean isAttributed() {
        return attributed;
    }

    /**
     * This class declares no setter for src, so the getter returns whatever reached the field by
     * other means, or null.
     */
    public String getSrc()
    {
        return src;
    }

    public boolean isCollect()
    {
        return isCollect;
    }

    public void setCollect(boolean collect)
    {
        isCollect = collect;
    }

    /**
     * Second setter for the same flag as setCollect; both assign isCollect, so setIsCollect(true)
     * makes isCollect() return true, just as setCollect(true) does.
     */
    public void setIsCollect(boolean collect)
    {
        isCollect = collect;
    }

    public boolean isParallelImport()
    {
        return parallelImport;
    }

    public void setParallelImport(boolean parallelImport)
    {
        this.parallelImport = parallelImport;
    }

    public boolean isSelected()
    {
        return selected;
    }

    public void setSelected(boolean selected)
    {
        this.selected = selected;
    }

    public String getFormatedCreateTime()
    {
        return formatedCreateTime;
    }

    public void setFormatedCreateTime(String formatedCreateTime)
    {
        this.formatedCreateTime = formatedCreateTime;
    }

    public String getFormatedTrackTime()
    {
        return formatedTrackTime;
    }

    public void setFormatedTrackTime(String formatedTrackTime)
    {
        this.formatedTrackTime = formatedTrackTime;
    }

    public Date getTrackTime()
    {
        return trackTime;
    }

    public void setTrackTime(Date trackTime)
    {
        this.trackTime = trackTime;
    }

    public String getFormatVehicleGearbox()
    {
        return formatVehicleGearbox;
    }

    public void setFormatVehicleGearbox(String formatVehicleGearbox)
    {
        this.formatVehicleGearbox = formatVehicleGearbox;
    }

    public BigDecimal getGuidancePrice()
    {
        return guidancePrice;
    }

    public void setGuidancePrice(BigDecimal guidancePrice)
    {
        this.guidancePrice = guidancePrice;
    }

    public String getFormatedGuidancePrice()
    {
        return formatedGuidancePrice;
    }

    public void setFormatedGuidancePrice(String formatedGuidancePrice)
    {
        this.formatedGuidancePrice = formatedGuidancePrice;
    }

    public String getFormatRetailPrice()
    {
        return formatRetailPrice;
    }

    public void setFormatRetailPrice(String formatRetailPrice)
    {
        this.formatRetailPrice = formatRetailPrice;
    }

    public int getAllocNum()
    {
        return allocNum;
    }

    public void setAllocNum(int allocNum)
    {
        this.allocNum = allocNum;
    }

    public int getSoldNum()
    {
        return soldNum;
    }

    public void setSoldNum(int soldNum)
    {
        this.soldNum = soldNum;
    }

    public int getSurplusNum()
    {
        return surplusNum;
    }

    public void setSurplusNum(int surplusNum)
    {
        this.surplusNum = surplusNum;
    }

    /**
     * Rebuilds the value on every call by plain concatenation with no separator and stores it
     * back; brand "Alpha" and series "One" give "AlphaOne", and a null part appears as the text
     * null, as in any Java string concatenation.
     */
    public String getBrandAndSeries()
    {
        this.brandAndSeries = getVehicleBrand() + getVehicleSeries();
        return brandAndSeries;
    }

    public String getFormatBuyingPrice()
    {
        return formatBuyingPrice;
    }

    public String getFormatDealerPrice()
    {
        return formatDealerPrice;
    }

    public String getFormatReferencePrice()
    {
        return formatReferencePrice;
    }

    public String getFormatState()
    {
        return formatState;
    }

    public void setFormatBuyingPrice(String formatBuyingPrice)
    {
        this.formatBuyingPrice = formatBuyingPrice;
    }

    public void setFormatDealerPrice(String formatDealerPrice)
    {
        this.formatDealerPrice = formatDealerPrice;
    }

    public void setFormatReferencePrice(String formatReferencePrice)
    {
        this.formatReferencePrice = formatReferencePrice;
    }

    public void setFormatState(String formatState)
    {
        this.formatState = formatState;
    }

    public String getOuterColor()
    {
        return outerColor;
    }

    public void setOuterColor(String outerColor)
    {
        this.outerColor = outerColor;
    }

    public String getInnerColor()
    {
        return innerColor;
    }

    public void setInnerColor(String innerColor)
    {
        this.innerColor = innerColor;
    }

    public BigDecimal getDealerPrice()
    {
        return dealerPrice;
    }

    public void setDealerPrice(BigDecimal dealerPrice)
    {
        this.dealerPrice = dealerPrice;
    }

    public String getVehicleLevel()
    {
        return vehicleLevel;
    }

    public void setVehicleLevel(String vehicleLevel)
    {
        this.vehicleLevel = vehicleLevel;
    }

    /**
     * May return null, because the field is an Integer with no default.
     */
    public Integer getSoldStock()
    {
        return soldStock;
    }

    public void setSoldStock(Integer soldStock)
    {
        this.soldStock = soldStock;
    }

    /**
     * Part of VehicleQueryInfo; getBrand returns this same field.
     */
    @Override
    public String getVehicleBrand()
    {
        return vehicleBrand;
    }

    public void setVehicleBrand(String vehicleBrand)
    {
        this.vehicleBrand = vehicleBrand;
    }

    public String getVehicleGearbox()
    {
        return vehicleGearbox;
    }

    public void setVehicleGearbox(String vehicleGearbox)
    {
        this.vehicleGearbox = vehicleGearbox;
    }

    public BigDecimal getReferencePrice()
    {
        return referencePrice;
    }

    public void setReferencePrice(BigDecimal referencePrice)
    {
        this.referencePrice = referencePrice;
    }

    public BigDecimal getBuyingPrice()
    {
        return buyingPrice;
    }

    public void setBuyingPrice(BigDecimal buyingPrice)
    {
        this.buyingPrice = buyingPrice;
    }

    @Override
    public String getVehicleSeries()
    {
        return vehicleSeries;
    }

    public void setVehicleSeries(String vehicleSeries)
    {
        this.vehicleSeries = vehicleSeries;
    }

    @Override
    public String getVehicleModel()
    {
        return vehicleModel;
    }

    public void setVehicleModel(String vehicleModel)
    {
        this.vehicleModel = vehicleModel;
    }

    public BigDecimal getDeposit()
    {
        return deposit;
    }

    public void setDeposit(BigDecimal deposit)
    {
        this.deposit = deposit;
    }

    public Integer getTotalStock()
    {
        return totalStock;
    }

    public void setTotalStock(Integer totalStock)
    {
        this.totalStock = totalStock;
    }

    public Long getVehicleId()
    {
        return vehicleId;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    /**
     * Alias of getCover for callers that ask for a cover picture; it reads cover, not conver.
     */
    public String getCoverPic() {
        return cover;
    }

    /**
     * getBrand, getSeries and getModel alias the VehicleQueryInfo getters and return the same
     * three fields.
     */
    public String getBrand() {
        return vehicleBrand;
    }

    public String getSeries() {
        return vehicleSeries;
    }

    public String getModel() {
        return vehicleModel;
    }

    /**
     * Alias for the reference price; buyingPrice, guidancePrice and dealerPrice are not consulted.
     */
    public BigDecimal getPrice() {
        return referencePrice;
    }

    /**
     * Returns the stored formatReferencePrice to pair with getPrice; it is not formatted from
     * referencePrice here.
     */
    public String getFormatePrice() {
        return formatReferencePrice;
    }

    public void setVehicleId(Long vehicleId)
    {
        this.vehicleId = vehicleId;
    }

    public String getVehicleCountry()
    {
        return vehicleCountry;
    }

    public void setVehicleCountry(String vehicleCountry)
    {
        this.vehicleCountry = vehicleCountry;
    }

    public String getState()
    {
        return state;
    }

    public void setState(String state)
    {
        this.state = state;
    }

    public Date getCreateTime()
    {
        return createTime;
    }

    public void setCreateTime(Date createTime)
    {
        this.createTime = createTime;
    }

    public List<VehiclePic> getVehiclePics()
    {
        return vehiclePics;
    }

    public void setVehiclePics(List<VehiclePic> vehiclePics)
    {
        this.vehiclePics = vehiclePics;
    }

    public List<VehicleNewAllocVo> getVehicleNewAlloc()
    {
        return vehicleNewAlloc;
    }

    public void setVehicleNewAlloc(List<VehicleNewAllocVo> vehicleNewAlloc)
    {
        this.vehicleNewAlloc = vehicleNewAlloc;
    }

    public VehicleLevel getLevel()
    {
        return level;
    }

    public void setLevel(VehicleLevel level)
    {
        this.level = level;
    }

    public void setConver(String conver)
    {
        this.conver = conver;
    }

    /**
     * Any value set here is replaced by the next getBrandAndSeries call, which recomputes it from
     * brand and series.
     */
    public void setBrandAndSeries(String brandAndSeries)
    {
        this.brandAndSeries = brandAndSeries;
    }

    public String getConver()
    {
        return conver;
    }

    public String getOptional()
    {
        return optional;
    }

    public void setOptional(String optional)
    {
        this.optional = optional;
    }

    public String getStandard()
    {
        return standard;
    }

    public void setStandard(String standard)
    {
        this.standard = standard;
    }
}
