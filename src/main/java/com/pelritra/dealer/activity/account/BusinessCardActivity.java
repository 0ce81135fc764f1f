/*
 * Shows the signed-in dealer's business card page in a WebView and gives the header a menu to
 * share the card or edit its details. onCreate builds the page URL from the stored user's id and
 * loads it. At the same time it requests the user detail, and only when that detail arrives does
 * the header's right button get its menu and shareContent get filled. Choosing edit opens
 * BusinessCardInfoActivity for a result, and a RESULT_OK reply reloads the WebView so the page
 * shows the changed info. The back key walks the WebView history before closing the activity.
 */
package com.pelritra.dealer.activity.account;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.echoleaf.frame.views.dialog.ActionSheet;
import com.echoleaf.frame.views.webview.WebViewBuilder;
import com.pelritra.dealer.AppContext;
import com.pelritra.dealer.R;
import com.pelritra.dealer.bean.DuUser;
import com.pelritra.dealer.bean.share.ShareContent;
import com.pelritra.dealer.prolate.net.Result;
import com.pelritra.dealer.prolate.net.StubRenderBehavior;
import com.pelritra.dealer.prolate.suport.SlideBackActivity;
import com.pelritra.dealer.prolate.view.HeaderView;
import com.pelritra.dealer.prolate.view.dialog.ShareDialog;
import com.pelritra.dealer.prolate.view.loader.DefaultLoadingProcesser;
import com.pelritra.dealer.service.DealerUserService;

public class BusinessCardActivity
        extends SlideBackActivity {
    /**
     * Created on the first tap of the header's right button and reused after that, so the two item
     * listeners are attached only once.
     */
    ActionSheet<String> menuSheet;

    @BindView(R.id.web_view)
    WebView webView;
    @BindView(R.id.header)
    HeaderView header;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.business_card_activity);
        ButterKnife.bind(this);
        header.simulateStatusBar(this);

        // The same URL is loaded into the WebView and stored in shareContent as the link to share,
        // so the shown page and the shared page always match.
        final String url = "http://api.autotrade.example/page/vcard/" + AppContext.userDetail().getDuUser().getDuUserid();
        new DealerUserService.Detail(new StubRenderBehavior(new DefaultLoadingProcesser(mContext)) {
            @Override
            public boolean renderView(Context context, Result result) {
                DuUser user = result.formatData(DuUser.class);
                // With no user data the right button is hidden. The menu, and with it the share
                // dialog, can therefore only be reached after shareContent has been set below.
                if (user != null) {
                    header.setRightBtn(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (menuSheet == null) {
                                menuSheet = new ActionSheet<>(mContext, new ActionSheet.OnInitializeItemViewListener<String>() {
                                    @Override
                                    public boolean onInitialize(final ActionSheet actionSheet, TextView itemView, String item, int position) {
                                        // Position 0 is the first string in the item array, the
                                        // share entry. Any other position, which here can only be
                                        // 1, opens the edit screen.
                                        if (position == 0) {
                                            itemView.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    actionSheet.dismiss();
                                                    showShareDialog();
                                                }
                                            });
                                        } else {
                                            itemView.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    // The request code lets onActivityResult pick out
                                                    // this reply and reload the card page.
                                                    startActivityForResult(new Intent(mContext, BusinessCardInfoActivity.class), EDIT_INFO_REQUEST_CODE);
                                                    actionSheet.dismiss();
                                                }
                                            });
                                        }
                                        return false;
                                    }
                                }, new String[]{"分享名片", "修改信息"});
                            }
                            menuSheet.show();
                        }
                    });
                    // The title joins a fixed prefix with the user's real name, and the face URL
                    // serves as the share image.
                    shareContent = new ShareContent("电子名片·" + user.getRealname(), url, user.getUserface());
                } else {
                    header.getRightBtn().setVisibility(View.GONE);
                }
                return false;
            }
        }).request(mContext);

        WebViewBuilder.newBuilder(mContext, webView)
                .initUrl(url)
                .pageFinishedListener(new WebViewBuilder.OnPageFinishedListener() {
                    @Override
                    public boolean onPageFinished(WebView view, String url) {
                        // The header title follows the loaded page's own title, so it updates each
                        // time a page in the WebView history finishes loading.
                        header.setTitle(view.getTitle());
                        return false;
                    }
                })
                .build();
    }

    /**
     * Stays null until the user detail request returns a user.
     */
    ShareContent shareContent;
    private ShareDialog shareDialog;

    /**
     * The dialog is built once, with whatever shareContent holds at that moment, and reused
     * afterwards. It is shown only when shareContent is non-null.
     */
    private void showShareDialog() {
        if (shareDialog == null) {
            shareDialog = new ShareDialog(mContext, shareContent);
        }
        if (shareContent != null) {
            shareDialog.show();
        }
    }

    private final int EDIT_INFO_REQUEST_CODE = 9638;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful edit triggers a reload; a cancelled edit leaves the page as it is.
        if (requestCode == EDIT_INFO_REQUEST_CODE && resultCode == RESULT_OK) {
            webView.reload();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A repeat count of 0 limits this to the first press, so auto-repeats from a held key are
        // ignored. Back first steps back through the web history and finishes only when no earlier
        // page is left. In both cases the event is consumed here.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                finish();
            }
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
}
