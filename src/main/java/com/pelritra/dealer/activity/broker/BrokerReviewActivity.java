/*
 * Shows one broker application for review and lets the user agree to or reject it. onCreate reads
 * the adviser id from the launching intent and asks BrokerReviewDetailBehavior to load the detail.
 * That behavior's renderView hands the parsed FuCarSa to bindView, which fills the text fields and
 * the three pictures, records the saId used later and shows the action buttons. Tapping a picture
 * opens ImageViewerActivity at that picture's index, and the agree and reject buttons each show a
 * cached confirmation dialog whose OK button calls review. review sends the decision through
 * BrokerReviewBehavior and, on success, finishes with RESULT_OK.
 */
package com.pelritra.dealer.activity.broker;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.echoleaf.frame.recyle.TrashMonitor;
import com.echoleaf.frame.utils.StringUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.pelritra.dealer.R;
import com.pelritra.dealer.activity.broker.behavior.BrokerReviewBehavior;
import com.pelritra.dealer.activity.prolate.ImageViewerActivity;
import com.pelritra.dealer.bean.FuCarSa;
import com.pelritra.dealer.bean.FuUser;
import com.pelritra.dealer.bean.obj.DataImageObject;
import com.pelritra.dealer.bean.obj.DraweeViewObject;
import com.pelritra.dealer.prolate.net.DataViewRenderBehavior;
import com.pelritra.dealer.prolate.net.Result;
import com.pelritra.dealer.prolate.net.StubRenderBehavior;
import com.pelritra.dealer.prolate.net.behavior.DataViewServiceBehavior;
import com.pelritra.dealer.prolate.suport.SlideBackActivity;
import com.pelritra.dealer.prolate.view.EmptyDataBehaviorView;
import com.pelritra.dealer.prolate.view.HeaderView;
import com.pelritra.dealer.prolate.view.dialog.DefaultDialog;
import com.pelritra.dealer.service.DealerService;

import java.util.ArrayList;

public class BrokerReviewActivity extends SlideBackActivity {

    /**
     * Intent extra key for the adviser id, written by start and read in onCreate.
     */
    public static final String ADVISER_ID = "adviserId";

