/*
 * Part of the stand-in for the app's server (see StubServer): a failed answer, sent as
 * {"code":code,"msg":message,"data":""}. Code 401 makes the app ask for a new log-in.
 */
package stubserver;

final class Fail extends RuntimeException {
    final int code;

    Fail(int code, String msg) {
        super(msg);
        this.code = code;
    }

    /** Fails with code 0 and the message unless the condition holds. */
    static void check(boolean ok, String msg) {
        if (!ok)
            throw new Fail(0, msg);
    }
}
