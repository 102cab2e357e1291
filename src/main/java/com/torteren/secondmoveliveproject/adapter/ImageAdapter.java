package com.torteren.secondmoveliveproject.adapter;

/**
 * 动态行里图片宫格的类型名（宫格由行内的 BaseRVAdapter 绘制）。
 */
public class ImageAdapter {
}
