/*
 * Receives an int choice, such as the index of a tapped dialog item.
 */
package com.torlerel.whatsfunforwhatsapp;

public interface IntCallback
{

    public abstract void onModeChanged(int i);
}
