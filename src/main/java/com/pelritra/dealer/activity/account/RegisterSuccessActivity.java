/*
 * Screen shown after registration that offers three ways on, and every one of them starts
 * MainActivity. Two of the ways put an "itemBar" extra on the Intent that holds a bar id. Only the
 * certification path can pick ucenter_bar, and only when certification reports RESULT_OK.
 */
package com.pelritra.dealer.activity.account;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelritra.dealer.R;
import com.pelritra.dealer.activity.certification.CertificationPersonalActivity;
import com.pelritra.dealer.activity.launch.MainActivity;
import com.pelritra.dealer.prolate.suport.StubActivity;
import com.pelritra.dealer.prolate.view.atyresult.OnStartResultActivityListener;
import com.pelritra.dealer.prolate.view.atyresult.ResultActivity;

public class RegisterSuccessActivity extends StubActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.register_success_activity);
        // Binding must follow setContentView so the three ids exist, and it is what attaches
        // onViewClicked to those buttons.
        ButterKnife.bind(this);



    }

    @OnClick({R.id.left_button, R.id.button,R.id.text_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_button:
                // Goes through the base class's startActivity(Class) helper, so no itemBar extra
                // is set on this path.
                startActivity(MainActivity.class);
                break;
            case R.id.button:
                // Certification reports back through this listener instead of onActivityResult,
                // and both of its outcomes still continue to MainActivity.
                CertificationPersonalActivity.start(mContext, new OnStartResultActivityListener() {
                    @Override
                    public void onResult(ResultActivity.MapResult data) {
                        Intent intent = new Intent(mContext, MainActivity.class);
                        // Example: a RESULT_OK result selects ucenter_bar, while a cancel or any
                        // other code falls back to index_bar, the same bar the text button uses.
                        intent.putExtra("itemBar", data.getResultCode() == Activity.RESULT_OK ? R.id.ucenter_bar : R.id.index_bar);
                        startActivity(intent);
                    }
                });
                break;
            case R.id.text_button:
                Intent intent = new Intent(mContext, MainActivity.class);
                intent.putExtra("itemBar", R.id.index_bar);
                startActivity(intent);
                break;
        }
    }

}
