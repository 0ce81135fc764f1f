package com.pelritra.dealer.activity.launch;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import butterknife.ButterKnife;

import com.echoleaf.frame.recyle.Trash;
import com.echoleaf.frame.recyle.TrashMonitor;
import com.echoleaf.frame.utils.StatusBarUtil;
import com.pelritra.dealer.R;
import com.pelritra.dealer.prolate.suport.StubActivity;

/**
 * Splash screen that opens MainActivity after a fixed delay and then finishes.
 */
public class StartActivity extends StubActivity {
	private static final int TO_MAIN = 2;
	@TrashMonitor private Handler timerHander; // 页面跳转处理
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.start_activity);
		ButterKnife.bind(this);
		setReportAble(false);
		StatusBarUtil.setPermeateStyle(this);
		timerHander = new TimerHander(mContext);
		// 3000 ms, so the switch happens 3 s after creation.
		timerHander.sendEmptyMessageDelayed(TO_MAIN, 3000);
	}

	/**
	 * Static so it holds no hidden reference to the activity; its only reference is a field
	 * cleared after use or by recycle.
	 */
	private static class TimerHander extends Handler implements Trash{

	    Activity activity;
	    public TimerHander(Activity activity) {
	        this.activity = activity;
	    }

	    @Override
	    public void handleMessage(Message msg) {
	        switch (msg.what) {
	        case TO_MAIN:
	            if (activity != null) {
	                activity.startActivity(new Intent(activity, MainActivity.class));
	                activity.finish();
	                // Cleared so any later TO_MAIN message does nothing.
	                activity = null;
	            }
	            break;
	        }
	        super.handleMessage(msg);
	    }

        @Override
        public void recycle() {
            this.activity = null;
        }

	}
}
