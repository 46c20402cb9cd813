package com.example.appshell.net.api

/**
 * Calls to the product-cache host (ServiceLocator.cacheService); nothing in the app calls one yet.
 */
interface CacheServices