    @BindView(R.id.header)
    HeaderView header;
    @BindView(R.id.face)
    SimpleDraweeView face;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.idcard_number)
    TextView idcardNumber;
    @BindView(R.id.idcard_positive)
    SimpleDraweeView idcardPositive;
    @BindView(R.id.idcard_negative)
    SimpleDraweeView idcardNegative;
    @BindView(R.id.city)
    TextView city;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.apply_time)
    TextView applyTime;
    @BindView(R.id.buttons)
    View buttons;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.swipe_target)
    EmptyDataBehaviorView emptyDataBehaviorView;

    @TrashMonitor
    BrokerReviewDetailBehavior brokerReviewDetailBehavior;
    @TrashMonitor
    BrokerReviewBehavior brokerReviewBehavior;
    @TrashMonitor
    StubRenderBehavior.ResponseHandle brokerReviewResponseHandle;


    private DefaultDialog agreeDialog;
    private DefaultDialog rejectDialog;

    /**
     * User id of the loaded application, sent by review; bindView sets it to 0 when no data came
     * back.
     */
    long saId;
    /**
     * Pictures available to the viewer, in the order bindView added them; each picture view's tag
     * holds its index in this list.
     */
    ArrayList<DraweeViewObject> imageObjects = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.broker_review_activity);
        ButterKnife.bind(this);
        header.simulateStatusBar(this);

        brokerReviewDetailBehavior = new BrokerReviewDetailBehavior();
        // A missing extra reads as 0, and that 0 is then sent as the adviser id.
        brokerReviewDetailBehavior.request(mContext, getIntent().getLongExtra(ADVISER_ID, 0));

        // The buttons container and the divider stay hidden until bindView receives data, and the
        // data view starts in the same state used for no data and for errors.
        buttons.setVisibility(View.GONE);
        line.setVisibility(View.GONE);
        emptyDataBehaviorView.showTargetView(false);

    }


    /**
     * Loads the application detail through DealerService.BrokerReviewDetail and routes the outcome
     * to this activity: parsed data goes to bindView, and error messages go to the empty-data
     * view.
     */
    class BrokerReviewDetailBehavior extends DataViewServiceBehavior<DealerService.BrokerReviewDetail> {

        public BrokerReviewDetailBehavior() {
            // Ties the behavior to the activity's context and empty-data view; the third argument
            // is passed as null.
            super(BrokerReviewActivity.this.mContext, BrokerReviewActivity.this.emptyDataBehaviorView, null);
        }

        @Override
        protected DealerService.BrokerReviewDetail initService(DataViewRenderBehavior dataRenderBehavior) {
            return new DealerService.BrokerReviewDetail(dataRenderBehavior);
        }

        @Override
        public boolean renderView(Context context, Result result) {
            // Parses the result payload as a FuCarSa; if that yields null, bindView shows the
            // no-data state instead of the fields.
            bindView(result.formatData(FuCarSa.class));
            return false;
        }

        @Override
        public void onError(String msg) {
            // A non-empty message replaces the empty view's text, while an empty or null message
            // keeps the text it already had; in both cases the view is put in the no-data state.
            if (StringUtils.notEmpty(msg))
                emptyDataBehaviorView.setText(msg);
            emptyDataBehaviorView.showTargetView(false);
        }

        /**
         * Passes the adviser id on to the service that initService built.
         */
        public void request(Context context, long adviserId) {
            service.request(context, adviserId);
        }
    }

    /**
     * Fills the screen from one application, or shows the no-data state and hides the buttons when
     * it is null.
     */
    private void bindView(FuCarSa fuCarSa) {
        if (fuCarSa == null) {
            emptyDataBehaviorView.setText("暂无数据");
            emptyDataBehaviorView.showTargetView(false);
            buttons.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
            // With no application shown, saId falls back to 0.
            saId = 0;
        } else {
            saId = fuCarSa.getSaUserid();
            // The list is cleared before it is refilled so that indexes restart at 0 and match the
            // tags set below.
            imageObjects.clear();
            if (StringUtils.notEmpty(fuCarSa.getSaFrontPic())) {
                face.setImageURI(fuCarSa.getSaFrontPic());
                // The tag is the index the picture is about to take. With all three URLs present,
                // the face gets 0, the front ID picture 1 and the back 2; if the face URL is
                // empty, the front gets 0 and the back gets 1.
                face.setTag(imageObjects.size());
                imageObjects.add(new DataImageObject(fuCarSa.getSaFrontPic()));
            }
            if (StringUtils.notEmpty(fuCarSa.getIdcardFrontPic())) {
                idcardPositive.setTag(imageObjects.size());
                imageObjects.add(new DataImageObject(fuCarSa.getIdcardFrontPic()));
                idcardPositive.setImageURI(fuCarSa.getIdcardFrontPic());
            }
            if (StringUtils.notEmpty(fuCarSa.getIdcardBackPic())) {
                idcardNegative.setImageURI(fuCarSa.getIdcardBackPic());
                idcardNegative.setTag(imageObjects.size());
                imageObjects.add(new DataImageObject(fuCarSa.getIdcardBackPic()));
            }

            buttons.setVisibility(View.VISIBLE);
            line.setVisibility(View.VISIBLE);
            emptyDataBehaviorView.showTargetView(true);
            name.setText(fuCarSa.getRealname());
            // The phone number comes from the nested user; without a user, the phone field keeps
            // its current text.
            FuUser fuUser = fuCarSa.getFuUser();
            if (fuUser != null)
                phone.setText(fuUser.getPhoneNumber());
            idcardNumber.setText(fuCarSa.getIdcard());
            city.setText(fuCarSa.getProvince() + "/" + fuCarSa.getRegion());
            address.setText(fuCarSa.getAddress());
            applyTime.setText(fuCarSa.getFormatedApplyTime());
        }
    }

    /**
     * Picture taps open the viewer, and reject and agree show their confirmation dialog, each
     * built on first use and reused after that.
     */
    @OnClick({R.id.face, R.id.idcard_positive, R.id.idcard_negative, R.id.reject_button, R.id.agree_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.face:
            case R.id.idcard_positive:
            case R.id.idcard_negative:
                // Each picture's tag holds its index in imageObjects; a missing picture has none.
                if (view.getTag() != null) {
                    viewImage((Integer) view.getTag());
                }
                break;
            case R.id.reject_button:
                if (rejectDialog == null)
                    rejectDialog = createDialog(false);
                rejectDialog.show();
                break;
            case R.id.agree_button:
                if (agreeDialog == null)
                    agreeDialog = createDialog(true);
                agreeDialog.show();
                break;
        }
    }

    /**
     * Sends the decision for saId. The behavior and the response handler are created on the first
     * call and reused, so repeated confirmations share one handler.
     */
    private void review(boolean pass) {
        if (brokerReviewBehavior == null)
            brokerReviewBehavior = new BrokerReviewBehavior(mContext);
        if (brokerReviewResponseHandle == null)
            brokerReviewResponseHandle = new StubRenderBehavior.ResponseHandle() {
                @Override
                public void onResponse(Result result) {
                    // Only a successful response closes the screen and reports RESULT_OK to a
                    // caller that started it for a result; the response message is toasted in both
                    // cases.
                    if (result.isSuccess()) {
                        BrokerReviewActivity.this.setResult(RESULT_OK);
                        finish();
                    }
                    toastMessage(result.getMessage());
                }
            };
        brokerReviewBehavior.request(mContext, saId, pass, brokerReviewResponseHandle);
    }

    /**
     * Opens the viewer with all collected pictures, starting at the given index, and does nothing
     * when no picture was collected.
     */
    private void viewImage(int position) {
        if (imageObjects.size() > 0) {
            Intent intent = new Intent(mContext, ImageViewerActivity.class);
            intent.putParcelableArrayListExtra("images", imageObjects);
            // An index at or past the end of the list falls back to 0, so the viewer starts on a
            // picture that exists.
            intent.putExtra("postion", position >= imageObjects.size() ? 0 : position);
            startActivity(intent);
        }
    }

    /**
     * Builds the confirmation dialog for one decision: the flag picks the message, the OK button's
     * label, and whether OK calls review with true or false. The cancel button only gets a label
     * here.
     */
    private DefaultDialog createDialog(boolean aggree) {
        DefaultDialog defaultDialog = new DefaultDialog(mContext);
        defaultDialog.setTitle("提示");
        defaultDialog.setMessage(aggree ? "确定同意经纪人入驻？" : "确定拒绝经纪人入驻？");

        ((TextView) defaultDialog.getOkButton()).setText(aggree ? "同意" : "拒绝");
        ((TextView) defaultDialog.getCancelButton()).setText("取消");

        if (aggree) {
            defaultDialog.setOnButtonClickListener(new DefaultDialog.DefaultButtonClickListener() {
                @Override
                public void onOkButtonClick(DefaultDialog dialog, View view, int which) {
                    BrokerReviewActivity.this.review(true);
                }
            });
        } else {
            defaultDialog.setOnButtonClickListener(new DefaultDialog.DefaultButtonClickListener() {
                @Override
                public void onOkButtonClick(DefaultDialog dialog, View view, int which) {
                    BrokerReviewActivity.this.review(false);
                }
            });
        }


        return defaultDialog;

    }

    /**
     * Launches the review screen for the given adviser id with a plain startActivity, so a caller
     * using this path receives no result back.
     */
    public static void start(Context context, long advId) {
        Intent intent = new Intent(context, BrokerReviewActivity.class);
        intent.putExtra(ADVISER_ID, advId);
        context.startActivity(intent);
    }

}
