/*
 * Lets the signed-in dealer user view or complete enterprise certification. On creation all state
 * containers are hidden, and loadData fetches the user's enterprise auth record. Its callback
 * reveals at most one of them: the certified view (result code 1007 or AUTH_SUCCESS), the pending
 * view (WAIT_AUTH), or the two-page certification switcher (NOT_AUTH, AUTH_FAILURE). In the
 * switcher, the first page looks up a company by name and then flips to the input page. There the
 * user either applies to join the found enterprise or fills a form that submit() validates and
 * sends. Both routes share one response handler that finishes with RESULT_OK on success, and the
 * picked city comes back through onActivityResult.
 */
package com.pelritra.dealer.activity.certification;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.echoleaf.frame.recyle.TrashMonitor;
import com.echoleaf.frame.utils.StringUtils;
import com.echoleaf.frame.views.dialog.ActionSheet;
import com.pelritra.dealer.AppContext;
import com.pelritra.dealer.R;
import com.pelritra.dealer.activity.certification.behavior.CertificationEnterpriseBehavior;
import com.pelritra.dealer.activity.certification.behavior.CertificationEnterpriseDetailBehavior;
import com.pelritra.dealer.activity.certification.behavior.EnterpriseDetailQueryBehavior;
import com.pelritra.dealer.activity.certification.behavior.SettledEnterpriseBehavior;
import com.pelritra.dealer.activity.prolate.CityActivity;
import com.pelritra.dealer.bean.Dealer;
import com.pelritra.dealer.bean.DealerInfo;
import com.pelritra.dealer.bean.DuEnterpriseAuth;
import com.pelritra.dealer.bean.enums.AuthState;
import com.pelritra.dealer.bean.enums.DealerType;
import com.pelritra.dealer.bean.obj.FileImageObject;
import com.pelritra.dealer.prolate.net.Result;
import com.pelritra.dealer.prolate.net.StubRenderBehavior;
import com.pelritra.dealer.prolate.suport.SlideBackActivity;
import com.pelritra.dealer.prolate.utils.Helper;
import com.pelritra.dealer.prolate.utils.ImageHelper;
import com.pelritra.dealer.prolate.utils.OnCompressListener;
import com.pelritra.dealer.prolate.view.SupportEditText;
import com.pelritra.dealer.prolate.view.atyresult.OnResultOkListener;
import com.pelritra.dealer.prolate.view.atyresult.ResultActivity;
import com.pelritra.dealer.prolate.view.dialog.DefaultDialog;
import com.pelritra.dealer.prolate.view.dialog.WarningDialog;
import com.pelritra.dealer.service.DealerUserService;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

public class CertificationEnterpriseActivity extends SlideBackActivity {

    /**
     * Request code that ties the city picker launched in onViewClicked to the matching case in
     * onActivityResult.
     */
    private static final int SELECTE_CITY_CODE = 1574;
    @BindView(R.id.address_input)
    SupportEditText addressInput;
    /**
     * Two-page switcher: the company name lookup comes first, then the page with id input_page;
     * the back button and the lookup callbacks move between the two.
     */
    @BindView(R.id.certification)
    ViewSwitcher certification;
    @BindView(R.id.certificating)
    LinearLayout certificating;
    @BindView(R.id.certificated)
    LinearLayout certificated;
    @BindView(R.id.company_name_input)
    SupportEditText companyNameInput;
    @BindView(R.id.company_type)
    TextView companyType;
    @BindView(R.id.select_city)
    TextView selectCity;
    @BindView(R.id.city)
    TextView city;
    @BindView(R.id.show_business_license)
    TextView showBusinessLicense;
    @BindView(R.id.show_employment_proof)
    TextView showEmploymentProof;
    @BindView(R.id.tip)
    TextView tip;
    @BindView(R.id.select_company_type)
    TextView selectCompanyType;
    @BindView(R.id.select_business_license)
    TextView selectBusinessLicense;
    @BindView(R.id.select_employment_proof)
    TextView selectEmploymentProof;
    @TrashMonitor
    StubRenderBehavior.ResponseHandle responseHandle;
    @BindView(R.id.company_query)
    TextView companyQuery;
    @BindView(R.id.uncertified)
    LinearLayout uncertified;
    @BindView(R.id.query_success)
    LinearLayout querySuccess;
    /**
     * Id of the enterprise found by the name lookup; it stays 0 until a lookup succeeds, and
     * apply_button refuses any value at or below 0.
     */
    long dealerId;
    /**
     * Company type chosen in the action sheet; it is null until chosen, which submit() rejects.
     */
    DealerType dealerType;
    /**
     * Both are set together from the city picker result; region carries a leading space when both
     * parts exist, so submit() trims it.
     */
    String province, region;
    /**
     * Compressed image files from the picker; each stays null until its picker returns, and
     * submit() requires both.
     */
    File businessLicense, employmentProof;
    /**
     * Created on the first tap and reused on later taps.
     */
    ActionSheet<DealerType> companyTypeSheet;
    @TrashMonitor
    CertificationEnterpriseDetailBehavior certificationEnterpriseDetailBehavior;
    @TrashMonitor
    CertificationEnterpriseBehavior certificationEnterpriseBehavior;
    @TrashMonitor
    SettledEnterpriseBehavior settledEnterpriseBehavior;

