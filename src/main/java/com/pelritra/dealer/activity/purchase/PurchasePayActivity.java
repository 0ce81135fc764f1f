/*
 * Lets the dealer record a payment made by another party for one settlement item by submitting a
 * ticket number and a ticket image through OtherPayBehavior. start puts the item into the intent,
 * and onCreate reads it back. onCreate then asks PurchaseService.GetOtherPay for details already
 * on the server; these replace the item and prefill the form. The pay button validates the inputs
 * and closes the screen once the server reports success.
 */
package com.pelritra.dealer.activity.purchase;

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
import com.facebook.drawee.view.SimpleDraweeView;
import com.pelritra.dealer.R;
import com.pelritra.dealer.activity.purchase.behavior.OtherPayBehavior;
import com.pelritra.dealer.bean.OrderSettlementItem;
import com.pelritra.dealer.bean.obj.FileImageObject;
import com.pelritra.dealer.prolate.net.Result;
import com.pelritra.dealer.prolate.net.StubRenderBehavior;
import com.pelritra.dealer.prolate.suport.SlideBackActivity;
import com.pelritra.dealer.prolate.utils.ImageHelper;
import com.pelritra.dealer.prolate.utils.OnCompressListener;
import com.pelritra.dealer.prolate.view.SupportEditText;
import com.pelritra.dealer.prolate.view.loader.DefaultLoadingProcesser;
import com.pelritra.dealer.service.PurchaseService;

import java.io.File;
import java.util.List;

public class PurchasePayActivity extends SlideBackActivity{


    @BindView(R.id.pay_type)
    TextView payType;
    @BindView(R.id.number)
    SupportEditText number;
    @BindView(R.id.image)
    SimpleDraweeView image;
    @BindView(R.id.select_button)
    TextView selectButton;

    /**
     * Item from the intent, replaced by the server's version when GetOtherPay returns one.
     */
    OrderSettlementItem item;

    @TrashMonitor
    OtherPayBehavior otherPayBehavior;

    /**
     * Image picked in this session; it stays null until the user chooses one.
     */
    File ticketPic;

    /**
     * Created on the first submit and reused for every later one.
     */
    StubRenderBehavior.ResponseHandle responseHandle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.purchase_pay_activity);
        ButterKnife.bind(this);

        item = (OrderSettlementItem) getIntent().getSerializableExtra("item");

        PurchaseService.GetOtherPay getOtherPay = new PurchaseService.GetOtherPay(new StubRenderBehavior(new DefaultLoadingProcesser(mContext)) {
            @Override
            public boolean renderView(Context context, Result data) {
                // The form is prefilled only when the request succeeds and returns an item. The
                // select button label changes only when the server already holds a ticket image.
                if(data.isSuccess()){
                    OrderSettlementItem serverItem = data.formatData(OrderSettlementItem.class);
                    if(serverItem != null){
                        item = serverItem;
                        payType.setText(item.getPayType());
                        number.setText(item.getTicketNo());
                        if(StringUtils.notEmpty(item.getTicketFile())){
                            image.setImageURI(item.getTicketFile());
                            selectButton.setText("已选择");
                        }

                    }
                }
                return false;
            }
        });
        // Uses the id of the item from the intent, so this screen needs an intent that carries the
        // "item" extra, as start provides.
        getOtherPay.request(mContext, item.getId().longValue());
    }

    /**
     * The extra key must match the "item" key that onCreate reads.
     */
    public static void start(Context context,OrderSettlementItem item){
        Intent intent = new Intent(context,PurchasePayActivity.class);
        intent.putExtra("item",item);
        context.startActivity(intent);
    }

    @OnClick({R.id.select_button, R.id.pay_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.select_button:
            {
                ImageHelper.chooseImage(mContext, false, new OnCompressListener() {
                    @Override
                    public void onCompressed(List<FileImageObject> files) {
                        // The first compressed file becomes ticketPic and is shown as a preview.
                        File file = files.get(0).getFile();
                        ticketPic = file;
                        image.setImageURI(Uri.fromFile(file));
                        selectButton.setText("已选择");
                    }
                });
            }
                break;
            case R.id.pay_button:
            {
                String number = this.number.getText().toString();
                // The ticket number must be non-empty and at most 30 characters. For example, a
                // 31-character number is rejected with a toast and nothing is sent.
                if(StringUtils.isEmpty(number)){
                    toastMessage("请输入票据编号");
                    break;
                }else if(number.length() > 30){
                    toastMessage("票据编号不能超过30个字符");
                    break;
                }

                // An image is required unless the server already holds one for this item. In that
                // case ticketPic can stay null, and null is what gets sent.
                if(ticketPic == null &&  StringUtils.isEmpty(item.getTicketFile())){
                    toastMessage("请选择票据图片");
                    break;
                }

                if(otherPayBehavior == null){
                    otherPayBehavior = new OtherPayBehavior(mContext);
                }

                if(responseHandle == null){
                    responseHandle = new StubRenderBehavior.ResponseHandle() {
                        @Override
                        public void onResponse(Result result) {
                            // The server's message is always shown. The screen closes only on
                            // success, so a failed submission leaves the form open to retry.
                            toastMessage(result.getMessage());
                            if(result.isSuccess()){
                                finish();
                            }
                        }
                    };
                }

                // Sends the item id, the entered ticket number and the picked image, which is null
                // when only the server's image exists.
                otherPayBehavior.request(mContext, item.getId().longValue(), number, ticketPic,responseHandle);
            }
                break;
        }
    }
}
