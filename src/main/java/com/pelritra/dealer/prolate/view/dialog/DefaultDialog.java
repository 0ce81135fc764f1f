/*
 * Builds a title-and-message dialog from a layout and routes the OK and Cancel clicks through one
 * shared handler. Constructors inflate the layout, look up the title, message and two button views
 * by fixed ids, and bind the handler. They then fill in the text and the caller's listener. On
 * each click the handler classifies the button and asks the optional OnButtonClickListener which
 * button type should close the dialog. It dismisses when that answer matches the clicked type or
 * is BOTH_BUTTON; recycle drops both listeners before the parent clean-up.
 */
package com.pelritra.dealer.prolate.view.dialog;

import android.content.Context;
import android.support.annotation.IntDef;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.view.View;
import android.widget.TextView;

import com.echoleaf.frame.views.dialog.SupportDialog;
import com.pelritra.dealer.R;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 提示 Dialog
 */
public class DefaultDialog extends SupportDialog {
    /**
     * The OK and Cancel types reuse the button view ids, so a click's view id can be compared with
     * them directly. OTHER_BUTTON and BOTH_BUTTON are plain codes for any other view and for
     * closing on any button.
     */
    public final static int OK_BUTTON = R.id.dialog_ok;
    public final static int CANCEL_BUTTON = R.id.dialog_cancel;
    public final static int OTHER_BUTTON = 0;
    public final static int BOTH_BUTTON = 1;

    @Retention(RetentionPolicy.SOURCE)
    @IntDef({OK_BUTTON, CANCEL_BUTTON, OTHER_BUTTON, BOTH_BUTTON})
    public @interface ButtonType{}

    /** 标题 */
    TextView titleView;
    /** 内容 */
    TextView messageView;

    View okButton;
    View cancelButton;
    /** 按钮点击事件 */
    OnButtonClickListener onButtonClickListener;
    /** 默认的点击事件接口(用于将Ok按钮和Cancel按钮的点击事件进行整合) */
    View.OnClickListener onClickListener;

    public DefaultDialog(Context context) {
        this(context, R.layout.default_dialog);
    }

    public DefaultDialog(Context context, String content) {
        this(context, context.getString(R.string.alert_dialog_default_title), content,
                null);
    }

    public DefaultDialog(Context context, String title, String content) {
        this(context, title, content, null);
    }

    /**
     * Goes through this(context), so this chain always uses the default_dialog layout; the
     * layout-id overloads below choose their own layout.
     */
    public DefaultDialog(Context context, String title, String content, OnButtonClickListener onClickListener) {
        this(context);
        setTitle(title);
        setMessage(content);
        setOnButtonClickListener(onClickListener);
    }

    public DefaultDialog(Context context, @LayoutRes int layoutId) {
        // findViewById only works after setContentView, so the lookups must follow it. Views
        // missing from the layout come back null and are skipped when binding.
        super(context, R.style.Default_Dialog);

        setContentView(layoutId);
        titleView = (TextView) findViewById(R.id.dialog_title);
        messageView = (TextView) findViewById(R.id.dialog_message);
        okButton = findViewById(R.id.dialog_ok);
        cancelButton = findViewById(R.id.dialog_cancel);

        // 绑定按钮的点击事件
        bindButtonClickListener(okButton, cancelButton);
    }

    public DefaultDialog(Context context, @LayoutRes int layoutId, String content) {
        // Without a title the default alert title string is used.
        this(context, layoutId, context.getString(R.string.alert_dialog_default_title), content,
                null);
    }

    public DefaultDialog(Context context, @LayoutRes int layoutId, String title, String content) {
        this(context, layoutId, title, content, null);
    }

    public DefaultDialog(Context context, @LayoutRes int layoutId, String content, OnButtonClickListener onClickListener) {
        this(context, layoutId, context.getString(R.string.alert_dialog_default_title), content,
                onClickListener);
    }

    public DefaultDialog(Context context, @LayoutRes int layoutId, String title, String content, OnButtonClickListener onClickListener) {
        this(context, layoutId);
        setTitle(title);
        setMessage(content);
        setOnButtonClickListener(onClickListener);
    }

    /**
     * 获取取消按钮
     */
    public <T extends View> T getCancelButton() {
        return (T) cancelButton;
    }

    /**
     * 获取确定按钮
     */
    public <T extends View> T getOkButton() {
        return (T) okButton;
    }

    public TextView getTitleView() {
        return titleView;
    }

    public TextView getMessageView() {
        return messageView;
    }

    @Override
    public void setTitle(CharSequence content) {
        titleView.setText(content);
    }

