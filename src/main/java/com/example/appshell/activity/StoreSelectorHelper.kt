/*
 * Keeps a stack of the SKUs that the open store selectors were opened for. Callers push when a
 * selector opens and pop when it closes. StoreSelectorViewModel reads current as the SKU filter
 * for the top selector.
 */
package com.example.appshell.activity

/**
 * 门店选择器打开时的SKU栈：current为最近打开的选择器的SKU，无选择器时为null
 */
object StoreSelectorHelper {
    /**
     * Null entries are allowed, so a null current can mean an empty stack or a selector opened
     * without a SKU.
     */
    private val skus = ArrayDeque<String?>()

    val current: String?
        get() = skus.lastOrNull()

    fun push(sku: String?) {
        skus.addLast(sku)
    }

    fun pop() {
        // Popping an empty stack does nothing.
        skus.removeLastOrNull()
    }
}
