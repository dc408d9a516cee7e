// Stand-in for library Fast Android Networking (com.androidnetworking): not served by any reachable registry.
package com.androidnetworking.error;

public class ANError extends Exception {
    public ANError(Throwable cause) {
        super(cause);
    }
}
