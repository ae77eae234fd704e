// Stand-in for XDroidMvp's NetError (cn.droidlover:xdroidmvp), which no registry serves:
// a failed request, typed by whether the server could be reached at all.
package cn.droidlover.xdroidmvp.net;

import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

public class NetError extends Exception {
    public static final int OtherError = 0;
    public static final int NoConnectError = 1;

    private final int type;

    public NetError(Throwable cause, int type) {
        super(cause.getMessage() != null ? cause.getMessage() : cause.toString(), cause);
        this.type = type;
    }

    public int getType() {
        return type;
    }

    /** The error itself if it is a NetError, else one typed from the exception. */
    public static NetError from(Throwable e) {
        if (e instanceof NetError) {
            return (NetError) e;
        }
        boolean noConnection = e instanceof UnknownHostException || e instanceof SocketException
                || e instanceof SocketTimeoutException;
        return new NetError(e, noConnection ? NoConnectError : OtherError);
    }
}
