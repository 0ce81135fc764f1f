/*
 * Shows a sold order's logistics number and company, both passed in the launching Intent, and lets
 * the user view, upload or replace one vehicle inspection image for that order. When the Intent
 * carries an order number, onCreate fetches the order detail, reveals the inspection section and
 * records the attachment address in url and uri. setButton derives the visible controls from
 * whether uri is set. Picking an image goes through ImageHelper's chooser and compress callbacks,
 * then through a shared, lazily created upload service whose response updates url and uri again.
 */
package com.pelritra.dealer.activity.orders;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.echoleaf.frame.utils.StringUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.pelritra.dealer.R;
import com.pelritra.dealer.activity.prolate.ImageViewerActivity;
import com.pelritra.dealer.bean.OrderSold;
import com.pelritra.dealer.bean.obj.DataImageObject;
import com.pelritra.dealer.bean.obj.DraweeViewObject;
import com.pelritra.dealer.bean.obj.FileImageObject;
import com.pelritra.dealer.prolate.net.Result;
import com.pelritra.dealer.prolate.net.StubRenderBehavior;
import com.pelritra.dealer.prolate.suport.SlideBackActivity;
import com.pelritra.dealer.prolate.utils.Helper;
import com.pelritra.dealer.prolate.utils.ImageHelper;
import com.pelritra.dealer.prolate.utils.OnCompressListener;
import com.pelritra.dealer.prolate.view.HeaderView;
import com.pelritra.dealer.prolate.view.loader.DefaultLoadingProcesser;
import com.pelritra.dealer.prolate.view.loader.LoadingProcesser;
import com.pelritra.dealer.service.PurchaseService;

import java.util.ArrayList;
import java.util.List;

public class LogisticInfoActivity extends SlideBackActivity {

    @BindView(R.id.header)
    HeaderView header;
    @BindView(R.id.logistic_no)
    TextView logisticNo;
    @BindView(R.id.logistic_company)
    TextView logisticCompany;
    @BindView(R.id.upload_text)
    TextView uploadText;
    @BindView(R.id.upload_image)
    SimpleDraweeView uploadImage;
    @BindView(R.id.edit_button)
    ImageView editButton;
    @BindView(R.id.vehicle_inspection)
    LinearLayout vehicleInspection;

    /**
     * Both services are created lazily, and uploadImageService is reused for every later upload
     * once it exists.
     */
    PurchaseService.UploadImage uploadImageService;
    PurchaseService.Detail detailService;

