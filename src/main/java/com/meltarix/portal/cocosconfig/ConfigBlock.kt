package com.meltarix.portal.cocosconfig

/**
 * One block of a downloaded CoCoS config document: takes its part of the document and keeps it.
 */
interface ConfigBlock<T> {
    fun persist(configDocument: T)
}
