/*
 * Wraps a Provider so its get is called at most once and the result cached, using double-checked
 * locking; a sentinel object marks the empty state, so even a null result is cached.
 */
package unnamed;

import javax.inject.Provider;

public final class SingletonProvider implements Provider
{
    public static final Object UNINITIALIZED;
    
    public volatile Object instance;
    public volatile Provider provider;
    
    static {
        UNINITIALIZED = new Object();
    }
    
    public SingletonProvider(Provider instance) {
        this.instance = SingletonProvider.UNINITIALIZED;
        this.provider = instance;
    }
    
    @Override
    public final Object get() {
        Object instance = this.instance;
        if (instance == SingletonProvider.UNINITIALIZED) {
            synchronized (this) {
                instance = this.instance;
                if (instance == SingletonProvider.UNINITIALIZED) {
                    instance = this.provider.get();
                    this.instance = instance;
                    // Clearing the provider after first use releases it; no later call reads it
                    // because instance is no longer the sentinel.
                    this.provider = null;
                }
            }
        }
        return instance;
    }
}
