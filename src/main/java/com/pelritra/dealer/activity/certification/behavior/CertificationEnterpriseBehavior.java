/*
 * Submits an enterprise certification request. initService creates the
 * DealerUserService.CertificationEnterprise instance, bound to the given StubRenderBehavior, that
 * request later reaches through the inherited service field. request forwards the enterprise name,
 * type, province, region, address and the licence and job-credential picture files in the same
 * order the service takes them.
 */
package com.pelritra.dealer.activity.certification.behavior;

import android.content.Context;

import com.pelritra.dealer.bean.enums.DealerType;
import com.pelritra.dealer.prolate.net.StubRenderBehavior;
import com.pelritra.dealer.prolate.net.behavior.PostServiceBehavior;
import com.pelritra.dealer.service.DealerUserService;

import java.io.File;

public class CertificationEnterpriseBehavior extends PostServiceBehavior<DealerUserService.CertificationEnterprise> {

    public CertificationEnterpriseBehavior(Context context) {
        super(context);
    }

    @Override
    protected DealerUserService.CertificationEnterprise initService(StubRenderBehavior renderBehavior) {
        return new DealerUserService.CertificationEnterprise(renderBehavior);
    }

    /**
     * The caller's handler is registered before the service call, so it is in place before the
     * request is issued.
     */
    public void request(Context context, String entName, DealerType entType, String province, String region, String address, File entLicensePicFile, File entJobCredentialsPicFile, StubRenderBehavior.ResponseHandle behavior){
        setResponseHandle(behavior);
        service.request(context, entName,  entType,  province,  region,  address,  entLicensePicFile,  entJobCredentialsPicFile);
    }
}
