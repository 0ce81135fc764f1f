/*
 * Submits a personal certification request. initService creates the
 * DealerUserService.CertificationPersonal instance reached later through the inherited service
 * field. request registers the caller's handler, then forwards the real name, ID card number,
 * enterprise name and the front, back and living-body ID card pictures in that order.
 */
package com.pelritra.dealer.activity.certification.behavior;

import android.content.Context;

import com.pelritra.dealer.prolate.net.StubRenderBehavior;
import com.pelritra.dealer.prolate.net.behavior.PostServiceBehavior;
import com.pelritra.dealer.service.DealerUserService;

import java.io.File;

public class CertificationPersonalBehavior extends PostServiceBehavior<DealerUserService.CertificationPersonal> {

    public CertificationPersonalBehavior(Context context) {
        super(context);
    }

    @Override
    protected DealerUserService.CertificationPersonal initService(StubRenderBehavior renderBehavior) {
        return new DealerUserService.CertificationPersonal(renderBehavior);
    }

    public void request(Context context, String realname, String idcardNo, String entName,
                        File idcardFrontPicFile, File idcardBackPicFile, File idcardLivingBodyPicFile, StubRenderBehavior.ResponseHandle behavior){
        // Registering first ties the response of this call to the handler passed with it.
        this.setResponseHandle(behavior);
        service.request(context, realname, idcardNo,entName,
                idcardFrontPicFile, idcardBackPicFile, idcardLivingBodyPicFile);
    }
}
