/*
 * Abstract Binder that also implements BinderInterface and defines constant a as 0.
 */
package com.yandex.metrica.identifiers.impl;

import android.os.Binder;

import unnamed.BinderInterface;

public abstract class u extends Binder implements BinderInterface {

    public static final int a = 0;
}
