/*
 * Renders each Contract as a list row and drives the actions on it. update fills the number, name
 * and status texts, labels the row button by document and signature status, and hides the cancel
 * and initiate buttons. Tapping the row button either warns about a cancelled contract or calls
 * viewContract, which downloads the contract file, caches it on disk and opens
 * ContractViewActivity; unsigned contracts open for a result so ContractActivity can reload.
 * getCancelDialog and getInitiateDialog return reusable confirmation dialogs whose OK button sends
 * the request, and one shared handler calls onRefreshAbleListener after a successful request.
 */
package com.pelritra.dealer.activity.contract;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.echoleaf.frame.cache.DiskCacheIO;
import com.echoleaf.frame.utils.ViewUtils;
import com.echoleaf.frame.views.adapter.SingleTypeAdapter;
import com.pelritra.dealer.R;
import com.pelritra.dealer.activity.contract.behavior.CancelContractBehavior;
import com.pelritra.dealer.activity.contract.behavior.InitiateContractBehavior;
import com.pelritra.dealer.bean.Contract;
import com.pelritra.dealer.bean.enums.DocStatus;
import com.pelritra.dealer.bean.enums.SignatureStatus;
import com.pelritra.dealer.prolate.net.Result;
import com.pelritra.dealer.prolate.net.StubRenderBehavior;
import com.pelritra.dealer.prolate.view.dialog.DefaultDialog;
import com.pelritra.dealer.prolate.view.dialog.WarningDialog;
import com.pelritra.dealer.service.ContractService;

import cz.msebera.android.httpclient.Header;

public class ContractAdapter extends SingleTypeAdapter<Contract> {

    /**
     * Held as an Activity because viewContract needs startActivityForResult.
     */
    Activity context;

    /**
     * Dialogs and behaviors below are created on first use and reused afterwards.
     */
    InitiateContractBehavior initiateContractBehavior;
    DefaultDialog initiateDialog;
    WarningDialog contractWarning;
    DefaultDialog cancelDialog;
    CancelContractBehavior cancelContractBehavior;
    OnRefreshAbleListener onRefreshAbleListener;
    WarningDialog warningDialog;

    /**
     * Disk cache key for downloaded contract bytes; each download overwrites the same entry, and
     * the viewer receives this key as CONTRACT_KEY.
     */
    private static final String PDF_CACHE_FILE_NAME = "CACHE_PDF_FILE_DEALER";
    /**
     * ContractActivity.onActivityResult checks this code to reload the list.
     */
    public static final int REQUEST_CONTRACT_VIEW_REQUEST_CODE = 998;
    ContractService.ViewContractFileService viewContractFileService;

    public ContractAdapter(Activity context) {
        super(context, R.layout.contract_list_item);
        this.context = context;
    }

    @Override
    protected int[] getChildViewIds() {
        // This order fixes the indexes used by textView(n) in update: 0 number, 1 name, 2 status,
        // 3 row button, 4 cancel, 5 initiate.
        return new int[]{R.id.number_text, R.id.name_text, R.id.state_text,
                R.id.item_button, R.id.cancel_button, R.id.initiate_button};
    }

