/*
 * Starts an activity through RxActivityResult and hands its outcome to a listener. Each raw Result
 * is mapped into a MapResult. A MapResult copies the request code, the result code and the
 * returned Intent, and marks success when the result code equals RESULT_OK. The subscriber then
 * passes the MapResult on only if both the listener and the result are non-null.
 */
package com.pelritra.dealer.prolate.view.atyresult;

import android.app.Activity;
import android.content.Intent;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import rx_activity_result2.Result;
import rx_activity_result2.RxActivityResult;

/**
 * RxActivityResult框架处理
 */
public class ResultActivity {

    public static void start(Activity activity, Class<?> cls, final OnStartResultActivityListener onStartResultActivityListener){
        // Builds an explicit Intent for the class and delegates to the Intent overload.
        start(activity, new Intent(activity, cls), onStartResultActivityListener);
    }

    public static void start(Activity activity, Intent intent, final OnStartResultActivityListener onStartResultActivityListener){
        RxActivityResult.on(activity)
                .startIntent(intent)
                .map(new Function<Result<Activity>, MapResult>() {
                    @Override
                    public MapResult apply(Result<Activity> activityResult) throws Exception {
                        return new MapResult(activityResult);
                    }
                })
                .subscribe(new Consumer<MapResult>() {
                    @Override
                    public void accept(MapResult mapResult) throws Exception {
                        // A null listener is allowed, and the result is then simply dropped.
                        if (onStartResultActivityListener != null && mapResult != null)
                            onStartResultActivityListener.onResult(mapResult);
                    }
                });
    }

    public static class  MapResult{
        int requestCode;
        int resultCode;
        boolean success;
        Intent intent;

        public MapResult(Result<Activity> activityResult) {
            // A null Result leaves every field at its default: both codes 0, success false and
            // intent null.
            if (activityResult != null){
                this.resultCode = activityResult.resultCode();
                this.requestCode = activityResult.requestCode();
                // Only RESULT_OK counts as success, so RESULT_CANCELED or any custom code gives
                // false.
                this.success = resultCode == Activity.RESULT_OK;
                this.intent = activityResult.data();
            }
        }

        /**
         * Lets callers build a result by hand, and requestCode stays 0 here.
         */
        public MapResult(boolean success, Intent intent, int resultCode) {
            this.success = success;
            this.intent = intent;
            this.resultCode = resultCode;
        }

        public Intent getIntent() {
            return intent;
        }

        public boolean isSuccess() {
            return success;
        }

        public int getRequestCode() {
            return requestCode;
        }

        public int getResultCode() {
            return resultCode;
        }
    }

}
