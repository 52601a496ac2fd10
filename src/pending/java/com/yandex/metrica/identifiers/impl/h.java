package com.yandex.metrica.identifiers.impl;

import kotlin.Pair;
import kotlin.collections.MapsKt;

/**
 * A registry of providers, keyed by provider name.
 */
public final class h {

    /**
     * Each pair links a provider name to the instance created when this object is built.
     */
    public final Object a = MapsKt.x(
            new Pair<>("google", new k()),
            new Pair<>("huawei", new r()),
            new Pair<>("yandex", new o())
    );
}
