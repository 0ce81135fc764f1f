/*
 * Runs the personal certification screen: it hides all three status panels, then loads the current
 * user's certification record, or first opens the login screen and loads only after a successful
 * login. The detail response chooses which single panel to show and fills the read-only summary.
 * Picking a photo stores one compressed file per ID-photo slot. Submit validates the text inputs
 * and all three files before sending them through CertificationPersonalBehavior, then closes the
 * screen with RESULT_OK on success. The behaviors and the response handle are created on first use
 * and reused across calls.
 */
package com.pelritra.dealer.activity.certification;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.echoleaf.frame.recyle.TrashMonitor;
import com.echoleaf.frame.utils.StringUtils;
import com.pelritra.dealer.AppContext;
import com.pelritra.dealer.R;
import com.pelritra.dealer.activity.account.LoginActivity;
import com.pelritra.dealer.activity.certification.behavior.CertificationPersonalBehavior;
import com.pelritra.dealer.activity.certification.behavior.CertificationPersonalDetailBehavior;
import com.pelritra.dealer.bean.Dealer;
import com.pelritra.dealer.bean.DuAuth;
import com.pelritra.dealer.bean.enums.AuthState;
import com.pelritra.dealer.bean.obj.FileImageObject;
import com.pelritra.dealer.prolate.net.Result;
import com.pelritra.dealer.prolate.net.StubRenderBehavior;
import com.pelritra.dealer.prolate.suport.SlideBackActivity;
import com.pelritra.dealer.prolate.utils.Helper;
import com.pelritra.dealer.prolate.utils.ImageHelper;
import com.pelritra.dealer.prolate.utils.OnCompressListener;
import com.pelritra.dealer.prolate.view.SupportEditText;
import com.pelritra.dealer.prolate.view.atyresult.OnStartResultActivityListener;
import com.pelritra.dealer.prolate.view.atyresult.ResultActivity;
import com.pelritra.dealer.prolate.view.dialog.DefaultDialog;
import com.pelritra.dealer.prolate.view.dialog.WarningDialog;

import java.io.File;
import java.util.List;

public class CertificationPersonalActivity extends SlideBackActivity {

  @BindView(R.id.realname_input)
  SupportEditText realnameInput;
  @BindView(R.id.idcard_number_input)
  SupportEditText idcardNumberInput;
  @BindView(R.id.company_name_input)
  SupportEditText companyNameInput;
  @BindView(R.id.select_front)
  TextView selectFront;
  @BindView(R.id.select_rear)
  TextView selectRear;
  @BindView(R.id.select_handheld)
  TextView selectHandheld;
  @BindView(R.id.show_front)
  TextView showFront;
  @BindView(R.id.show_rear)
  TextView showRear;
  @BindView(R.id.show_handheld)
  TextView showHandheld;
  @BindView(R.id.realname)
  TextView realname;
  @BindView(R.id.idcard_number)
  TextView idcardNumber;
  @BindView(R.id.company_name)
  TextView companyName;
  @BindView(R.id.certification)
  View certification;
  @BindView(R.id.certificating)
  View certificating;
  @BindView(R.id.certificated)
  View certificated;
  @BindView(R.id.tip)
  TextView tip;
  /**
   * Compressed image chosen for each photo slot. Each stays null until the user picks one, and
   * submit refuses to send while any of the three is null.
   */
  File frontFile;
  File rearFile;
  File handheldFile;

