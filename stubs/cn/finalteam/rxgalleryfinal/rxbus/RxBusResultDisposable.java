// Stand-in for RxGalleryFinal's RxBusResultDisposable (cn.finalteam:rxgalleryfinal, not served): the
// subscriber that receives the result event of a pick.
package cn.finalteam.rxgalleryfinal.rxbus;

import android.util.Log;

public abstract class RxBusResultDisposable<T> {

    protected abstract void onEvent(T t) throws Exception;

    /** Hands an event to onEvent; an event of another type than T, or a failure in onEvent, is logged. */
    public void onNext(T t) {
        try {
            onEvent(t);
        } catch (Exception e) {
            Log.e("RxBusResultDisposable", "result event not handled", e);
        }
    }
}
