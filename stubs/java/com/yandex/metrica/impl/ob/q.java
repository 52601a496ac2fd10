// Stand-in for Yandex AppMetrica internals (not served here): types only, nothing is sent.
package com.yandex.metrica.impl.ob;

import java.util.concurrent.Executor;

public interface q {
    Executor a();
}
