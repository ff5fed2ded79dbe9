/*
 * Single-method listener told whether an operation succeeded.
 */
package com.branora.app.tools;

public interface ResultCallback {
    
    void onResult(boolean isSuccess);

}
