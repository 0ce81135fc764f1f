/*
 * Shows one vehicle's detail screen. It reads a vehicle id from the launching intent, requests the
 * detail through the inner request behavior, and fills the brand, model, price and color views
 * when the result arrives. Vehicle pictures become tappable mark overlays whose heights are scaled
 * from each picture's own size to the container width. They can only be built once both the data
 * and the measured width exist, so bindView and the layout listener each check for the other, and
 * whichever runs last calls addMarks. The loaded vehicle is kept in mVehicle for the click
 * handlers, and a login result triggers a fresh request.
 */
package com.pelritra.dealer.activity.vehicle;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.echoleaf.frame.utils.StringUtils;
import com.echoleaf.frame.utils.ViewUtils;
import com.pelritra.dealer.R;
import com.pelritra.dealer.activity.account.LoginActivity;
import com.pelritra.dealer.activity.transaction.MoreConfigActivity;
import com.pelritra.dealer.bean.PicBody;
import com.pelritra.dealer.bean.PicMark;
import com.pelritra.dealer.bean.VehicleDetail;
import com.pelritra.dealer.bean.VehicleNewAttributeBo;
import com.pelritra.dealer.bean.VehiclePic;
import com.pelritra.dealer.bean.VehicleTransaction;
import com.pelritra.dealer.bean.obj.Mark;
import com.pelritra.dealer.prolate.net.DataViewRenderBehavior;
import com.pelritra.dealer.prolate.net.Result;
import com.pelritra.dealer.prolate.net.behavior.DataViewServiceBehavior;
import com.pelritra.dealer.prolate.net.behavior.OnTimeoutListener;
import com.pelritra.dealer.prolate.suport.SlideBackActivity;
import com.pelritra.dealer.prolate.utils.Helper;
import com.pelritra.dealer.prolate.view.EmptyDataBehaviorView;
import com.pelritra.dealer.prolate.view.HeaderView;
import com.pelritra.dealer.prolate.view.markinfo.MarkInfoLayout;
import com.pelritra.dealer.service.DealerService;

import java.util.ArrayList;
import java.util.List;

public class VehicleDetailActivity extends SlideBackActivity {

    /**
     * Intent extra key for the vehicle id as a long; a missing extra makes the id 0, and that 0 is
     * still sent with the request.
     */
    public static final String VEHICLE_ID = "id";

