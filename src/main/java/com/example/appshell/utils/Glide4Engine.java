package com.example.appshell.utils;

import com.zhihu.matisse.engine.ImageEngine;

/**
 * Matisse 选图使用 Glide 4 加载图片
 */
public class Glide4Engine implements ImageEngine {
}
