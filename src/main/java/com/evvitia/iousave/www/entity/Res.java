/*
 * Holds a Retrofit Response of one body type next to a Call of another, so a result and a call
 * object travel together. The two type parameters are independent of each other.
 */
package com.evvitia.iousave.www.entity;

import retrofit2.Call;
import retrofit2.Response;

public final class Res<A, B> {

    private Response<A> a;
    private Call<B> b;

    public final Response<A> getA() {
        return this.a;
    }

    public final void setA(Response<A> a) {
        this.a = a;
    }

    public final Call<B> getB() {
        return this.b;
    }

    public final void setB(Call<B> b) {
        this.b = b;
    }

}
