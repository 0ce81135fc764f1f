/*
 * Holds one second-hand car listing offered for sale: seller, vehicle description, location,
 * price, expiry, state codes, attachments, and display-ready strings kept beside the raw values.
 * Car state, car version and sell state are stored as raw name text and parsed into the CarState,
 * CarVersion and SellState enums on every read, so their setters take names while their getters
 * return constants. getOddExpires works out the remaining days from expiredTime at call time
 * instead of storing them. The class is Serializable, and its formatted strings are filled by
 * callers rather than computed here.
 */
package com.pelritra.dealer.bean;

import com.echoleaf.frame.utils.DateUtils;
import com.echoleaf.frame.utils.StringUtils;
import com.pelritra.dealer.bean.enums.CarState;
import com.pelritra.dealer.bean.enums.CarVersion;
import com.pelritra.dealer.bean.enums.SellState;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * 社会车源实体类
 */
public class SellCar implements Serializable
{

	private static final long serialVersionUID = -8601883430602553345L;
	/**
	 * Plain seller id, held separately from the duUserVo object; nothing in this class checks that
	 * the two agree.
	 */
	private Long sellerId;

	private String brand;
	/**
	 * The related user and series objects sit beside the plain brand and series text, and no code
	 * here keeps them in step, so whoever fills one side must also fill the other.
	 */
	private DuUser duUserVo;
	private VehicleSeries seriesVo;
	private String series;
	private String model;

	private String outsideColor;

	private String innerColor;
	/**
	 * carState, carVersion and sellState hold enum constant names as text; the getters parse them
	 * on every read, so a stored name must match a constant exactly, including case.
	 */
	private String carState;
	private String carVersion;

	private String carLocation;

	private Integer delayDay;

	private Integer expires;

	/**
	 * Absolute expiry instant that getOddExpires measures against; the expires count is stored on
	 * its own and is not derived from this value here.
	 */
	private Date expiredTime;

	private BigDecimal sellPrice;
	private String overviews;

	private String remark;

	private String attachments;
	private String sellState;
	private Date createTime;
	private Date lastUpdateTime;
	/**
	 * The formated* strings are stored exactly as given; none is derived from sellPrice,
	 * createTime, lastUpdateTime or the state fields, so changing a raw value leaves its formatted
	 * twin unchanged.
	 */
	private String formatedSellingPrice;
	private String formatedCreateTime;// 发布时间
	private String formatedLastUpdateTime;
	private String formatedCarState;// 车辆状态
	private String formatedCarVersion;// 车辆版本
	private String formatedSellStatus;// 车辆销售状态
	private BigDecimal requiredPrepayment;// 所需预付款
	private String carNo;
	private String reportUrl;// 报告连接
	private String shareUrl;// 分享连接
	/**
	 * Attachment objects kept apart from the attachments text field; this class does not keep the
	 * two in sync.
	 */
	private List<SysAttachment> sysAttachmentVos;//附件路径

	public DuUser getDuUserVo()
	{
		return duUserVo;
	}

	public void setDuUserVo(DuUser duUserVo)
	{
		this.duUserVo = duUserVo;
	}

	public VehicleSeries getSeriesVo()
	{
		return seriesVo;
	}

	public void setSeriesVo(VehicleSeries seriesVo)
	{
		this.seriesVo = seriesVo;
	}

	public String getReportUrl()
	{
		return reportUrl;
	}

	public void setReportUrl(String reportUrl)
	{
		this.reportUrl = reportUrl;
	}

	public String getShareUrl()
	{
		return shareUrl;
	}

	public void setShareUrl(String shareUrl)
	{
		this.shareUrl = shareUrl;
	}

	/**
	 * Computes the remaining days on each call from the current clock and expiredTime via
	 * DateUtils.daysBetween, and never reads the stored expires field.
	 */
	public Integer getOddExpires()
	{
		Date curDate = new Date(System.currentTimeMillis());
		int between = DateUtils.daysBetween(curDate, getExpiredTime());
		// Clamps the result so that a current or past expiry reads as 0: a result of 5 is returned
		// as 5, while 0 or -3 both become 0.
		return between <= 0 ? 0 : between;
	}

	public List<SysAttachment> getSysAttachmentVos()
	{
		return sysAttachmentVos;
	}

	public void setSysAttachmentVos(List<SysAttachment> sysAttachmentVos)
	{
		this.sysAttachmentVos = sysAttachmentVos;
	}

	public String getFormatedLastUpdateTime()
	{
		return formatedLastUpdateTime;
	}

	public void setFormatedLastUpdateTime(String formatedLastUpdateTime)
	{
		this.formatedLastUpdateTime = formatedLastUpdateTime;
	}

	public String getFormatedCarVersion()
	{
		return formatedCarVersion;
	}

	public void setFormatedCarVersion(String formatedCarVersion)
	{
		this.formatedCarVersion = formatedCarVersion;
	}

