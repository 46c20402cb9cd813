/*
 * Gives list items a stable identity, so diffing can match items that were loaded again.
 */
package com.example.appshell;

/**
 * 列表条目的唯一标识，PagingLightAdapter 据此判断两条数据是否为同一条目
 */
public interface ItemComparable<T> {
    T id();
}
