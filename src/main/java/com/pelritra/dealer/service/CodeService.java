/*
 * Groups GET lookups for vehicle reference data: brands, series under a brand, models under a
 * series, new-vehicle listings and regions. Each nested class wraps one BaseApiService set up for
 * GET. Every request method first clears the shared requestParams, so values from an earlier call
 * on the same instance are not resent, then adds its own parameters and calls call(). That call
 * either takes a path built for that request or uses the action fixed in the constructor. Brand,
 * Series, Models and Vehicle implement service interfaces declared by the vehicle activities, so
 * those screens can be given any matching implementation.
 */
package com.pelritra.dealer.service;

import android.content.Context;

import com.echoleaf.frame.net.HttpMethod;
import com.echoleaf.frame.utils.StringUtils;
import com.pelritra.dealer.activity.vehicle.VehicleBrandActivity;
import com.pelritra.dealer.activity.vehicle.VehicleModelActivity;
import com.pelritra.dealer.activity.vehicle.VehicleSeriesActivity;
import com.pelritra.dealer.prolate.net.BaseApiService;
import com.pelritra.dealer.prolate.net.StubRenderBehavior;

public class CodeService {

    public static class Brand extends BaseApiService implements
            VehicleBrandActivity.BrandService {

        public Brand(StubRenderBehavior renderBehavior) {
            super(renderBehavior, HttpMethod.GET);
        }

        @Override
        public void request(Context context) {
            requestParams.clearParam();
            call(context, "code/brands");
        }
    }

    public static class Series extends BaseApiService implements VehicleSeriesActivity.SeriesService {

        public Series(StubRenderBehavior renderBehavior) {
            super(renderBehavior, HttpMethod.GET);
        }

        @Override
        public void request(Context context, long brandCode) {
            requestParams.clearParam();
            // The brand code is put into the path. For example, brandCode 12 requests
            // code/brand/12/series with no query parameters.
            call(context, "code/brand/" + brandCode + "/series");
        }

        @Override
        public void request(Context context, String brandName) {
            requestParams.clearParam();
            // This lookup goes by brand name: the brand is sent as a parameter to a fixed path
            // instead of being put in the path.
            requestParams.put("brandName", brandName);
            call(context, "code/brand/series");
        }
    }

    public static class Models extends BaseApiService implements VehicleModelActivity.VehicleQueryService  {

        public Models(StubRenderBehavior renderBehavior) {
            super(renderBehavior, HttpMethod.GET);
        }

        public void request(Context context, String vehicleBrand, String vehicleSeries) {
            requestParams.clearParam();
            requestParams.put("brandName", vehicleBrand);
            requestParams.put("seriesName", vehicleSeries);
            call(context, "code/series/model");
        }

        public void request(Context context, long seriesCode) {
            requestParams.clearParam();
            // The series code goes in the path, e.g. seriesCode 7 requests code/series/7/model.
            call(context, "code/series/" + seriesCode + "/model");
        }

        @Override
        public void request(Context context, String vehicleBrand, String vehicleSeries, String vehicleModel) {
            // Meets VehicleQueryService by leaving vehicleModel out and returning the model list
            // for the brand and series. This lets a screen typed to the interface use either
            // Models or Vehicle.
            request(context, vehicleBrand, vehicleSeries);
        }
    }

    public static class Vehicle extends BaseApiService implements VehicleModelActivity.VehicleQueryService  {

        public Vehicle(StubRenderBehavior renderBehavior) {
            super(renderBehavior, HttpMethod.GET);
        }

        @Override
        public void request(Context context, String vehicleBrand, String vehicleSeries, String vehicleModel) {
            requestParams.clearParam();
            requestParams.put("vehicleBrand", vehicleBrand);
            requestParams.put("vehicleSeries", vehicleSeries);
            // vehicleModel is optional. A null or empty value omits the key, so only brand and
            // series are sent.
            if (StringUtils.notEmpty(vehicleModel)) {
                requestParams.put("vehicleModel", vehicleModel);
            }
            call(context, "code/vehicle/new/list");
        }
    }

    public static class Region extends BaseApiService {
        public Region(StubRenderBehavior renderBehavior) {
            super(renderBehavior, HttpMethod.GET);
            // The action is fixed once here, so both request overloads use call(context) with no
            // path.
            requestParams.setAction("code/region");
        }

        public void request(Context context, int parentCode) {
            requestParams.clearParam();
            requestParams.put("parentId", parentCode);
            call(context);
        }

        @Override
        public void request(Context context) {
            // Sends the region query with no parentId, unlike the overload above.
            requestParams.clearParam();
            call(context);
        }
    }
}