  /**
   * Created lazily in loadData or submit and reused for later requests, so repeated taps do not
   * build new instances.
   */
  @TrashMonitor
  CertificationPersonalBehavior certificationPersonalBehavior;
  @TrashMonitor
  CertificationPersonalDetailBehavior certificationPersonalDetailBehavior;
  @TrashMonitor
  StubRenderBehavior.ResponseHandle certificationPersonalResponseHandle;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.certification_personal_activity);
    ButterKnife.bind(this);
    // Every panel starts hidden so nothing shows until the detail response picks one; if the
    // request fails, only the warning dialog appears.
    certification.setVisibility(View.GONE);
    certificating.setVisibility(View.GONE);
    certificated.setVisibility(View.GONE);
    if (AppContext.getInstance().isLogged()) {
      loadData();
    } else {
      // When no user is logged in, the record is fetched only after onActivityResult sees the
      // login result code.
      Intent intent = new Intent(mContext, LoginActivity.class);
      startActivityForResult(intent, LoginActivity.REQUEST_CODE);
    }
  }

  /**
   * Builds the detail behavior once and requests the record by the logged-in user's id, and
   * renderView handles the reply. Call it only while logged in, because the id is read from
   * AppContext.userDetail().
   */
  private void loadData() {
    if (certificationPersonalDetailBehavior == null) {
      certificationPersonalDetailBehavior = new CertificationPersonalDetailBehavior(mContext) {
        @Override
        public void renderView(Result result) {
          if (result.isSuccess()) {
            DuAuth auth = result.formatData(DuAuth.class);
            // A successful result with code 1007 is handled before the auth state. It always shows
            // the certified panel with a tip asking the user to contact support to complete their
            // data, and fills the summary fields only when auth is present.
            if (result.getCode() == 1007) {
              if (auth != null) {
                realname.setText(auth.getRealname());
                String idcardNo = auth.getIdcardNo();
                // Shows only the first six characters followed by four asterisks; for example
                // "12345678" becomes "123456****". A number of six characters or fewer leaves the
                // field unchanged.
                if (StringUtils.notEmpty(idcardNo) && idcardNo.length() > 6) {
                  idcardNumber.setText(idcardNo.substring(0, 6) + "****");
                }
                companyName.setText(auth.getEntName());
                if (StringUtils.notEmpty(auth.getIdcardFront())) {
                  showFront.setText("已上传");
                }
                if (StringUtils.notEmpty(auth.getIdcardBack())) {
                  showRear.setText("已上传");
                }
                if (StringUtils.notEmpty(auth.getIdcardLivingBody())) {
                  showHandheld.setText("已上传");
                }
              }
                tip.setText("资料未完善，请联系平台客服完善资料");
                certificated.setVisibility(View.VISIBLE);
            } else if (auth != null && auth.getAuthState() != null) {
              AuthState authState = auth.getAuthState();
              switch (authState) {
                // A record that is not yet authenticated and one that failed authentication both
                // show the entry form.
                case NOT_AUTH:
                case AUTH_FAILURE:
                  certification.setVisibility(View.VISIBLE);
                  break;
                case WAIT_AUTH:
                  certificating.setVisibility(View.VISIBLE);
                  break;
                // Approved: shows the certified panel with the standard tip and the same masked
                // summary as the 1007 branch.
                case AUTH_SUCCESS:
                  tip.setText(R.string.certificated_tip);
                  certificated.setVisibility(View.VISIBLE);
                  if (StringUtils.notEmpty(auth.getIdcardFront())) {
                    showFront.setText("已上传");
                  }
                  if (StringUtils.notEmpty(auth.getIdcardBack())) {
                    showRear.setText("已上传");
                  }
                  if (StringUtils.notEmpty(auth.getIdcardLivingBody())) {
                    showHandheld.setText("已上传");
                  }
                  realname.setText(auth.getRealname());
                  String idcardNo = auth.getIdcardNo();
                  if (StringUtils.notEmpty(idcardNo) && idcardNo.length() > 6) {
                    idcardNumber.setText(idcardNo.substring(0, 6) + "****");
                  }
                  companyName.setText(auth.getEntName());
                  break;
              }
            }
          } else {
            // Any unsuccessful result shows its message, and the screen closes when the dialog's
            // OK button is pressed.
            WarningDialog dialog = new WarningDialog(CertificationPersonalActivity.this.mContext, result.getMessage(), new DefaultDialog.DefaultButtonClickListener() {
              @Override
              public void onOkButtonClick(DefaultDialog dialog, View v, int buttonId) {
                CertificationPersonalActivity.this.finish();
              }
            });
            dialog.show();
          }
        }
      };
    }
    Dealer dealer = AppContext.userDetail();
    certificationPersonalDetailBehavior.request(mContext, dealer.getDuUser().getDuUserid());
  }

  /**
   * One handler covers all four click targets and dispatches by view id. Each photo slot opens the
   * image chooser; its callback keeps only the first compressed image, replaces any earlier pick
   * for that slot and sets the slot's label to the uploaded text.
   */
  @OnClick({R.id.select_front, R.id.select_rear, R.id.select_handheld, R.id.submit_button})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.select_front:
        ImageHelper.chooseImage(mContext, new OnCompressListener() {
          @Override
          public void onCompressed(List<FileImageObject> images) {
            frontFile = images.get(0).getFile();
            selectFront.setText("已上传");
          }
        });
        break;
      case R.id.select_rear:
        ImageHelper.chooseImage(mContext, new OnCompressListener() {
          @Override
          public void onCompressed(List<FileImageObject> images) {
            rearFile = images.get(0).getFile();
            selectRear.setText("已上传");
          }
        });
        break;
      case R.id.select_handheld:
        ImageHelper.chooseImage(mContext, new OnCompressListener() {
          @Override
          public void onCompressed(List<FileImageObject> images) {
            handheldFile = images.get(0).getFile();
            selectHandheld.setText("已上传");
          }
        });
        break;
      case R.id.submit_button:
        submit();
        break;
    }
  }


  /**
   * Checks run in a fixed order and stop at the first failure with a toast: name, company and ID
   * number must be present, the ID must pass Helper.isIDCard, and the front, rear and handheld
   * photos must all be chosen. The request is sent only when every check passes.
   */
  private void submit() {
    String name = realnameInput.getText().toString();
    if (StringUtils.isEmpty(name)) {
      toastMessage("请输入真实姓名");
      return;
    }
    String company = companyNameInput.getText().toString();
    if (StringUtils.isEmpty(company)) {
      toastMessage("请输入企业名称");
      return;
    }
    String idcard = idcardNumberInput.getText().toString();
    if (StringUtils.isEmpty(idcard)) {
      toastMessage("请输入身份证号");
      return;
    }
    if (!Helper.isIDCard(idcard)) {
      toastMessage("身份证号格式不合法");
      return;
    }
    if (frontFile == null) {
      toastMessage("请上传身份证正面照片");
      return;
    }
    if (rearFile == null) {
      toastMessage("请上传身份证反面照片");
      return;
    }
    if (handheldFile == null) {
      toastMessage("请上传手持身份证照片");
      return;
    }
    if (certificationPersonalBehavior == null) {
      certificationPersonalBehavior = new CertificationPersonalBehavior(mContext);
    }
    if (certificationPersonalResponseHandle == null) {
      // On success the screen returns RESULT_OK to its caller and finishes; the server's message
      // is toasted whether or not the request succeeded.
      certificationPersonalResponseHandle = new StubRenderBehavior.ResponseHandle() {
        @Override
        public void onResponse(Result result) {
          if (result.isSuccess()) {
            setResult(RESULT_OK);
            finish();
          }
          toastMessage(result.getMessage());
        }
      };
    }
    certificationPersonalBehavior.request(mContext, name, idcard, company, frontFile, rearFile, handheldFile, certificationPersonalResponseHandle);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Reload once the login screen reports a successful login
    if (requestCode == LoginActivity.REQUEST_CODE && resultCode == LoginActivity.RESULT_CODE) {
      loadData();
    }
  }

  /**
   * Starts this activity through ResultActivity.start with the given callback; a successful submit
   * sets RESULT_OK before the activity finishes.
   */
  public static void start(Activity activity, OnStartResultActivityListener callback) {
    ResultActivity.start(activity, CertificationPersonalActivity.class, callback);
  }
}
