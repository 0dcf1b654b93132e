package com.evvitia.iousave.www.entity;

import retrofit2.b_2;
import retrofit2.l;

/**
 * Holds one value typed by A and one typed by B. Both are null until set.
 */
public final class Res<A, B> {

    private l<A> a;
    private b_2<B> b;

    public final l<A> getA() {
        return this.a;
    }

    public final void setA(l<A> a) {
        this.a = a;
    }

    public final b_2<B> getB() {
        return this.b;
    }

    public final void setB(b_2<B> b) {
        this.b = b;
    }

}
