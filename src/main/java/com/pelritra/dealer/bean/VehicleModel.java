/*
 * Holds one vehicle model choice with its id, name, reference price, and the brand and series
 * text, and serves it as a VehicleModelActivity.VehicleQueryInfo. getVehicleModel reads modelName,
 * so setModelName changes what both getModelName and getVehicleModel return. Brand and series are
 * plain stored text with setters.
 */
package com.pelritra.dealer.bean;

import com.pelritra.dealer.activity.vehicle.VehicleModelActivity;

import java.io.Serializable;
import java.math.BigDecimal;

public class VehicleModel implements Serializable, VehicleModelActivity.VehicleQueryInfo
{

    private Long modelId;
    private String modelName;
    /**
     * Kept as a BigDecimal and not formatted anywhere in this class.
     */
    private BigDecimal referencePrice;
    private String vehicleBrand;
    private String vehicleSeries;

    public Long getModelId()
    {
        return modelId;
    }

    public void setModelId(Long modelId)
    {
        this.modelId = modelId;
    }

    public String getModelName()
    {
        return modelName;
    }

    public void setModelName(String modelName)
    {
        this.modelName = modelName;
    }

    public BigDecimal getReferencePrice()
    {
        return referencePrice;
    }

    public void setReferencePrice(BigDecimal referencePrice)
    {
        this.referencePrice = referencePrice;
    }

    /**
     * Answers the interface with modelName, since this class has no separate vehicleModel field.
     */
    @Override
    public String getVehicleModel()
    {
        return this.modelName;
    }

    public void setVehicleBrand(String vehicleBrand)
    {
        this.vehicleBrand = vehicleBrand;
    }

    @Override
    public String getVehicleBrand()
    {
        return this.vehicleBrand;
    }

    public void setVehicleSeries(String vehicleSeries)
    {
        this.vehicleSeries = vehicleSeries;
    }

    @Override
    public String getVehicleSeries()
    {
        return this.vehicleSeries;
    }
}
