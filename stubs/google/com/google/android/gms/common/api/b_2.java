// Stand-in for Google Play services: the exception a failed call carries, with the reason as its message.
package com.google.android.gms.common.api;

public class b_2 extends Exception {
    public b_2(String message) {
        super(message);
    }
}
