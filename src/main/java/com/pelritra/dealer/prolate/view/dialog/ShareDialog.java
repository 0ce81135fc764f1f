/*
 * Bottom menu sheet whose entries come from a SharePanel built for the given content. The sheet
 * passes itself to the panel, so each entry closes the sheet before sharing.
 */
package com.pelritra.dealer.prolate.view.dialog;

import android.app.Activity;

import com.echoleaf.frame.views.dialog.MenuSheet;
import com.pelritra.dealer.bean.share.ShareContent;

public class ShareDialog extends MenuSheet {

    private SharePanel sharePanel;

    public ShareDialog(Activity mActivity, ShareContent shareContent) {
        super(mActivity);
        sharePanel = new SharePanel(mActivity, shareContent);
        setMenus(sharePanel.createMenus(this));
    }

    public SharePanel getSharePanel() {
        return sharePanel;
    }
}