    public CertificationEnterpriseActivity() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.certification_enterprise_activity);
        ButterKnife.bind(this);

        // Every state container starts hidden so nothing shows until loadData's callback picks
        // one; if the record or its state is missing, none is ever shown.
        certification.setVisibility(View.GONE);
        certificating.setVisibility(View.GONE);
        certificated.setVisibility(View.GONE);

        getHeader().setLeftBtn(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On the input page, back returns to the name lookup page instead of leaving; the
                // visibility check makes back close the screen whenever the switcher is hidden.
                if (certification.getCurrentView().getId() == R.id.input_page &&
                        certification.getVisibility() == View.VISIBLE)
                    certification.showPrevious();
                else finish();
            }
        });


        loadData();
    }


    /**
     * Builds the detail behavior once and requests the current user's enterprise auth record.
     * renderView then chooses which state container to show, or on failure shows the server
     * message in a dialog whose OK button closes the screen.
     */
    private void loadData() {
        if (certificationEnterpriseDetailBehavior == null) {
            certificationEnterpriseDetailBehavior = new CertificationEnterpriseDetailBehavior(mContext) {
                @Override
                public void renderView(Result result) {
                    if (result.isSuccess()) {
                        DuEnterpriseAuth auth = result.formatData(DuEnterpriseAuth.class);
                        // Result code 1007 is handled before the auth state: whichever fields are
                        // present are filled in, and the certified view is shown with a tip,
                        // whatever state the record holds.
                        if (result.getCode() == 1007) {
                            if (auth != null) {
                                // The type label is read only when the raw type string is
                                // non-empty.
                                if (StringUtils.notEmpty(auth.getEntTypeStr())) {
                                    companyType.setText(auth.getEntType().getLabel());
                                }
                                city.setText(auth.getProvince());
                                //businessLicense
                                if (StringUtils.notEmpty(auth.getEntLicense())) {
                                    showBusinessLicense.setText("已上传");
                                }
                                //employmentProof
                                if (StringUtils.notEmpty(auth.getEntJobCredentials())) {
                                    showEmploymentProof.setText("已上传");
                                }
                            }
                            tip.setText("资料未完善，请联系平台客服完善资料");
                            certificated.setVisibility(View.VISIBLE);
                            return;
                        }
                        // Without a record or a state nothing is revealed, leaving only the
                        // header.
                        if (auth == null || auth.getAuthState() == null) {
                            return;
                        }
                        AuthState authState = auth.getAuthState();
                        switch (authState) {
                            // A failed earlier attempt reopens the form in the same way as a fresh
                            // start.
                            case NOT_AUTH:
                            case AUTH_FAILURE:
                                certification.setVisibility(View.VISIBLE);
                                break;
                            case WAIT_AUTH:
                                certificating.setVisibility(View.VISIBLE);
                                break;
                            case AUTH_SUCCESS:
                                tip.setText(R.string.certificated_tip);
                                certificated.setVisibility(View.VISIBLE);
                                //businessLicense
                                if (StringUtils.notEmpty(auth.getEntLicense())) {
                                    showBusinessLicense.setText("已上传");
                                }
                                //employmentProof
                                if (StringUtils.notEmpty(auth.getEntJobCredentials())) {
                                    showEmploymentProof.setText("已上传");
                                }
                                // Unlike the 1007 branch, the type label is read here without
                                // checking the raw type string.
                                companyType.setText(auth.getEntType().getLabel());
                                city.setText(auth.getProvince());
                                break;
                        }
                    } else {
                        WarningDialog dialog = new WarningDialog(CertificationEnterpriseActivity.this.mContext, result.getMessage(), new DefaultDialog.DefaultButtonClickListener() {
                            @Override
                            public void onOkButtonClick(DefaultDialog dialog, View v, int buttonId) {
                                finish();
                            }
                        });
                        dialog.show();
                    }
                }
            };
        }

        // The request is keyed by the user id of the logged-in dealer held in AppContext.
        Dealer dealer = AppContext.userDetail();
        certificationEnterpriseDetailBehavior.request(mContext, dealer.getDuUser().getDuUserid());

    }

    /**
     * One handler serves every button, and each case is independent; the lazily created behaviors
     * and the sheet are kept in fields so repeat taps reuse them.
     */
    @OnClick({R.id.next_button, R.id.select_company_type, R.id.select_city, R.id.select_business_license,
            R.id.select_employment_proof, R.id.submit_button, R.id.download_button, R.id.apply_button,
            R.id.right_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.submit_button:
                submit();
                break;
            case R.id.next_button:
                // The lookup needs a non-empty name. Its callbacks show either the matched
                // enterprise or the not-found panel, and both outcomes move to the input page.
                String companyName = companyNameInput.getText().toString();
                if (StringUtils.isEmpty(companyName)) {
                    toastMessage("请输入企业名称");
                } else {
                    if (enterpriseDetailQueryBehavior == null) {
                        enterpriseDetailQueryBehavior = new EnterpriseDetailQueryBehavior(mContext) {
                            @Override
                            public void renderView(Context context, DealerInfo result) {
                                // A null result still advances the page but leaves both panels as
                                // they were.
                                if (result != null) {
                                    querySuccess.setVisibility(View.VISIBLE);
                                    companyQuery.setText(result.getEntName());
                                    // Stored for apply_button, which joins this enterprise.
                                    dealerId = result.getDealerId();
                                    uncertified.setVisibility(View.GONE);
                                }
                                certification.showNext();
                            }

                            @Override
                            public void failedResult(Result result) {
                                // Code 1006 counts as no matching enterprise and opens the input
                                // page with the not-found panel; any other failure stays on the
                                // lookup page and shows a warning.
                                if (result.getCode() == 1006) {
                                    querySuccess.setVisibility(View.GONE);
                                    uncertified.setVisibility(View.VISIBLE);
                                    certification.showNext();
                                } else {
                                    new WarningDialog(CertificationEnterpriseActivity.this.mContext, result.getMessage()).show();
                                }
                            }
                        };
                    }
                    enterpriseDetailQueryBehavior.request(mContext, companyName);
                }
                break;
            case R.id.apply_button:
                // dealerId is set only by a successful lookup, so this blocks applying before one
                // has happened.
                if (dealerId <= 0) {
                    toastMessage("未找到指定的认证企业");
                } else {
                    if (settledEnterpriseBehavior == null) {
                        settledEnterpriseBehavior = new SettledEnterpriseBehavior(mContext);
                    }
                    // Shares the handler with submit(), so a success finishes the screen with
                    // RESULT_OK.
                    settledEnterpriseBehavior.request(mContext, dealerId, getResponseHandle());
                }
                break;
            case R.id.select_company_type:
                if (companyTypeSheet == null) {
                    // Lists every DealerType value; tapping an item stores it in the dealerType
                    // field, labels the selector and closes the sheet.
                    companyTypeSheet = new ActionSheet<>(mContext, new ActionSheet.OnInitializeItemViewListener<DealerType>() {
                        @Override
                        public boolean onInitialize(final ActionSheet actionSheet, TextView itemView, final DealerType dealerType, int position) {
                            itemView.setText(dealerType.getLabel());
                            itemView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Qualified with the outer class because the parameter has the
                                    // same name as the field.
                                    CertificationEnterpriseActivity.this.dealerType = dealerType;
                                    selectCompanyType.setText(dealerType.getLabel());
                                    actionSheet.dismiss();
                                }
                            });
                            return false;
                        }
                    }, DealerType.values());
                }
                companyTypeSheet.show();
                break;
            case R.id.select_city:
                // The extras configure the city picker; its answer arrives in onActivityResult
                // under SELECTE_CITY_CODE.
                Intent cityIntent = new Intent(this, CityActivity.class);
                cityIntent.putExtra("defalutAble", false);
                cityIntent.putExtra("selectChildAble", true);
                cityIntent.putExtra("selectEveryChildAble", false);
                startActivityForResult(cityIntent, SELECTE_CITY_CODE);
                break;
            case R.id.select_business_license:
                // Keeps only the first compressed image as the license file; picking again
                // replaces the earlier one.
                ImageHelper.chooseImage(mContext, 1, 2048, 1280, 1280, new OnCompressListener() {
                    @Override
                    public void onCompressed(List<FileImageObject> images) {
                        selectBusinessLicense.setText("已上传");
                        businessLicense = images.get(0).getFile();
                    }
                });
                break;
            case R.id.select_employment_proof:
                // Same flow as the license picker, but the file is stored in employmentProof.
                ImageHelper.chooseImage(mContext, 1, 2048, 1280, 1280, new OnCompressListener() {
                    @Override
                    public void onCompressed(List<FileImageObject> images) {
                        selectEmploymentProof.setText("已上传");
                        employmentProof = images.get(0).getFile();
                    }
                });
                break;
            case R.id.download_button:
                // Both download objects are made once and reused. The handler writes the returned
                // bytes to a new image file, closes the stream even when writing fails, adds the
                // file to the system album and then tells the user. Any exception is only printed,
                // so the user sees no message.
                if (templateDownload == null) {
                    templateDownload = new DealerUserService.TemplateDownload();
                }
                if (fileResponseHandler == null) {
                    fileResponseHandler = new DealerUserService.TemplateDownload.FileResponseHandler(mContext) {
                        @Override
                        public void onSuccess(byte[] bytes) {
                            try {
                                File file = ImageHelper.createFile("在职证明模版.png");
                                FileOutputStream fos = new FileOutputStream(file);
                                try {
                                    fos.write(bytes, 0, bytes.length);
                                    fos.flush();
                                } finally {
                                    fos.close();
                                }
                                insertSystemAlbumAndRefresh(file);
                                Helper.warningDialog(CertificationEnterpriseActivity.this.mContext, "下载成功，请在相册查看").show();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    };
                }
                templateDownload.request(mContext, fileResponseHandler);
                break;
            case R.id.right_button:
                Helper.startService(mContext, "企业认证");
                break;
            default:
                break;
        }
    }

    /**
     * Inserts the saved image into the MediaStore and triggers a media scan on an io thread,
     * keeping that disk work off the main thread. The emitter emits nothing, so the bare
     * subscribe() only starts the work.
     */
    private void insertSystemAlbumAndRefresh(final File imageFile) {
        Flowable.create(new FlowableOnSubscribe<Object>() {
            @Override
            public void subscribe(FlowableEmitter<Object> e) throws Exception {
                // The returned content uri is only logged.
                String imageUri = MediaStore.Images.Media.insertImage(getContentResolver(), imageFile.getAbsolutePath(), imageFile.getName(), "图片: " + imageFile.getName());
                Log.d("_album_", "insertSystemAlbumAndRefresh-subscribe: imageUri=" + imageUri);
                syncAlbum(imageFile);
            }
        }, BackpressureStrategy.BUFFER)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe();
    }

    /**
     * From KitKat on, a scan request for the single file is broadcast; older versions get a
     * media-mounted broadcast for the whole external storage root.
     */
    private void syncAlbum(File imageFile) {
        Intent intent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            intent.setData(Uri.fromFile(imageFile));
        } else {
            intent = new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.parse("file://" + Environment.getExternalStorageDirectory()));
        }
        sendBroadcast(intent);
    }

    /**
     * Created on the first download tap and reused afterwards.
     */
    DealerUserService.TemplateDownload templateDownload;
    DealerUserService.TemplateDownload.FileResponseHandler fileResponseHandler;

    /**
     * Lazily builds the one handler used by both apply and submit. It always toasts the server
     * message, and only on success sets RESULT_OK and finishes; on failure the user stays on the
     * screen to retry.
     */
    private StubRenderBehavior.ResponseHandle getResponseHandle() {
        if (responseHandle == null) {
            responseHandle = new StubRenderBehavior.ResponseHandle() {
                @Override
                public void onResponse(Result result) {
                    toastMessage(result.getMessage());
                    if (result.isSuccess()) {
                        setResult(RESULT_OK);
                        finish();
                    }
                }
            };
        }
        return responseHandle;
    }

    @TrashMonitor
    EnterpriseDetailQueryBehavior enterpriseDetailQueryBehavior;

    /**
     * Checks the form in a fixed order (name, type, city, address, license, proof), toasts only
     * the first missing item, and sends only when all are present. For example, with a name and a
     * type but no city, only the city prompt appears.
     */
    private void submit() {
        String companyName = companyNameInput.getText().toString();
        if (StringUtils.isEmpty(companyName)) {
            toastMessage("请输入企业名称");
        } else {
            if (dealerType == null) {
                toastMessage("请选择企业类型");
            } else {
                if (StringUtils.isEmpty(province)) {
                    toastMessage("请选择所在城市");
                } else {
                    String address = addressInput.getText().toString();
                    if (StringUtils.isEmpty(address)) {
                        toastMessage("请输入详细地址");
                    } else {
                        if (businessLicense == null) {
                            toastMessage("请上传营业执照");
                        } else {
                            if (employmentProof == null) {
                                toastMessage("请上传在职证明");
                            } else {
                                if (certificationEnterpriseBehavior == null) {
                                    certificationEnterpriseBehavior = new CertificationEnterpriseBehavior(mContext);
                                }
                                // region is non-null here because it is assigned in the same
                                // picker result that made province non-empty; trim drops the
                                // display space added there.
                                certificationEnterpriseBehavior.request(mContext, companyName, dealerType, province,
                                        region.trim(), address, businessLicense, employmentProof, getResponseHandle());
                            }
                        }
                    }
                }
            }
        }

    }


    /**
     * Cancelled results are ignored, so an earlier choice survives backing out of the picker.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case SELECTE_CITY_CODE:
                    province = data.getStringExtra("province_name");
                    region = data.getStringExtra("region_name");
                    // Missing names become empty strings so the text below never shows null.
                    if (StringUtils.isEmpty(province)) {
                        province = "";
                    }
                    if (StringUtils.isEmpty(region)) {
                        region = "";
                    } else {
                        // The space is added only when both parts exist, so province "A" and
                        // region "B" display as "A B". submit() sends the region without the
                        // space.
                        if (StringUtils.notEmpty(province)) {
                            region = " " + region;
                        }
                    }
                    // With only a region the text shows that region alone, but submit() still
                    // rejects it because province is empty.
                    selectCity.setText(province + region);
                    break;
            }

        }
    }

    /**
     * Entry point for other screens: starts this activity through ResultActivity together with the
     * given listener.
     */
    public static void start(Activity activity, OnResultOkListener onResultOkListener) {
        ResultActivity.start(activity, CertificationEnterpriseActivity.class, onResultOkListener);
    }
}
