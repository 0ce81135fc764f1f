/*
 * Shows one message. The id passed in the launching Intent is sent to the read-message service,
 * and on success the title, send time and content are filled in. Order numbers and phone numbers
 * in the content are turned into clickable spans by MessagePattern. A successful read sets
 * RESULT_OK for whoever started this screen for a result. When a login screen reports success back
 * through onActivityResult, the same request is issued again.
 */
package com.pelritra.dealer.activity.message;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.echoleaf.frame.utils.DateUtils;
import com.echoleaf.frame.utils.ViewUtils;
import com.pelritra.dealer.R;
import com.pelritra.dealer.activity.account.LoginActivity;
import com.pelritra.dealer.bean.MessageUser;
import com.pelritra.dealer.prolate.net.Result;
import com.pelritra.dealer.prolate.net.StubRenderBehavior;
import com.pelritra.dealer.prolate.suport.SlideBackActivity;
import com.pelritra.dealer.prolate.utils.FontManager;
import com.pelritra.dealer.prolate.view.HeaderView;
import com.pelritra.dealer.prolate.view.loader.DefaultLoadingProcesser;
import com.pelritra.dealer.service.DealerService;

public class MessageDetailActivity extends SlideBackActivity {

    /**
     * Intent extra key for the message id, read as a long; a missing extra yields 0.
     */
    public static final String MESSAGE_ID = "msgId";

    @BindView(R.id.header)
    HeaderView header;
    @BindView(R.id.message_title)
    TextView titleText;
    @BindView(R.id.date_text)
    TextView dateText;
    @BindView(R.id.content_text)
    TextView contentText;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.message_detail_activity);
        ButterKnife.bind(this);
        header.simulateStatusBar(this);
        initData();
    }

    private void initData() {
        // 读取消息
        long msgId = this.getIntent().getLongExtra(MESSAGE_ID, 0L);
        // The render callback runs with the service result; a failure only shows the server
        // message as a toast and leaves the views as they were.
        DealerService.ReadMessage readMessage = new DealerService.ReadMessage(new StubRenderBehavior(new DefaultLoadingProcesser(this)) {
            @Override
            public boolean renderView(Context context, Result result) {
                if (result.isSuccess()) {
                    setResult(RESULT_OK);
                    MessageUser msg = result.formatData(MessageUser.class);
                    if (msg != null && msg.getSysMsg() != null) {
                        titleText.setText(msg.getSysMsg().getMsgTitle());
                        dateText.setText(DateUtils.transformDate("yyyy-MM-dd HH:mm:ss", msg.getSysMsg().getSendTime()));
                        // Content is wrapped in a SpannableStringBuilder so MessagePattern can
                        // attach spans to it in place.
                        contentText.setText(MessagePattern.pattern(mContext, new SpannableStringBuilder(msg.getSysMsg().getMsgContent())));
                        // Without LinkMovementMethod the TextView does not pass taps to the
                        // ClickableSpans set above.
                        contentText.setMovementMethod(LinkMovementMethod.getInstance());
                        FontManager.changeFonts(contentText);
                    }
                } else {
                    ViewUtils.toastMessage(mContext, result.getMessage());
                }
                return false;
            }
        });
        readMessage.request(mContext, msgId);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a matching login request code and result code re-run the load; other results are
        // ignored.
        if (requestCode == LoginActivity.REQUEST_CODE && resultCode == LoginActivity.RESULT_CODE) {
            initData();
        }
    }
}
