package com.pelritra.dealer.activity.contract;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.ParcelFileDescriptor;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.echoleaf.frame.cache.DiskCacheIO;
import com.echoleaf.frame.recyle.TrashMonitor;
import com.echoleaf.frame.utils.StringUtils;
import com.pelritra.dealer.R;
import com.pelritra.dealer.prolate.net.Result;
import com.pelritra.dealer.prolate.net.StubRenderBehavior;
import com.pelritra.dealer.prolate.suport.SlideBackActivity;
import com.pelritra.dealer.prolate.view.loader.DefaultLoadingProcesser;
import com.pelritra.dealer.service.ContractService;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Locale;

/**
 * Shows a contract file that ContractAdapter fetched into DiskCacheIO. An unsigned contract that is
 * out for signature can be signed here with an SMS code; success returns RESULT_OK.
 */
public class ContractViewActivity extends SlideBackActivity {

    private static final int CODE_BUTTON_ENABLE_TIMER = 1;

    @BindView(R.id.file_text)
    TextView fileText;
    @BindView(R.id.pages)
    LinearLayout pages;
    @BindView(R.id.sign_view)
    LinearLayout signView;
    @BindView(R.id.sms_code_input)
    EditText smsCodeInput;
    @BindView(R.id.send_code_button)
    TextView sendCodeButton;

    long docId;

    @TrashMonitor
    ContractService.SmsCode smsCodeService;
    @TrashMonitor
    ContractService.Sign signService;

    // Counts down the resend delay of the SMS code button once per second
    Handler timerHander = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == CODE_BUTTON_ENABLE_TIMER) {
                if (msg.arg1 > 0) {
                    sendCodeButton.setEnabled(false);
                    sendCodeButton.setText(msg.arg1 + "s");
                    Message m = new Message();
                    m.what = CODE_BUTTON_ENABLE_TIMER;
                    m.arg1 = msg.arg1 - 1;
                    sendMessageDelayed(m, 1000);
                } else {
                    sendCodeButton.setEnabled(true);
                    sendCodeButton.setText("获取验证码");
                }
            }
            super.handleMessage(msg);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.contract_view_activity);
        ButterKnife.bind(this);

        String name = getIntent().getStringExtra("CONTRACT_NAME");
        if (StringUtils.notEmpty(name)) {
            getHeader().setTitle(name);
        }
        docId = getIntent().getLongExtra("CONTRACT_DOC_ID", 0L);
        // Signing is offered only when the contract is out for signature and still unsigned.
        boolean signAble = !getIntent().getBooleanExtra("CONTRACT_READONLY", true)
                && !getIntent().getBooleanExtra("CONTRACT_SIGNED", true);
        signView.setVisibility(signAble ? View.VISIBLE : View.GONE);

        DiskCacheIO<String, byte[]> diskCacheIO = DiskCacheIO.getInstence();
        showFile(name, diskCacheIO.get(mContext, getIntent().getStringExtra("CONTRACT_KEY")));
    }

    /**
     * Names the file and its size, then draws each PDF page as an image where the system can.
     */
    private void showFile(String name, byte[] data) {
        if (data == null) {
            fileText.setText("合同文件读取失败");
            return;
        }
        fileText.setText(String.format(Locale.ENGLISH, "%s（%.1fKB）", name == null ? "" : name, data.length / 1024f));
        // PdfRenderer exists only from API 21.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        try {
            File file = new File(getCacheDir(), "contract.pdf");
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(data);
            }
            // The renderer closes its descriptor; the descriptor is listed too so that it is closed
            // when the renderer can't be built (a second close does nothing).
            try (ParcelFileDescriptor fd = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
                 PdfRenderer renderer = new PdfRenderer(fd)) {
                int width = getResources().getDisplayMetrics().widthPixels;
                for (int i = 0; i < renderer.getPageCount(); i++) {
                    Bitmap bitmap;
                    try (PdfRenderer.Page page = renderer.openPage(i)) {
                        bitmap = Bitmap.createBitmap(width, width * page.getHeight() / page.getWidth(), Bitmap.Config.ARGB_8888);
                        bitmap.eraseColor(Color.WHITE);
                        page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                    }
                    ImageView image = new ImageView(mContext);
                    image.setAdjustViewBounds(true);
                    image.setImageBitmap(bitmap);
                    pages.addView(image);
                }
            }
        } catch (Exception | LinkageError e) {
            // A file the renderer cannot read, or a system without a PDF engine, keeps only the
            // name and size.
            toastMessage("合同文件无法预览");
        }
    }

    @OnClick({R.id.send_code_button, R.id.sign_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.send_code_button:
                sendSmsCode();
                break;
            case R.id.sign_button:
                sign();
                break;
        }
    }

    /**
     * A successful send starts the 60-second countdown. The server message is toasted either way.
     */
    private void sendSmsCode() {
        if (smsCodeService == null) {
            smsCodeService = new ContractService.SmsCode(new StubRenderBehavior(new DefaultLoadingProcesser(this)) {
                @Override
                public boolean renderView(Context context, Result result) {
                    if (result.isSuccess()) {
                        Message m = new Message();
                        m.what = CODE_BUTTON_ENABLE_TIMER;
                        m.arg1 = 60;
                        timerHander.sendMessage(m);
                    }
                    toastMessage(result.getMessage());
                    return false;
                }
            });
        }
        smsCodeService.request(mContext);
    }

    private void sign() {
        String smsCode = smsCodeInput.getText().toString();
        if (StringUtils.isEmpty(smsCode)) {
            toastMessage("请输入验证码");
            return;
        }
        if (signService == null) {
            signService = new ContractService.Sign(new StubRenderBehavior(new DefaultLoadingProcesser(this)) {
                @Override
                public boolean renderView(Context context, Result result) {
                    toastMessage(result.getMessage());
                    // ContractActivity reloads its list on RESULT_OK.
                    if (result.isSuccess()) {
                        setResult(RESULT_OK);
                        finish();
                    }
                    return false;
                }
            });
        }
        signService.request(mContext, docId, smsCode);
    }

    @Override
    protected void onDestroy() {
        timerHander.removeMessages(CODE_BUTTON_ENABLE_TIMER);
        super.onDestroy();
    }
}
