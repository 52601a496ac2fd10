// Stand-in for the fragment library's minified special-effects operation class "A" that
// CameraTaskRunnable kind 26 names; only its string form is logged.
package androidx.fragment.app;

public class A {
}
