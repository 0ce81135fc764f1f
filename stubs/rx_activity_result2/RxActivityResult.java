// Stand-in for RxActivityResult (rx_activity_result2, not served): starts an activity for result
// through HolderActivity and emits the result as an RxJava 2 Observable.
package rx_activity_result2;

import android.app.Activity;
import android.content.Intent;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public class RxActivityResult {

    public static <T extends Activity> Builder<T> on(T activity) {
        return new Builder<>(activity);
    }

    public static class Builder<T extends Activity> {
        private final T activity;

        Builder(T activity) {
            this.activity = activity;
        }

        /** The intent is started on subscription; one Result is emitted when it returns. */
        public Observable<Result<T>> startIntent(final Intent intent) {
            return Observable.create(new ObservableOnSubscribe<Result<T>>() {
                @Override
                public void subscribe(final ObservableEmitter<Result<T>> emitter) {
                    HolderActivity.start(activity, intent, new HolderActivity.OnResult() {
                        @Override
                        public void onResult(int requestCode, int resultCode, Intent data) {
                            emitter.onNext(new Result<T>(requestCode, resultCode, data));
                            emitter.onComplete();
                        }
                    });
                }
            });
        }
    }
}
