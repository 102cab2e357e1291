/*
 * Receives the clicked bean and its adapter position at the moment of the click.
 */
package com.tormeria.beauty.interfaces;

/**
 * 面板条目点击。
 */
public interface OnItemClickListener<T> {
    void onItemClick(T bean, int position);
}