    @BindView(R.id.header)
    HeaderView header;
    @BindView(R.id.model_name)
    TextView modelName;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.reference_price)
    TextView referencePrice;
    @BindView(R.id.color)
    TextView color;
    @BindView(R.id.image_container)
    LinearLayout mContainer;
    @BindView(R.id.more_config_view)
    TextView moreConfigView;
    @BindView(R.id.brand_etc_text)
    TextView brandEtcText;
    @BindView(R.id.dealer_price)
    TextView dealerPrice;
    @BindView(R.id.deposit_price)
    TextView depositPrice;
    @BindView(R.id.empty_behavior)
    EmptyDataBehaviorView emptyDataBehaviorView;

    /**
     * Top and bottom margins in pixels for each picture layout; they are set in onCreate because
     * converting the 16dp bottom margin needs a context.
     */
    private int PIC_MARGIN_TOP;
    private int PIC_MARGIN_BOTTOM;

    /**
     * Vehicle from the last successful detail result, with its picture list replaced by the
     * result's list; null until bindView has run.
     */
    VehicleTransaction mVehicle;
    long vehicleId;
    /**
     * Measured width of the picture container in pixels; stays 0 until a layout pass reports a
     * positive width.
     */
    int mWidth;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vehicle_new_detail_activity);
        ButterKnife.bind(this);
        header.simulateStatusBar(this);

        vehicleId = getIntent().getLongExtra(VEHICLE_ID, 0);
        PIC_MARGIN_TOP = 0;
        PIC_MARGIN_BOTTOM = ViewUtils.dip2px(mContext, 16);

        init();
    }

    private void init() {

        // 监听容器布局，取得宽度后再添加图片
        mContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // A layout pass can report width 0 before the container is sized, so the listener
                // stays registered until a positive width is seen.
                mWidth = mContainer.getWidth();

                if (mWidth > 0) {
                    // Removed after the first positive width so the pictures are not rebuilt on
                    // every later layout pass.
                    mContainer.getViewTreeObserver().removeGlobalOnLayoutListener(this);

                    // If the detail has already arrived, bindView skipped the pictures because the
                    // width was unknown, so they are built here from the list bindView stored on
                    // mVehicle.
                    if (mVehicle != null) {
                        addMarks(mVehicle.getVehiclePics());
                    }
                }
            }
        });

        // Each behavior attaches its own timeout retry to the empty-data view, and the request is
        // sent at once.
        TransactionsDetailBehavior vehicleRequestBehavior = new TransactionsDetailBehavior(mContext, emptyDataBehaviorView);
        vehicleRequestBehavior.request();
    }

    @OnClick({R.id.more_config_view, R.id.inquiry_button})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.more_config_view:
                Intent intent1 = new Intent(this, MoreConfigActivity.class);
                intent1.putExtra("vehicleId", vehicleId);
                // Sends brand, series and model joined by single spaces, so brand A, series B and
                // model C give "A B C".
                intent1.putExtra("brandEtcText", mVehicle.getVehicleBrand()+" "+ mVehicle.getVehicleSeries()+" "+ mVehicle.getVehicleModel());
                startActivity(intent1);
                break;
            case R.id.inquiry_button:
                Helper.startService(mContext, "新车详情", mVehicle);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a login that returns with LoginActivity's own request and result codes reloads the
        // detail; any other result is ignored.
        if (requestCode == LoginActivity.REQUEST_CODE && resultCode == LoginActivity.RESULT_CODE) {
            TransactionsDetailBehavior vehicleRequestBehavior = new TransactionsDetailBehavior(mContext, emptyDataBehaviorView);
            vehicleRequestBehavior.request();
        }
    }

    private void bindView(VehicleDetail vehicleDetailResult) {

        // A null result leaves the current views and mVehicle untouched.
        if (vehicleDetailResult == null)
            return;

        mVehicle = vehicleDetailResult.getVehicleNew();
        List<VehicleNewAttributeBo> attrList = vehicleDetailResult.getAttrList();
        // The more-config entry is hidden when the attribute list is null or empty.
        moreConfigView.setVisibility(attrList == null || attrList.size() == 0 ? View.GONE : View.VISIBLE);

        SpannableStringBuilder span = new SpannableStringBuilder(mVehicle.getVehicleBrand() + " " + mVehicle.getVehicleSeries());
        // The bold style spans the whole brand-plus-series text, from index 0 to its length.
        span.setSpan(new StyleSpan(Typeface.BOLD), 0, span.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        brandEtcText.setText(span);
        modelName.setText(mVehicle.getVehicleModel());
        // All four amounts go through the same price_wan_s format string, each with a value the
        // vehicle has already formatted.
        dealerPrice.setText (getString(R.string.price_wan_s, mVehicle.getFormatDealerPrice()));
        price.setText(getString(R.string.price_wan_s, mVehicle.getFormatReferencePrice()));
        depositPrice.setText (getString(R.string.price_wan_s, mVehicle.getFormatedDeposit()));
        referencePrice.setText(getString(R.string.price_wan_s, mVehicle.getFormatedGuidancePrice()));
        color.setText(mVehicle.getOuterColor());
        // Stored on the vehicle so the layout listener can build the pictures later if the width
        // is not known yet.
        mVehicle.setVehiclePics(vehicleDetailResult.getPicList());

        // When the width is already known, the listener has removed itself, so the pictures must
        // be built here.
        if (mWidth > 0) {
            addMarks(vehicleDetailResult.getPicList());
        }

    }

    /**
     * Rebuilds the container with one MarkInfoLayout per picture, in list order; a null list
     * leaves the existing pictures in place.
     */
    private void addMarks(List<VehiclePic> vehiclePicList) {

        if (vehiclePicList == null)
            return;

        // Clearing first keeps a reload, such as the one after login, from appending a second set
        // of pictures.
        mContainer.removeAllViews();

        for (final VehiclePic vp : vehiclePicList) {
            PicBody body = PicBody.fromBody(vp.getPicBody());
            List<Mark> marks;
            int mHeight = 0;
            final MarkInfoLayout markInfoLayout = new MarkInfoLayout(mContext);

            if (body != null) {
                // Scale factor from the picture's own width to the container width: 1080 over 540
                // gives 2.0, and a picture 720 high then gets a height of 360 pixels.
                double times = Double.valueOf(body.getWidth()) / Double.valueOf(mWidth);

                // A zero or negative picture width leaves the height at 0, which falls back to
                // 230dp below.
                if (times > 0) {
                    mHeight = (int) (Double.valueOf(body.getHeight()) / times);
                }
            }

            // Width falls back to MATCH_PARENT, and height to 230dp in pixels, whenever the
            // measured or scaled value is not positive.
            LinearLayout.LayoutParams l = new LinearLayout.LayoutParams(mWidth > 0 ? mWidth : ViewGroup.LayoutParams.MATCH_PARENT, mHeight > 0 ? mHeight : ViewUtils.dip2px(mContext, 230));

            l.setMargins(0, PIC_MARGIN_TOP, 0, PIC_MARGIN_BOTTOM);
            markInfoLayout.setLayoutParams(l);

            // Tapping a picture toggles its marks between shown and hidden.
            markInfoLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (markInfoLayout.getMarksVisible()) {
                        markInfoLayout.hideMarks();
                    } else {
                        markInfoLayout.showMarks();
                    }
                }
            });

            mContainer.addView(markInfoLayout);

            // A picture whose body did not parse gets an empty mark list instead of null.
            if (body != null) {
                marks = PicMark.createMark(body.getAttrs());
            } else {
                marks = new ArrayList<>();
            }

            // 如果已经初始化完成则传入宽高
            if (mWidth > 0 && mHeight > 0) {
                // Both call sites reach addMarks only with a positive width, so which branch runs
                // depends on whether a height could be scaled.
                markInfoLayout.initial(vp.getPicSrc(), marks, mWidth, mHeight);
            } else {
                // 异步加载图片，宽高还未知
                markInfoLayout.initial(vp.getPicSrc(), marks);
            }
        }
    }

    /**
     * Request behavior tied to the empty-data view: it sends vehicleId through the detail service,
     * passes the parsed result to bindView, and shows errors on the same view.
     */
    class TransactionsDetailBehavior extends DataViewServiceBehavior<DealerService.TransactionsDetail> {

        public TransactionsDetailBehavior(Context context, EmptyDataBehaviorView dataView) {
            super(context, dataView, null);

            // A timeout tap on the empty-data view sends the same request again.
            dataView.setOnTimeoutListener(new OnTimeoutListener() {
                @Override
                public void onClick() {
                    request();
                }
            });
        }

        @Override
        public void request() {
            // Uses the activity's vehicleId, which is assigned only in onCreate, so retries and
            // reloads ask for the same vehicle.
            service.request(mContext, vehicleId);
        }

        @Override
        protected DealerService.TransactionsDetail initService(DataViewRenderBehavior render) {
            // Builds the detail service object tied to the given render behavior.
            return new DealerService.TransactionsDetail(render);
        }

        @Override
        public boolean renderView(Context context, Result res) {
            // Parses the result data as a VehicleDetail; a null parse result is ignored by
            // bindView.
            bindView(res.formatData(VehicleDetail.class));

            return false;
        }

        @Override
        public void onError(String message) {
            // An empty message keeps the view's existing text; showTargetView is passed false in
            // either case.
            if (StringUtils.notEmpty(message)) {
                emptyDataBehaviorView.setText(message);
            }

            emptyDataBehaviorView.showTargetView(false);
        }

    }

}
