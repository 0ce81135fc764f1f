/*
 * Shows the broker protocol in a bulletin dialog, and on OK sends an agree request through
 * AgreeProtocolBehavior. The behavior and its response handler are both built on the first OK
 * press and reused for later presses. Each result goes to the optional agree listener. Success
 * then dismisses the dialog, while failure toasts the server message and leaves it open for
 * another try. recycle releases the behavior and drops the handler and listener, so the next OK
 * press after recycling builds a fresh behavior.
 */
package com.pelritra.dealer.activity.broker;

import android.content.Context;
import android.view.View;

import com.echoleaf.frame.utils.ViewUtils;
import com.pelritra.dealer.R;
import com.pelritra.dealer.activity.broker.behavior.AgreeProtocolBehavior;
import com.pelritra.dealer.prolate.net.Result;
import com.pelritra.dealer.prolate.net.StubRenderBehavior;
import com.pelritra.dealer.prolate.view.dialog.BulletinDialog;
import com.pelritra.dealer.prolate.view.dialog.DefaultDialog;

/**
 * 同意经纪人协议对话框
 */
public class BrokerProtocolDialog extends BulletinDialog {

    private AgreeProtocolBehavior agreeProtocolBehavior;

    private StubRenderBehavior.ResponseHandle agreeProtocolResponseHandle;

    private OnAgreeProtocolListener onAgreeProtocolListener;

    public BrokerProtocolDialog(Context context) {
        super(context);
        setTitle(R.string.broker_protocol_title);
        setMessage(R.string.broker_protocol_content);

        setOnButtonClickListener(new OnButtonClickListener() {

            @Override
            public int onClick(final DefaultDialog dialog, View view, int whichId) {
                if (whichId == R.id.dialog_ok) {
                    // Lazy creation means that repeated OK presses, such as a retry after a
                    // failure, all use one behavior.
                    if (null == agreeProtocolBehavior) {
                        agreeProtocolBehavior = new AgreeProtocolBehavior(getContext());
                    }

                    if (null == agreeProtocolResponseHandle) {
                        // The handler keeps the dialog passed to the first OK click and uses it
                        // for every later response.
                        agreeProtocolResponseHandle = new StubRenderBehavior.ResponseHandle() {
                            @Override
                            public void onResponse(Result result) {
                                // The listener hears every result, success or failure, before the
                                // dialog reacts to it.
                                if (null != onAgreeProtocolListener) {
                                    onAgreeProtocolListener.onAgree(result);
                                }

                                if (result.isSuccess()) {
                                    dialog.dismiss();
                                } else {
                                    ViewUtils.toastMessage(getContext(), result.getMessage());
                                }
                            }
                        };
                    }

                    agreeProtocolBehavior.request(
                            getContext(), agreeProtocolResponseHandle
                    );
                }

                // The same id, R.id.dialog_cancel, is returned for every button, OK included.
                return R.id.dialog_cancel;
            }

        });
    }

    public void setOnAgreeProtocolListener(OnAgreeProtocolListener onAgreeProtocolListener) {
        this.onAgreeProtocolListener = onAgreeProtocolListener;
    }

    @Override
    public void recycle() {
        // The behavior is recycled before its reference is cleared, and super.recycle runs last,
        // after this class has released its own references.
        if (null != agreeProtocolBehavior) {
            agreeProtocolBehavior.recycle();
            agreeProtocolBehavior = null;
        }

        agreeProtocolResponseHandle = null;
        onAgreeProtocolListener = null;

        super.recycle();
    }

    public interface OnAgreeProtocolListener {
        void onAgree(Result result);
    }
}
