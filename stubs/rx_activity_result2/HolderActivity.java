// Part of the RxActivityResult stand-in (rx_activity_result2, not served): a screen without a view
// of its own that starts the wrapped intent for result and hands the result back.
package rx_activity_result2;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;

public class HolderActivity extends Activity {
    public static final int REQUEST_CODE = 0x7a21;
    private static final String EXTRA_INTENT = "rx_activity_result2.intent";
    private static final String EXTRA_ID = "rx_activity_result2.id";
    private static final SparseArray<OnResult> pending = new SparseArray<>();
    private static int lastId;

    interface OnResult {
        void onResult(int requestCode, int resultCode, Intent data);
    }

    static void start(Activity from, Intent intent, OnResult onResult) {
        int id = ++lastId;
        pending.put(id, onResult);
        from.startActivity(new Intent(from, HolderActivity.class).putExtra(EXTRA_INTENT, intent).putExtra(EXTRA_ID, id));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            startActivityForResult((Intent) getIntent().getParcelableExtra(EXTRA_INTENT), REQUEST_CODE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        int id = getIntent().getIntExtra(EXTRA_ID, 0);
        OnResult onResult = pending.get(id);
        pending.remove(id);
        finish();
        if (onResult != null) {
            onResult.onResult(requestCode, resultCode, data);
        }
    }
}
