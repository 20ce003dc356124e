package com.meltarix.portal.android.mail.mailutils

/**
 * A lazy value without locking, for values only read on one thread (the main thread in views).
 */
fun <T> lazyUnsync(initializer: () -> T): Lazy<T> = lazy(LazyThreadSafetyMode.NONE, initializer)
