/*
 * Shows and edits the user's profile: avatar, personal and enterprise certification state, and
 * main brands. initView clears the three item labels, then asks a UserDetailBehavior for fresh
 * user data. Its renderView stores that data in AppContext and fills in the avatar, the state
 * labels and the brand selection. The avatar sheet either uploads a new image or opens the current
 * one in a viewer, using whichever of faceUrl or faceFile was set last. Brand changes come back
 * through onActivityResult, are saved with a SetMainbrandBehavior, and update the local state only
 * when the save succeeds.
 */
package com.pelritra.dealer.activity.account;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.echoleaf.frame.recyle.TrashMonitor;
import com.echoleaf.frame.utils.StringUtils;
import com.echoleaf.frame.views.dialog.ActionSheet;
import com.facebook.drawee.view.SimpleDraweeView;
import com.pelritra.dealer.AppContext;
import com.pelritra.dealer.R;
import com.pelritra.dealer.activity.account.behavior.SetMainbrandBehavior;
import com.pelritra.dealer.activity.account.behavior.UpdateUserfaceBehavior;
import com.pelritra.dealer.activity.account.behavior.UserDetailBehavior;
import com.pelritra.dealer.activity.certification.CertificationEnterpriseActivity;
import com.pelritra.dealer.activity.certification.CertificationPersonalActivity;
import com.pelritra.dealer.activity.prolate.ImageViewerActivity;
import com.pelritra.dealer.activity.vehicle.MainBrandActivity;
import com.pelritra.dealer.bean.Dealer;
import com.pelritra.dealer.bean.DuUser;
import com.pelritra.dealer.bean.enums.AuthState;
import com.pelritra.dealer.bean.obj.DataImageObject;
import com.pelritra.dealer.bean.obj.DraweeViewObject;
import com.pelritra.dealer.bean.obj.FileImageObject;
import com.pelritra.dealer.prolate.net.Result;
import com.pelritra.dealer.prolate.net.StubRenderBehavior;
import com.pelritra.dealer.prolate.suport.SlideBackActivity;
import com.pelritra.dealer.prolate.utils.ImageHelper;
import com.pelritra.dealer.prolate.utils.OnCompressListener;
import com.pelritra.dealer.prolate.view.atyresult.OnResultOkListener;
import com.pelritra.dealer.prolate.view.dialog.DefaultDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class UserInfoActivity extends SlideBackActivity {
    /**
     * Request code for the brand picker; onActivityResult handles a result only when it carries
     * this code.
     */
    private final static int SELECT_MAIN_BRAND = 9826;

    @BindView(R.id.face)
    SimpleDraweeView face;

    @BindView(R.id.personal_button)
    TextView personalButton;

    @BindView(R.id.enterprise_button)
    TextView enterpriseButton;

    @BindView(R.id.brand_button)
    TextView brandButton;

    /**
     * The current main brands. It is filled from the user detail and replaced only after a
     * successful save. It is null until the first renderView, and is sent to the brand picker as
     * its starting selection.
     */
    ArrayList<String> selecteds;

    @TrashMonitor
    UpdateUserfaceBehavior updateUserfaceBehavior;

    @TrashMonitor
    UserDetailBehavior userDetailBehavior;

    @TrashMonitor
    SetMainbrandBehavior setMainbrandBehavior;

    /**
     * Built on the first avatar tap and reused after that.
     */
    ActionSheet<String> faceSheet;
    /**
     * At most one of faceUrl and faceFile holds the avatar at a time: renderView sets the URL and
     * clears the file, and a successful upload does the reverse.
     */
    String faceUrl;
    File faceFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.userinfo_activity);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // Labels are cleared before the request so stale states do not show while it runs;
        // renderView fills them in again.
        setItemView(personalButton, "");
        setItemView(enterpriseButton, "");
        setItemView(brandButton, "");

        if (userDetailBehavior == null) {
            // Created once and reused; initView can run again after certification results and only
            // issues a new request.
            userDetailBehavior = new UserDetailBehavior(mContext) {
                @Override
                public void renderView(Context context, DuUser user) {
                    // A null user leaves the page with the cleared labels and the previous avatar
                    // and brands.
                    if (user != null) {
                        // Stores the fresh user in AppContext so other screens, such as the
                        // enterprise check in onViewClicked, read current data.
                        AppContext.getInstance().setUserDetail(user);

                        if (StringUtils.notEmpty(user.getUserface())) {
                            face.setImageURI(user.getUserface());
                            faceUrl = user.getUserface();
                            faceFile = null;
                        }
                        switch (user.getAuthState()) {
                            case WAIT_AUTH: {
                                setItemView(personalButton, "实名中");
                                setItemView(enterpriseButton, "");
                                break;
                            }
                            case AUTH_SUCCESS: {
                                setItemView(personalButton, "已实名");
                                String value = "";
                                // Enterprise state is shown only after personal success; any
                                // enterprise state other than waiting or success leaves the label
                                // empty.
                                switch (user.getAuthEntState()) {
                                    case WAIT_AUTH: {
                                        value = "认证中";
                                        break;
                                    }
                                    case AUTH_SUCCESS: {
                                        value = "已认证";
                                        break;
                                    }
                                }
                                setItemView(enterpriseButton, value);
                                break;
                            }
                            case NOT_AUTH:
                            case AUTH_FAILURE: {
                                setItemView(personalButton, "");
                                setItemView(enterpriseButton, "");
                                break;
                            }
                        }

                        // A comma-separated string, e.g. "A,B" gives [A, B]. An empty string gives
                        // no entry.
                        String[] brands = user.getMainBrand().split(",");
                        // A new list is built on every render, so brands removed on the server do
                        // not remain selected here.
                        selecteds = new ArrayList<>();
                        for (String brand : brands) {
                            if (StringUtils.notEmpty(brand)) {
                                selecteds.add(brand);
                            }
                        }

                        // The raw comma-separated string is shown as the label, for example "A,B".
                        setItemView(brandButton, user.getMainBrand());

                    }
                }
            };

        }
        userDetailBehavior.request(mContext);
    }

    private void setItemView(TextView itemView, String data) {
        // All three item labels go through this one method, so a change to how values are
        // displayed needs to be made only here.
        itemView.setText(data);
    }

    @OnClick({R.id.personal_button, R.id.enterprise_button, R.id.brand_button, R.id.userface_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.brand_button: {
                Intent intent = new Intent(mContext, MainBrandActivity.class);
                // The picker is given the current selection and returns its result under the key
                // "brands", which onActivityResult reads.
                intent.putStringArrayListExtra("selecteds", selecteds);
                startActivityForResult(intent, SELECT_MAIN_BRAND);
                break;
            }
            case R.id.userface_button: {
                if (faceSheet == null) {
                    faceSheet = new ActionSheet<>(mContext, new ActionSheet.OnInitializeItemViewListener<String>() {
                        @Override
                        public boolean onInitialize(final ActionSheet actionSheet, TextView itemView, String o, int position) {
                            // Position 0 is the upload item and any other position is the view
                            // item, matching the order of the two labels passed to the sheet.
                            if (position == 0) {
                                itemView.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Only the first compressed image is uploaded; the sheet
                                        // is dismissed right after the chooser starts, without
                                        // waiting for the upload.
                                        ImageHelper.chooseImage(mContext, true, new OnCompressListener() {
                                            @Override
                                            public void onCompressed(final List<FileImageObject> images) {
                                                if (updateUserfaceBehavior == null) {
                                                    updateUserfaceBehavior = new UpdateUserfaceBehavior(mContext);
                                                }
                                                updateUserfaceBehavior.request(mContext, images.get(0).getFile(), new StubRenderBehavior.ResponseHandle() {
                                                    @Override
                                                    public void onResponse(Result result) {
                                                        if (result.isSuccess()) {
                                                            // The local file is shown only after the server
                                                            // accepts the upload, and faceUrl is cleared so the
                                                            // viewer opens this file instead.
                                                            faceFile = images.get(0).getFile();
                                                            faceUrl = null;
                                                            face.setImageURI(Uri.fromFile(faceFile));
                                                            face.refreshDrawableState();

                                                            //设置缓存信息
                                                            String datas = (String) result.getData();
                                                            // When the response carries a non-empty string, it
                                                            // is written into the cached user's face field and
                                                            // stored back, so other pages see the new avatar.
                                                            if(StringUtils.notEmpty(datas)) {
                                                                Dealer dealer = AppContext.userDetail();
                                                                dealer.getDuUser().setUserface(datas);
                                                                AppContext.getInstance().setUserDetail(dealer);
                                                            }
                                                        }
                                                    }
                                                });
                                            }
                                        });
                                        actionSheet.dismiss();
                                    }
                                });
                            } else {
                                itemView.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        ArrayList<DraweeViewObject> list = new ArrayList<>();
                                        // faceUrl takes priority over faceFile; when neither is
                                        // set the list stays empty and no viewer opens.
                                        if (StringUtils.notEmpty(faceUrl)) {
                                            list.add(new DataImageObject(faceUrl));
                                        } else if (faceFile != null) {
                                            list.add(new FileImageObject(faceFile));
                                        }
                                        if (list.size() == 1) {
                                            Intent intent = new Intent(mContext, ImageViewerActivity.class);
                                            intent.putParcelableArrayListExtra("images", list);
                                            intent.putExtra("playAble", false);
                                            startActivity(intent);
                                        }
                                        actionSheet.dismiss();
                                    }
                                });
                            }
                            return false;
                        }
                    }, new String[]{"上传头像", "查看大图"});


                }
                faceSheet.show();

                break;
            }
            case R.id.personal_button: {
                // On success initView runs again, which re-requests the user detail and refreshes
                // the labels.
                CertificationPersonalActivity.start(mContext, new OnResultOkListener() {
                    @Override
                    public void onResultOk() {
                        initView();
                    }
                });
                break;
            }
            case R.id.enterprise_button: {
                //判断是否已经实名认证

                DuUser user = AppContext.userDetail().getDuUser();
                // Uses the cached user in AppContext rather than a new request, so the check
                // reflects the last render or the last store from another screen.
                AuthState authState = user.getAuthState();

                if (authState == AuthState.AUTH_SUCCESS) {
                    CertificationEnterpriseActivity.start(mContext, new OnResultOkListener() {
                        @Override
                        public void onResultOk() {
                            initView();
                        }
                    });
                } else {
                    DefaultDialog dialog = new DefaultDialog(mContext, "请先实名认证");
                    ((TextView) dialog.getOkButton()).setText("去认证");
                    ((TextView) dialog.getCancelButton()).setText("取消");
                    dialog.setOnButtonClickListener(new DefaultDialog.DefaultButtonClickListener() {
                        @Override
                        public void onOkButtonClick(DefaultDialog dialog, View v, int dialogId) {
                            // This path starts personal certification without a result listener,
                            // so returning from it does not run initView.
                            startActivity(CertificationPersonalActivity.class);
                        }
                    });
                    dialog.show();
                }
                break;
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker, another request code or missing data is ignored, leaving the brands
        // unchanged.
        if (requestCode == SELECT_MAIN_BRAND && resultCode == RESULT_OK && data != null) {
            final ArrayList<String> selectedsList = data.getStringArrayListExtra("brands");
            String values = "";
            if (selectedsList != null) {
                for (String s : selectedsList) {
                    // Each brand is followed by a comma, for example ["A","B"] gives "A,B,"; the
                    // trailing comma is removed below.
                    values = values + s + ",";
                }
                final String names;
                // The length check covers an empty list, where values is "" and names becomes "".
                // For example ["X"] gives "X," with length 2, so names is "X".
                if (values.length() > 1) {
                    names = values.substring(0, values.length() - 1);
                } else {
                    names = "";
                }
                if (setMainbrandBehavior == null) {
                    setMainbrandBehavior = new SetMainbrandBehavior(mContext);
                }
                // The selection and label change only after the server confirms; on failure the
                // server message is shown and the previous brands stay.
                setMainbrandBehavior.request(mContext, names, new StubRenderBehavior.ResponseHandle() {
                    @Override
                    public void onResponse(Result result) {
                        if (result.isSuccess()) {
                            UserInfoActivity.this.selecteds = selectedsList;
                            setItemView(brandButton, names);
                        } else {
                            toastMessage(result.getMessage());
                        }
                    }
                });
            }
        }
    }
}
