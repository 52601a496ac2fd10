// Stand-in for Yandex AppMetrica internals (not served here): types only, nothing is sent.
package com.yandex.metrica.impl.ob;

public class Ak {
}
