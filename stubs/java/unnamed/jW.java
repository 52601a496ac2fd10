// Stand-in for the minified one-shot provider holder "jW" (deferred-provider pattern) that
// CameraTaskRunnable kind 19 fills: a is the pending list, b the provider once given.
package unnamed;

public class jW {
    public static final Object d = new Object();
    public uv a;
    public Object b = d;
}
