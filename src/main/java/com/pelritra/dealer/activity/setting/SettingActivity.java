/*
 * Settings screen: onCreate binds the views with ButterKnife, and then one click handler serves
 * five rows. The password row opens ModifyPasswordActivity for a result. When that activity
 * returns RESULT_OK under MODIFY_PASSWORD, onActivityResult signs the user out. The cache row
 * clears the disk, RAM and image caches and then writes the logged-in user's detail back. The
 * logout row shows a confirm dialog whose callback closes this screen.
 */
package com.pelritra.dealer.activity.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.echoleaf.frame.cache.DiskCacheIO;
import com.echoleaf.frame.cache.RAMCacheIO;
import com.pelritra.dealer.AppContext;
import com.pelritra.dealer.R;
import com.pelritra.dealer.activity.account.ModifyPasswordActivity;
import com.pelritra.dealer.activity.prolate.WebBrowserActivity;
import com.pelritra.dealer.prolate.suport.SlideBackActivity;
import com.pelritra.dealer.prolate.utils.Helper;
import com.pelritra.dealer.prolate.utils.ImageHelper;

public class SettingActivity extends SlideBackActivity {
    /**
     * Request code that links the password screen's result to onActivityResult; results that come
     * back under any other code are ignored.
     */
    private static final int MODIFY_PASSWORD = 1563;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.setting_activity);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.modify_password, R.id.clear_cache, R.id.service_agreement, R.id.about_us, R.id.logout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.modify_password: {
                Intent intent = new Intent(mContext, ModifyPasswordActivity.class);
                startActivityForResult(intent, MODIFY_PASSWORD);
                break;
            }
            case R.id.clear_cache:
                // Clears the disk cache, the RAM cache and the image files in that order; the
                // session rewrite and the toast come only after all three calls return.
                DiskCacheIO.getInstence().clear(mContext);
                RAMCacheIO.getInstence().clear(mContext);
                ImageHelper.clearCacheFile();
                // The session is kept in the same disk cache: store it again so it outlives the clear.
                if (AppContext.getInstance().isLogged()) {
                    AppContext.getInstance().setUserDetail(AppContext.userDetail());
                }

                toastMessage("清除成功");
                break;
            case R.id.service_agreement:
                WebBrowserActivity.start(mContext, "http://api.shop.example/page/service/protocols");
                break;
            case R.id.about_us:
                startActivity(AboutUsActivity.class);
                break;
            case R.id.logout:
                // The click only shows the dialog and returns; this activity is finished later,
                // and only if the dialog calls signOut.
                Helper.signOutDialog(mContext, new Helper.OnSignOutListener() {
                    @Override
                    public void signOut() {
                        // 退出登录
                        SettingActivity.this.finish();
                    }
                }).show();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case MODIFY_PASSWORD:
                // Only a password change that returns RESULT_OK signs the user out; a cancelled
                // change leaves the session as it is.
                if (resultCode == RESULT_OK) {
                    // 退出登录
                    AppContext.getInstance().signOut(mContext, false, false);
                }
                break;
        }
    }
}
