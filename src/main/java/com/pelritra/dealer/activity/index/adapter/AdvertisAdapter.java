/*
 * Binds advert items to the pager's image views. Each view gets a click handler that opens the
 * advert's external link in the in-app browser when one is set, and the advert image is loaded at
 * a fixed 360 by 193 dp size. recycle drops the held context, which both updateView and the click
 * handler use, so it belongs after the pager is finished.
 */
package com.pelritra.dealer.activity.index.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.View;

import com.echoleaf.frame.recyle.Trash;
import com.echoleaf.frame.utils.StringUtils;
import com.echoleaf.frame.utils.ViewUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.pelritra.dealer.activity.prolate.WebBrowserActivity;
import com.pelritra.dealer.bean.SysAdvertVo;
import com.pelritra.dealer.prolate.adapter.CycleImagePagerAdapter;
import com.pelritra.dealer.prolate.utils.ImageHelper;

import java.util.List;

public class AdvertisAdapter extends CycleImagePagerAdapter<SysAdvertVo> implements Trash
{
    private Context context;

    public AdvertisAdapter(Context context, List<SysAdvertVo> adverts) {
        super(context, adverts);
        this.context = context;
    }

    @Override
    public void updateView(SimpleDraweeView imageView, final SysAdvertVo advert, int position) {

        // Skips binding when either is missing, which leaves the view with whatever listener and
        // image it had before.
        if(advert == null || imageView == null) return;

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = advert.getExternalUrl();
                // Adverts without an external link stay clickable, but a tap does nothing.
                if(StringUtils.notEmpty(url))
                {
                    WebBrowserActivity.start(context, url);
                }
            }
        });

        // dip2px turns the 360 by 193 dp preview size into pixels for this screen's density.
        if(StringUtils.notEmpty(advert.getAdvertImg()))
           ImageHelper.previewImage(imageView, Uri.parse(advert.getAdvertImg()), ViewUtils.dip2px(context, 360.0F), ViewUtils.dip2px(context, 193.0F));
    }

    @Override
    public void recycle() {
        this.context = null;
    }
}
