// Stand-in for the Mob SMS SDK: what a registered handler is told after each request.
package cn.smssdk;

public abstract class EventHandler {
    /**
     * event is the request (SMSSDK.EVENT_...), result SMSSDK.RESULT_COMPLETE or RESULT_ERROR; on an
     * error, data is a Throwable whose message is the service's JSON answer ("status", "detail").
     */
    public void afterEvent(int event, int result, Object data) {
    }
}
