/*
 * Loads the adverts for one fixed banner position, either live or from the disk cache, through a
 * service that reports back to this behavior. The class is abstract, so a subclass is needed to
 * use it.
 */
package com.pelritra.dealer.activity.index.behavior;

import android.content.Context;

import com.echoleaf.frame.cache.DiskCacheIO;
import com.pelritra.dealer.bean.SysAdvertVo;
import com.pelritra.dealer.prolate.net.StubRenderBehavior;
import com.pelritra.dealer.prolate.net.behavior.DataArrayServiceBehavior;
import com.pelritra.dealer.service.PublicService;

public abstract class AdvertBehavior extends DataArrayServiceBehavior<PublicService.Advert, SysAdvertVo> {

    public AdvertBehavior(Context context)
    {
        super(context, null, SysAdvertVo.class);
    }

    @Override
    protected PublicService.Advert initService(StubRenderBehavior dataRenderBehavior) {
        PublicService.Advert advert = new PublicService.Advert(dataRenderBehavior);
        // Attaching the disk cache is what gives cacheRequest stored data to serve.
        advert.setCacheConfig(DiskCacheIO.getInstence());
        return advert;
    }

    @Override
    public void request() {
        // request and cacheRequest use the same position key, so both read the same banner's
        // adverts.
        service.request(mContext, "AUTO_EXCHANGE_BANNER");
    }

    @Override
    public void cacheRequest() {
        service.cacheRequest(mContext, "AUTO_EXCHANGE_BANNER");
    }
}
