package com.example.appshell.net.api

/**
 * Calls to the CMS host (ServiceLocator.cmsService); nothing in the app calls one yet.
 */
interface CmsService