	public BigDecimal getRequiredPrepayment()
	{
		return requiredPrepayment;
	}

	public void setRequiredPrepayment(BigDecimal requiredPrepayment)
	{
		this.requiredPrepayment = requiredPrepayment;
	}

	public String getFormatedSellStatus()
	{
		return formatedSellStatus;
	}

	public void setFormatedSellStatus(String formatedSellStatus)
	{
		this.formatedSellStatus = formatedSellStatus;
	}

	public String getFormatedSellingPrice()
	{
		return formatedSellingPrice;
	}

	public void setFormatedSellingPrice(String formatedSellingPrice)
	{
		this.formatedSellingPrice = formatedSellingPrice;
	}

	public String getFormatedCreateTime()
	{
		return formatedCreateTime;
	}

	public void setFormatedCreateTime(String formatedCreateTime)
	{
		this.formatedCreateTime = formatedCreateTime;
	}

	public void setFormatedCarState(String formatedCarState)
	{
		this.formatedCarState = formatedCarState;
	}

	public String getFormatedCarState()
	{
		return formatedCarState;
	}

	public Date getLastUpdateTime()
	{
		return lastUpdateTime;
	}

	public void setLastUpdateTime(Date lastUpdateTime)
	{
		this.lastUpdateTime = lastUpdateTime;
	}

	public String getCarNo()
	{
		return carNo;
	}

	public void setCarNo(String carNo)
	{
		this.carNo = carNo;
	}

	public Long getSellerId()
	{
		return sellerId;
	}

	public void setSellerId(Long sellerId)
	{
		this.sellerId = sellerId;
	}

	public String getBrand()
	{
		return brand;
	}

	public void setBrand(String brand)
	{
		this.brand = brand;
	}

	public String getSeries()
	{
		return series;
	}

	public void setSeries(String series)
	{
		this.series = series;
	}

	public String getModel()
	{
		return model;
	}

	public void setModel(String model)
	{
		this.model = model;
	}

	public String getOutsideColor()
	{
		return outsideColor;
	}

	public void setOutsideColor(String outsideColor)
	{
		this.outsideColor = outsideColor;
	}

	public String getInnerColor()
	{
		return innerColor;
	}

	public void setInnerColor(String innerColor)
	{
		this.innerColor = innerColor;
	}

	/**
	 * Returns null when the stored text fails StringUtils.notEmpty; otherwise CarState.valueOf
	 * parses it, and that call throws IllegalArgumentException for text that names no constant.
	 */
	public CarState getCarState()
	{
		return StringUtils.notEmpty(carState) ? CarState.valueOf(carState) : null;
	}

	/**
	 * Takes the constant name rather than a CarState, matching how the value is stored.
	 */
	public void setCarState(String carState)
	{
		this.carState = carState;
	}

	public CarVersion getCarVersion()
	{
		return StringUtils.notEmpty(carVersion) ? CarVersion.valueOf(carVersion) : null;
	}

	public void setCarVersion(String carVersion)
	{
		this.carVersion = carVersion;
	}

	public String getCarLocation()
	{
		return carLocation;
	}

	public void setCarLocation(String carLocation)
	{
		this.carLocation = carLocation;
	}

	public Integer getDelayDay()
	{
		return delayDay;
	}

	public void setDelayDay(Integer delayDay)
	{
		this.delayDay = delayDay;
	}

	public Integer getExpires()
	{
		return expires;
	}

	public void setExpires(Integer expires)
	{
		this.expires = expires;
	}

	public Date getExpiredTime()
	{
		return expiredTime;
	}

	public void setExpiredTime(Date expiredTime)
	{
		this.expiredTime = expiredTime;
	}

	public BigDecimal getSellPrice()
	{
		return sellPrice;
	}

	public void setSellPrice(BigDecimal sellPrice)
	{
		this.sellPrice = sellPrice;
	}

	public String getOverviews()
	{
		return overviews;
	}

	public void setOverviews(String overviews)
	{
		this.overviews = overviews;
	}

	public String getRemark()
	{
		return remark;
	}

	public void setRemark(String remark)
	{
		this.remark = remark;
	}

	public String getAttachments()
	{
		return attachments;
	}

	public void setAttachments(String attachments)
	{
		this.attachments = attachments;
	}

	public SellState getSellState()
	{
		// Unlike the car state and version getters, an empty stored value falls back to
		// SellState.DISABLED, so this never returns null; a non-empty name that matches no
		// constant still makes valueOf throw.
		return StringUtils.notEmpty(sellState) ? SellState.valueOf(sellState) : SellState.DISABLED;
	}

	public void setSellState(String sellState)
	{
		this.sellState = sellState;
	}

	public Date getCreateTime()
	{
		return createTime;
	}

	public void setCreateTime(Date createTime)
	{
		this.createTime = createTime;
	}

}
