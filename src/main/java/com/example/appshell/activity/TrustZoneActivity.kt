package com.example.appshell.activity

import com.example.appshell.base.activity.BaseActivity

/**
 * 按城市浏览的列表页(热门活动)的基类：状态栏、权限申请与加载框沿用 BaseActivity
 */
abstract class TrustZoneActivity : BaseActivity()
