/*
 * Derives a serverType string from a gateway call path.
 */
package com.example.appshell.net

/**
 * The serverType sent in clear beside an encoded gateway call: the controller of its path
 * ("Member/Login" gives "Member").
 */
object ServerTypeInterceptorExt {

    /**
     * Null gives "", all leading slashes are dropped, and a path without a slash is returned
     * whole: "/Member/Login" and "Member" both give "Member".
     */
    fun extractUrlServerType(url: String?): String = url.orEmpty().trimStart('/').substringBefore('/')
}
