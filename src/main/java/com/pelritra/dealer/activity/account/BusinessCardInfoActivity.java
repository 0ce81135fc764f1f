/*
 * Lets the dealer edit the fields of their business card. It loads the user detail into the form,
 * uploads a newly picked face image straight away, and sends the phone, position, qq and weixin
 * text when submitted. DealerDetailBehavior runs the detail request and binds the user, which also
 * stores userId, so edits are meant to follow that load. Both edit paths share one
 * EditDealerInfoBehavior created on first use, and both set RESULT_OK on success, which
 * BusinessCardActivity uses to reload its page. Cached picker files are cleared on finish and on
 * destroy.
 */
package com.pelritra.dealer.activity.account;

import android.content.Context;
import android.net.Uri;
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
import com.pelritra.dealer.activity.account.behavior.EditDealerInfoBehavior;
import com.pelritra.dealer.bean.DuUser;
import com.pelritra.dealer.bean.obj.FileImageObject;
import com.pelritra.dealer.prolate.net.DataViewRenderBehavior;
import com.pelritra.dealer.prolate.net.Result;
import com.pelritra.dealer.prolate.net.StubRenderBehavior;
import com.pelritra.dealer.prolate.net.behavior.DataViewServiceBehavior;
import com.pelritra.dealer.prolate.suport.SlideBackActivity;
import com.pelritra.dealer.prolate.utils.Helper;
import com.pelritra.dealer.prolate.utils.ImageHelper;
import com.pelritra.dealer.prolate.utils.OnCompressListener;
import com.pelritra.dealer.prolate.view.EmptyDataBehaviorView;
import com.pelritra.dealer.prolate.view.HeaderView;
import com.pelritra.dealer.prolate.view.SupportEditText;
import com.pelritra.dealer.service.DealerUserService;

import java.io.File;
import java.util.List;

public class BusinessCardInfoActivity
        extends SlideBackActivity {
    @BindView(R.id.header)
    HeaderView header;
    @BindView(R.id.face)
    SimpleDraweeView face;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.position)
    SupportEditText position;
    @BindView(R.id.phone)
    SupportEditText phone;
    @BindView(R.id.weixin)
    SupportEditText weixin;
    @BindView(R.id.qq)
    SupportEditText qq;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.swipe_target)
    EmptyDataBehaviorView emptyDataBehaviorView;

    /**
     * Set from the loaded user in bindUser and sent with every edit request. It is still 0 if an
     * edit is made before the detail has loaded.
     */
    long userId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.business_card_info_activity);
        ButterKnife.bind(this);
        header.simulateStatusBar(this);

        new DealerDetailBehavior().request();
    }

    private void bindUser(DuUser user) {
        userId = user.getDuUserid();

        // An empty face URL leaves the image view as it is instead of clearing it.
        if (StringUtils.notEmpty(user.getUserface())) {
            face.setImageURI(user.getUserface());
        }
        // Name and address are plain TextViews that are only displayed; submit does not send them
        // back.
        name.setText(user.getRealname());
        position.setText(user.getJobTitle());
        phone.setText(user.getPhoneNumber());
        weixin.setText(user.getWxid());
        qq.setText(user.getQq());
        address.setText(user.getAddress());
    }

    @OnClick({R.id.face_button, R.id.submit_button})
    public void onViewClicked(View view) {
        String value;
        switch (view.getId()) {
            case R.id.face_button:
                ImageHelper.chooseImage(this, true, 1, 256, 2160, 2160, new OnCompressListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onCompressed(List<FileImageObject> bitmapList) {
                        // Only the first compressed file is used; a null or empty list does
                        // nothing, with no message.
                        if (bitmapList != null && bitmapList.size() > 0) {
                            final FileImageObject bitmapFile = bitmapList.get(0);
                            // Shared with the submit path, so whichever path runs first creates
                            // it.
                            if (editDealerInfoBehavior == null) {
                                editDealerInfoBehavior = new EditDealerInfoBehavior(mContext);
                            }

                            File file = bitmapFile.getFile();
                            // The local file URI is kept so that, after a successful upload, the
                            // image view shows the new face without fetching it from the server.
                            final Uri uri = Uri.fromFile(file);
                            editDealerInfoBehavior.request(mContext, userId, file, new StubRenderBehavior.ResponseHandle() {
                                @Override
                                public void onResponse(Result result) {
                                    // The face is swapped and RESULT_OK set only on success. The
                                    // screen stays open so that more edits can follow.
                                    if (result.isSuccess()) {
                                        face.setImageURI(uri);
                                        setResult(RESULT_OK);
                                    } else {
                                        toastMessage(result.getMessage());
                                    }
                                }
                            });
                        }
                    }

                    @Override
                    public void onFinish() {

                    }
                });
                break;
            case R.id.submit_button:
                value = phone.getText().toString();
                // An empty phone passes, which lets the number be cleared. A non-empty one must
                // pass Helper.isMobile, otherwise submit stops here with a toast and sends
                // nothing.
                if (StringUtils.notEmpty(value) && !Helper.isMobile(value)) {
                    toastMessage("手机号格式不正确");
                    return;
                }
                if (editDealerInfoBehavior == null) {
                    editDealerInfoBehavior = new EditDealerInfoBehavior(mContext);
                }
                // Arguments go in this order: userId, phone, position, qq, weixin.
                editDealerInfoBehavior.request(mContext, userId, value, position.getText().toString(),
                        qq.getText().toString(), weixin.getText().toString(), new StubRenderBehavior.ResponseHandle() {
                            @Override
                            public void onResponse(Result result) {
                                if (result.isSuccess()) {
                                    setResult(RESULT_OK);
                                    // Unlike the face upload, a successful submit closes the
                                    // screen, returning RESULT_OK to the caller.
                                    finish();
                                } else {
                                    toastMessage(result.getMessage());
                                }
                            }
                        });
                break;
        }
    }

    @TrashMonitor
    EditDealerInfoBehavior editDealerInfoBehavior;

    @Override
    public void finish() {
        // Clearing in both finish and onDestroy covers closing through finish as well as
        // destruction without it.
        ImageHelper.clearCacheFile();
        super.finish();
    }

    @Override
    protected void onDestroy() {
        ImageHelper.clearCacheFile();
        super.onDestroy();
    }

    /**
     * Fetches the user detail through DealerUserService.Detail, with emptyDataBehaviorView as the
     * data view that shows results and errors.
     */
    class DealerDetailBehavior extends DataViewServiceBehavior<DealerUserService.Detail> {
        public DealerDetailBehavior() {
            super(BusinessCardInfoActivity.this.mContext, emptyDataBehaviorView, null);
        }

        @Override
        protected DealerUserService.Detail initService(DataViewRenderBehavior dataRenderBehavior) {
            return new DealerUserService.Detail(dataRenderBehavior);
        }

        @Override
        public boolean renderView(Context context, Result result) {
            // A result holding no parsable user skips bindUser, so the form stays empty and userId
            // stays 0.
            DuUser user = result.formatData(DuUser.class);
            if (user != null) {
                bindUser(user);
                return false;
            }
            return true;
        }

        @Override
        public void onError(String message) {
            // An empty error message keeps the view's current text. showTargetView(false) is
            // called either way.
            if (StringUtils.notEmpty(message)) {
                emptyDataBehaviorView.setText(message);
            }
            emptyDataBehaviorView.showTargetView(false);
        }
    }
}
