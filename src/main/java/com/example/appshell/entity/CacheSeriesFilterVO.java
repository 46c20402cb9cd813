/*
 * Declares an empty type; with no fields or methods, its instances hold nothing.
 */
package com.example.appshell.entity;

public class CacheSeriesFilterVO {
}
