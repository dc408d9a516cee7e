// Stand-in for library Fast Android Networking (com.androidnetworking): not served by any reachable registry.
package com.androidnetworking.common;

public enum Priority {
    MEDIUM
}