    @Override
    public void setTitle(@StringRes int stringId) {
        titleView.setText(stringId);
    }

    public void setMessage(CharSequence content) {
        messageView.setText(content);
    }

    public void setMessage(@StringRes int stringId) {
        messageView.setText(stringId);
    }

    /**
     * 绑定按钮的点击事件
     */
    public void bindButtonClickListener(@Nullable View... buttons) {
        // One handler instance is created lazily on the first non-null button and reused for every
        // later one, so buttons bound in separate calls share it; null entries are ignored.
        for (View button : buttons) {
            if (button != null) {
                if (onClickListener == null) {
                    onClickListener = new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            int buttonType;
                            // Any view whose id is neither the OK id nor the Cancel id is reported
                            // as OTHER_BUTTON.
                            switch (v.getId()) {
                                case OK_BUTTON:
                                    buttonType = OK_BUTTON;
                                    break;
                                case CANCEL_BUTTON:
                                    buttonType = CANCEL_BUTTON;
                                    break;
                                default:
                                    buttonType = OTHER_BUTTON;
                                    break;
                            }

                            // With no listener, the default BOTH_BUTTON closes the dialog on every
                            // click.
                            int eventType = BOTH_BUTTON;
                            if (onButtonClickListener != null) {
                                eventType = onButtonClickListener.onClick(DefaultDialog.this, v, buttonType);
                            }
                            // Example: if OK is clicked and the listener returns OK_BUTTON or
                            // BOTH_BUTTON, the dialog closes; if it returns CANCEL_BUTTON or
                            // OTHER_BUTTON, the dialog stays open.
                            if (eventType == buttonType || eventType == BOTH_BUTTON) {
                                DefaultDialog.this.dismiss();
                            }
                        }
                    };
                }
                button.setOnClickListener(onClickListener);
            }
        }
    }

    /**
     * The field is read at click time, so it can be set or replaced before or after the buttons
     * are bound.
     */
    public void setOnButtonClickListener(OnButtonClickListener onButtonClickListener) {
        this.onButtonClickListener = onButtonClickListener;
    }

    /** 按钮单击接口 */
    public interface OnButtonClickListener {

        /**
         * @return  返回按钮ID
         * <ul>
         *     <li>{@link #OK_BUTTON} </li>
         *     <li>{@link #CANCEL_BUTTON} </li>
         *     <li>{@link #OTHER_BUTTON} </li>
         *     <li>{@link #BOTH_BUTTON} </li>
         * </ul>
         */
        int onClick(DefaultDialog dialog, View buttonView, @ButtonType int buttonType);
    }

    /** 点击事件监听的适配器 */
    public static abstract class DefaultButtonClickListener implements OnButtonClickListener {

        @Override
        public int onClick(DefaultDialog dialog, View buttonView, @ButtonType int buttonType) {
            // Dispatches the clicked type to the matching hook; only onOkButtonClick must be
            // overridden, and the other hooks default to doing nothing.
            switch (buttonType) {
                case OK_BUTTON:
                    onOkButtonClick(dialog, buttonView, buttonType);
                    break;
                case CANCEL_BUTTON:
                    onCancelButtonClick(dialog, buttonView, buttonType);
                    break;
                case OTHER_BUTTON:
                    onOtherButtonClick(dialog, buttonView, buttonType);
                    break;
                // The dialog's own handler never passes BOTH_BUTTON, so this branch runs only when
                // onClick is called directly with it, and it fires all three hooks in order.
                case BOTH_BUTTON:
                    onOkButtonClick(dialog, buttonView, buttonType);
                    onCancelButtonClick(dialog, buttonView, buttonType);
                    onOtherButtonClick(dialog, buttonView, buttonType);
                    break;
            }
            // Always returning BOTH_BUTTON means a dialog using this adapter closes after any
            // button click.
            return BOTH_BUTTON;
        }

        /**
         * 处理OK按钮点击事件
         */
        public abstract void onOkButtonClick(DefaultDialog dialog, View okButton, @ButtonType int buttonType);

        /**
         * 处理Cancel按钮点击事件
         */
        public void onCancelButtonClick(DefaultDialog dialog, View cancelButton, @ButtonType int buttonType) {}

        /**
         * 处理OK/Cancel以外按钮点击事件
         */
        public void onOtherButtonClick(DefaultDialog dialog, View otherButton, @ButtonType int buttonType) {}
    }

    @Override
    public void recycle() {
        // Clearing onClickListener makes a later bindButtonClickListener create a fresh handler
        // instead of reusing the old one.
        onClickListener = null;
        onButtonClickListener = null;
        super.recycle();
    }
}
