package com.pelritra.dealer.activity.setting;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelritra.dealer.R;
import com.pelritra.dealer.prolate.suport.SlideBackActivity;

/**
 * Shows the app's name and its installed version.
 */
public class AboutUsActivity extends SlideBackActivity {

    @BindView(R.id.version_text)
    TextView versionText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.about_us_activity);
        ButterKnife.bind(this);
        try {
            versionText.setText("版本 " + getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            // Our own package is always installed; the layout text stays if it is not found.
        }
    }
}
