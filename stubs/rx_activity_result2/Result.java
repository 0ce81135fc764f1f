// Stand-in for RxActivityResult's Result (rx_activity_result2, not served): how a started activity
// returned.
package rx_activity_result2;

public class Result<T> {
    private final int requestCode;
    private final int resultCode;

    Result(int requestCode, int resultCode) {
        this.requestCode = requestCode;
        this.resultCode = resultCode;
    }

    public int requestCode() {
        return requestCode;
    }

    public int resultCode() {
        return resultCode;
    }
}