    @Override
    protected void update(int position, final Contract contract) {
        textView(0).setText(contract.getDocNo());
        textView(1).setText(contract.getDocName());
        textView(2).setText(contract.getFormatedDocStatus());
        // Set anew on each update so the listener captures the contract at this position.
        textView(3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(contract.getDocStatus() != DocStatus.CANCELLED_SIGNATURE) {
                    viewContract(contract);
                } else {
                    // One warning dialog is created lazily and shared by all rows.
                    if(warningDialog == null){
                        warningDialog = new WarningDialog(context,"该合同已被撤销，如有疑问请联系平台客服");
                    }
                    warningDialog.show();
                }
            }
        });

        // Only a START_SIGNATURE contract whose signature status is UNSIGNED gets the sign label;
        // for example START_SIGNATURE with any other signature status, IN_DRAFT, or any other
        // document status gets the view label.
        textView(3).setText(contract.getDocStatus() == DocStatus.IN_DRAFT ? "查 看" :
                (contract.getDocStatus() == DocStatus.START_SIGNATURE) &&
                        (contract.getSignatureStatus() == SignatureStatus.UNSIGNED) ? "去签署" : "查 看");
        TextView cancelButton = textView(4);
        TextView initiateButton = textView(5);
        // Both action buttons are hidden on every row and update gives them no listeners.
        initiateButton.setVisibility(View.GONE);
        cancelButton.setVisibility(View.GONE);
    }

    public void viewContract(final Contract contract) {
        // 起草
        if(contract.getDocStatus() == DocStatus.IN_DRAFT){
            if(contractWarning == null){
                contractWarning = new WarningDialog(context, "起草中的合同请在PC端下载查看");
            }
            contractWarning.show();
            return;
        }

        // 其他状态查看合同
        if(viewContractFileService == null){
            viewContractFileService = new ContractService.ViewContractFileService();
        }
        viewContractFileService.request(context, contract.getDocId(), new ContractService.ViewContractFileService.FileResponseHandler(this.context){
            @Override
            public void onSuccess(byte[] binaryData) {
                // The bytes go to the disk cache and the Intent carries only the key for finding
                // them.
                DiskCacheIO<String, byte[]> diskCacheIO = DiskCacheIO.getInstence();
                diskCacheIO.put(ContractAdapter.this.context, PDF_CACHE_FILE_NAME, binaryData);
                Intent intent = new Intent(ContractAdapter.this.context, ContractViewActivity.class);
                intent.putExtra("CONTRACT_SRC_TYPE", 2);
                intent.putExtra("CONTRACT_KEY", PDF_CACHE_FILE_NAME);
                // signed is true for any status other than UNSIGNED; CONTRACT_READONLY is true
                // unless the document is in START_SIGNATURE, so only a contract under signature
                // opens editable.
                boolean signed = contract.getSignatureStatus() != SignatureStatus.UNSIGNED;
                intent.putExtra("CONTRACT_SIGNED", signed);
                intent.putExtra("CONTRACT_NAME", contract.getDocName());
                intent.putExtra("CONTRACT_READONLY", contract.getDocStatus() != DocStatus.START_SIGNATURE);
                // Signed contracts open plainly; unsigned ones also get the doc id and open for a
                // result, so ContractActivity can reload when the viewer returns RESULT_OK.
                if(signed){
                    ContractAdapter.this.context.startActivity(intent);
                } else {
                    intent.putExtra("CONTRACT_DOC_ID", contract.getDocId());
                    ContractAdapter.this.context.startActivityForResult(intent, REQUEST_CONTRACT_VIEW_REQUEST_CODE);
                }
            }
            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] binaryData, Throwable error) {
                // The base failure handling runs first, then a generic failure toast is shown.
                super.onFailure(statusCode, headers, binaryData, error);
                ViewUtils.toastMessage(ContractAdapter.this.context, "操作失败");
            }
        });
    }

    /**
     * The dialog is built once, but its OK listener is replaced on every call so it sends the
     * docId of the latest call; success reloads the list through the shared handler.
     */
    public DefaultDialog getCancelDialog(final long docId) {
        if(cancelDialog == null) {
            cancelDialog = new DefaultDialog(context, "确认提示", "是否取消签署");
            ((TextView)cancelDialog.getCancelButton()).setText("否");
            ((TextView)cancelDialog.getOkButton()).setText("是");
        }
        if(cancelContractBehavior == null){
            cancelContractBehavior = new CancelContractBehavior(context);
        }
        cancelDialog.setOnButtonClickListener(new DefaultDialog.DefaultButtonClickListener() {
            @Override
            public void onOkButtonClick(DefaultDialog dialog, View view, int actionId) {
                cancelContractBehavior.request(context, docId,
                        null, getResponseRefreshHandle());
            }
        });
        return cancelDialog;
    }

    /**
     * Same pattern as getCancelDialog: one dialog, with the OK listener rebound to the latest
     * docId on each call.
     */
    public DefaultDialog getInitiateDialog(final long docId) {
        if(initiateDialog == null) {
            initiateDialog = new DefaultDialog(context, "确认提示", "请确认合同内容填写无误！");
            ((TextView)initiateDialog.getCancelButton()).setText("我再看看");
            ((TextView)initiateDialog.getOkButton()).setText("发起签署");
        }
        if(initiateContractBehavior == null){
            initiateContractBehavior = new InitiateContractBehavior(context);
        }
        initiateDialog.setOnButtonClickListener(new DefaultDialog.DefaultButtonClickListener() {
            @Override
            public void onOkButtonClick(DefaultDialog dialog, View view, int actionId) {
                initiateContractBehavior.request(context, docId, getResponseRefreshHandle());
            }
        });
        return initiateDialog;
    }

    StubRenderBehavior.ResponseHandle responseRefreshHandle;
    /**
     * One handler serves both cancel and initiate; it reloads only when the result succeeds and
     * does nothing if no listener is set.
     */
    private StubRenderBehavior.ResponseHandle getResponseRefreshHandle(){
        if(responseRefreshHandle == null){
            responseRefreshHandle = new StubRenderBehavior.ResponseHandle(){
                @Override
                public void onResponse(Result result) {
                    if(result.isSuccess()) {
                        if (onRefreshAbleListener != null) {
                            onRefreshAbleListener.onRefresh();
                        }
                    }
                }
            };
        }
        return responseRefreshHandle;
    }

    /**
     * ContractActivity sets this so a successful action reloads the list.
     */
    public void setOnRefreshAbleListener(OnRefreshAbleListener onRefreshAbleListener) {
        this.onRefreshAbleListener = onRefreshAbleListener;
    }

    public interface OnRefreshAbleListener{
        void onRefresh();
    }

}