    /**
     * Created on the first image pick and reused afterwards. The compress callbacks and the upload
     * service's render behavior share it; the upload service is built with whatever instance
     * exists when that service is first created.
     */
    LoadingProcesser loadingProcesser;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.logistic_info_activity);
        ButterKnife.bind(this);
        header.simulateStatusBar(this);
        header.setRightBtn(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Helper.startService(mContext, "物流信息");
            }
        });


        // A missing or empty extra shows a fixed placeholder text instead of a blank field.
        String no = getIntent().getStringExtra("logisticNo");
        logisticNo.setText(StringUtils.isEmpty(no) ? "未设置" : no);

        String company = getIntent().getStringExtra("logisticCompany");
        logisticCompany.setText(StringUtils.isEmpty(company) ? "未设置" : company);

        String orderNo = getIntent().getStringExtra("soNo");
        // Without an order number no detail is requested, so no existing attachment is loaded and
        // the inspection section keeps its layout visibility.
        if (StringUtils.notEmpty(orderNo)) {
            detailService = new PurchaseService.Detail(new StubRenderBehavior(new DefaultLoadingProcesser(mContext)) {
                @Override
                public boolean renderView(Context context, Result result) {
                    // A failed request or a null order leaves the screen untouched. A non-empty
                    // attachment URL sets uri, so setButton shows the image and edit button. An
                    // empty one leaves uri null, so the upload prompt stays.
                    if (result.isSuccess()) {
                        OrderSold orderSold = result.formatData(OrderSold.class);
                        if (orderSold != null) {
                            vehicleInspection.setVisibility(View.VISIBLE);
                            url = orderSold.getValidationStatusAttachmentUrl();
                            if (StringUtils.notEmpty(url)) {
                                uri = Uri.parse(url);
                            }
                            setButton();
                        }
                    }
                    return false;
                }
            });
            detailService.request(mContext, orderNo);
        }

    }

    /**
     * uplaoding is set true just before an upload request and false when its response arrives; the
     * compress onFinish reads it to decide whether to close the loading indicator. A non-null uri
     * means an attachment exists, and url is the string handed to the image viewer.
     */
    boolean uplaoding;
    Uri uri;
    String url;

    /**
     * With uri null only the upload prompt shows. With uri set, the prompt hides, the image view
     * and edit button appear, and the image view is loaded from uri. It runs after each successful
     * detail or upload response.
     */
    private void setButton() {

        boolean isShow = uri != null;

        uploadText.setVisibility(isShow ? View.GONE : View.VISIBLE);
        uploadImage.setVisibility(isShow ? View.VISIBLE : View.GONE);
        editButton.setVisibility(isShow ? View.VISIBLE : View.GONE);

        if(isShow) {
            uploadImage.setImageURI(uri);
            uploadImage.refreshDrawableState();
        }

    }


    /**
     * The edit button always opens the image chooser. The upload area opens the chooser only while
     * no attachment exists; otherwise it shows the current attachment full screen.
     */
    @OnClick({R.id.upload_button, R.id.edit_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.edit_button:
                ImageHelper.chooseImage(this, 1, 256, 2160, 2160, new OnCompressListener() {
                    @Override
                    public void onStart() {
                        if (loadingProcesser == null) {
                            loadingProcesser = new DefaultLoadingProcesser(mContext);
                        }
                        loadingProcesser.onStart();
                    }

                    @Override
                    public void onCompressed(List<FileImageObject> list) {

                        // Only the first compressed file is uploaded. A null or empty list sends
                        // nothing, so uplaoding stays false and onFinish closes the loading
                        // indicator.
                        if (list != null && list.size() > 0) {
                            if (uploadImageService == null) {
                                uploadImageService = new PurchaseService.UploadImage(new StubRenderBehavior(loadingProcesser) {
                                    @Override
                                    public boolean renderView(Context context, Result result) {
                                        uplaoding = false;
                                        if (result.isSuccess()) {
                                            OrderSold orderSold = result.formatData(OrderSold.class);
                                            if (orderSold != null) {
                                                // If the order is null, uri keeps its previous value
                                                // and url follows it, so the old image stays shown.
                                                url = orderSold.getValidationStatusAttachmentUrl();
                                                uri = Uri.parse(url);
                                            } else {
                                                url = uri != null ? uri.toString() : "";
                                            }
                                            setButton();
                                        } else {
                                            // On failure the server message is shown and url and
                                            // uri keep their previous values, so the old image
                                            // stays visible.
                                            toastMessage(result.getMessage());
                                        }
                                        return false;
                                    }
                                });
                            }
                            // Raised before the request so the compress onFinish that follows
                            // leaves the indicator open while the upload is pending.
                            uplaoding = true;
                            // The order number is read from the Intent again at upload time and
                            // sent together with the fixed tag "ALL".
                            uploadImageService.request(mContext, getIntent().getStringExtra("soNo"), "ALL", list.get(0).getFile());
                        }
                    }

                    @Override
                    public void onFinish() {
                        // Closes the indicator only when no upload was started; otherwise it stays
                        // open while the upload is pending.
                        if (!uplaoding && loadingProcesser != null) loadingProcesser.onFinish();
                    }
                });
                break;
            case R.id.upload_button:

                // Uses the same chooser and upload flow as the edit button. Both branches set up
                // the same shared upload service, so whichever creates it first supplies the
                // render behavior used from then on.
                if (uri == null) {

                    ImageHelper.chooseImage(this, 1, 256, 2160, 2160, new OnCompressListener() {
                        @Override
                        public void onStart() {
                            if (loadingProcesser == null) {
                                loadingProcesser = new DefaultLoadingProcesser(mContext);
                            }
                            loadingProcesser.onStart();
                        }

                        @Override
                        public void onCompressed(List<FileImageObject> list) {

                            if (list != null && list.size() > 0) {
                                if (uploadImageService == null) {
                                    uploadImageService = new PurchaseService.UploadImage(new StubRenderBehavior(loadingProcesser) {
                                        @Override
                                        public boolean renderView(Context context, Result result) {
                                            uplaoding = false;
                                            if (result.isSuccess()) {
                                                OrderSold orderSold = result.formatData(OrderSold.class);
                                                if (orderSold != null) {
                                                    url = orderSold.getValidationStatusAttachmentUrl();
                                                    uri = Uri.parse(url);
                                                } else {
                                                    url = uri != null ? uri.toString() : "";
                                                }
                                                setButton();
                                            } else {
                                                toastMessage(result.getMessage());
                                            }
                                            return false;
                                        }
                                    });
                                }
                                uplaoding = true;
                                uploadImageService.request(mContext, getIntent().getStringExtra("soNo"), "ALL", list.get(0).getFile());
                            }

                        }

                        @Override
                        public void onFinish() {
                            if (!uplaoding && loadingProcesser != null) loadingProcesser.onFinish();

                        }


                    });
                } else {

                    // The viewer gets a one-item list built from url, with playAble set to false.
                    ArrayList<DraweeViewObject> draweeViewObjects = new ArrayList<>();
                    draweeViewObjects.add(new DataImageObject(url));
                    Intent intent = new Intent(mContext, ImageViewerActivity.class);
                    intent.putParcelableArrayListExtra("images", draweeViewObjects);
                    intent.putExtra("playAble", false);
                    startActivity(intent);

                }

                break;


        }
    }


    /**
     * Cache cleanup runs in both finish and onDestroy, so it happens whether the activity is
     * closed through finish or destroyed without it. After a finish, both calls run.
     */
    @Override
    public void finish() {
        ImageHelper.clearCacheFile();
        super.finish();
    }

    @Override
    protected void onDestroy() {
        ImageHelper.clearCacheFile();
        super.onDestroy();
    }


}
